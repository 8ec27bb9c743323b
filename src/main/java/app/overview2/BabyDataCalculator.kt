/*
 * Tallies baby event records into counters and latest values on an OverviewViewModel, then
 * publishes them. calculate runs three passes in sequence, each on the background dispatcher. The
 * first covers the rangeStart–rangeEnd window, the second the calendar day of viewModel.lastDate,
 * and the third every event up to the end of that day. Each pass filters by parsed event time and
 * sorts ascending, so fields that are overwritten end up holding the latest matching event.
 * Counters are added onto whatever the view model already holds.
 */
package app.overview2

import app.coroutines.CoroutineConstants
import app.graphql.GetBabyEventsQuery.GetBabyEvent
import app.model.DiaperChangeType
import app.util.AppUtils.parseAwsDateToMillis
import java.util.Calendar
import kotlinx.coroutines.withContext

/**
 * rangeStart and rangeEnd are compared with parsed event times in epoch milliseconds, and both
 * bounds are inclusive.
 */
class BabyDataCalculator(
    private val viewModel: OverviewViewModel,
    private val events: Collection<GetBabyEvent>,
    private val rangeStart: Long,
    private val rangeEnd: Long
) {
    suspend fun calculate() {
        // totals for the selected range
        withContext(CoroutineConstants.backgroundDispatcher()) {
            events.filter {
                val time = parseAwsDateToMillis(it.eventTime)
                // Both ends are inclusive, so an event stamped exactly at rangeEnd is counted.
                time in rangeStart..rangeEnd
            }.sortedBy { parseAwsDateToMillis(it.eventTime) }.forEach {
                // breast feeding
                it.asBreastFeedEvent?.let {
                    viewModel.rightBreastWeekTotal += it.rightDuration ?: 0.0
                    viewModel.leftBreastWeekTotal += it.leftDuration ?: 0.0
                }

                // bottle feeding
                it.asGarsaRexEvent?.let {
                    viewModel.bottleWeekTotal += it.volume ?: 0.0
                }

                // diaper
                it.asDiaperChangeEvent?.let {
                    // Added for every diaper event, so this total exceeds wet plus soiled plus
                    // mixed whenever a type falls into the else branch.
                    viewModel.diaperWeekTotal += 1.0
                    when (it.diaperChangeType) {
                        DiaperChangeType.PEE -> viewModel.wetDiapersWeekTotal++
                        DiaperChangeType.POO -> viewModel.soiledDiapersWeekTotal++
                        DiaperChangeType.BOTH -> viewModel.mixedDiapersWeekTotal++
                        else -> {}
                    }
                }
            }
        }

        // single day
        withContext(CoroutineConstants.backgroundDispatcher()) {
            // Calendar.getInstance uses the default time zone and locale, so the day boundaries
            // below are local-day boundaries.
            val clone = Calendar.getInstance()
            clone.timeInMillis = viewModel.lastDate
            events.filter {
                val time = parseAwsDateToMillis(it.eventTime)

                // limit to the day of lastDate
                clone.set(Calendar.HOUR_OF_DAY, 0)
                clone.set(Calendar.MINUTE, 0)
                clone.set(Calendar.SECOND, 0)
                val startOfDay = clone.timeInMillis

                clone.set(Calendar.HOUR_OF_DAY, 23)
                clone.set(Calendar.MINUTE, 59)
                clone.set(Calendar.SECOND, 59)
                val endOfDay = clone.timeInMillis

                time in startOfDay..endOfDay
            }.sortedBy { parseAwsDateToMillis(it.eventTime) }.forEach {
                // breast feeding
                it.asBreastFeedEvent?.let {
                    viewModel.leftBreast += it.leftDuration ?: 0.0
                    viewModel.rightBreast += it.rightDuration ?: 0.0
                    // Because events are sorted ascending, this ends as the time of the day's last
                    // breast-feed event.
                    viewModel.breastFedTime = parseAwsDateToMillis(it.eventTime)
                }

                // bottle feeding
                it.asGarsaRexEvent?.let {
                    viewModel.bottleVolume += it.volume ?: 0.0
                    viewModel.bottleTime = parseAwsDateToMillis(it.eventTime)
                }

                // diaper
                it.asDiaperChangeEvent?.let {
                    when (it.diaperChangeType) {
                        DiaperChangeType.PEE -> viewModel.wetDiapers++
                        DiaperChangeType.POO -> viewModel.soiledDiapers++
                        DiaperChangeType.BOTH -> viewModel.mixedDiapers++
                        else -> {}
                    }
                    // Counts every diaper event of the day, including types that none of the three
                    // counters above record.
                    viewModel.diaperCount++
                    viewModel.diaperTime = parseAwsDateToMillis(it.eventTime)
                }

                // growth
                it.asGrowthEvent?.let {
                    // These are overwritten rather than summed, so the day's last growth event
                    // wins, and a missing measurement becomes 0.0.
                    viewModel.weight = it.weight ?: 0.0
                    viewModel.height = it.height ?: 0.0
                    viewModel.headCircumference = it.headCircumference ?: 0.0
                    viewModel.growthTime = parseAwsDateToMillis(it.eventTime)
                    viewModel.growthCount++
                }
            }
        }

        // latest growth record up to the selected day
        withContext(CoroutineConstants.backgroundDispatcher()) {
            val clone = Calendar.getInstance()
            clone.timeInMillis = viewModel.lastDate
            // There is no lower bound here, so every event up to the end of the selected day is
            // considered.
            events.filter {
                parseAwsDateToMillis(it.eventTime).let { time ->
                    // limit to up to the end of that day
                    clone.set(Calendar.HOUR_OF_DAY, 23)
                    clone.set(Calendar.MINUTE, 59)
                    clone.set(Calendar.SECOND, 59)
                    val endOfDay = clone.timeInMillis

                    time <= endOfDay
                }
            }.sortedBy { parseAwsDateToMillis(it.eventTime) }.forEach {
                // growth
                it.asGrowthEvent?.let {
                    // This runs after the single-day pass, so these values end as the latest
                    // growth event on or before that day. growthCount rises once per growth event
                    // here, on top of the single-day increments.
                    viewModel.weight = it.weight ?: 0.0
                    viewModel.height = it.height ?: 0.0
                    viewModel.headCircumference = it.headCircumference ?: 0.0
                    viewModel.growthTime = parseAwsDateToMillis(it.eventTime)
                    viewModel.growthCount++
                }
            }
        }

        // Each withContext suspends until its block finishes, so publishing happens only after all
        // three passes have written their values.
        viewModel.publishBabyOverview()
    }
}
