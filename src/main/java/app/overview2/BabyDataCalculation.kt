/*
 * Computes overview statistics from a collection of baby events, writes them into the view model's
 * fields, then publishes them. It makes three passes on the IO dispatcher. The first covers
 * startTime..endTime and builds breast, bottle and diaper totals. The second covers the selected
 * day and builds daily amounts and latest event times. The third covers everything up to the end
 * of that day and sets the growth figures. Each pass sorts events oldest first, so a field that is
 * overwritten ends with the newest value, and counters are added onto whatever the view model
 * already holds.
 */
package app.overview2

import app.graphql.GetBabyEventsQuery.GetBabyEvent
import app.model.DiaperChangeType
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Utility class to encapsulate baby event data calculations
 */
class BabyDataCalculation(
    private val viewModel: OverviewViewModel2,
    private val events: Collection<Any>,
    private val startTime: Long,
    private val endTime: Long
) {

    /**
     * Calculate all baby event data for the specified time range
     */
    suspend fun calculateBabyData() {
        // Calculate weekly stats
        withContext(Dispatchers.IO) {
            // Keeps events whose parsed time lies in the inclusive range startTime..endTime, so an
            // event at exactly endTime is counted.
            events
                .asSequence()
                .filter { event ->
                    val eventTime = (event as GetBabyEvent).eventTime()
                    val eventTimeMillis = AppUtils.parseAwsDateToMillis(eventTime)
                    eventTimeMillis in startTime..endTime
                }
                .sortedWith(EventTimeComparator())
                .forEach { event ->
                    val babyEvent = event as GetBabyEvent

                    // A null duration counts as 0.0, so a feed with only one side recorded adds to
                    // that side alone.
                    babyEvent.asBreastFeedEvent()?.let { breastFeed ->
                        viewModel.rightWeekTotal += (breastFeed.rightDuration() ?: 0.0).toDouble()
                        viewModel.leftWeekTotal += (breastFeed.leftDuration() ?: 0.0).toDouble()
                    }

                    babyEvent.asGarsaRexEvent()?.let { garsaRex ->
                        viewModel.bottleWeekTotal += (garsaRex.volume() ?: 0.0).toDouble()
                    }

                    // Every diaper change raises wetWeekTotal once, whatever its type; the when
                    // then adds to at most one type counter, and other types add nothing there.
                    babyEvent.asDiaperChangeEvent()?.let { diaperChange ->
                        viewModel.wetWeekTotal++
                        when (diaperChange.diaperChangeType()) {
                            DiaperChangeType.BOTH -> viewModel.mixedWeekTotal++
                            DiaperChangeType.POO -> viewModel.soiledWeekTotal++
                            DiaperChangeType.PEE -> viewModel.solidWeekTotal++
                            else -> {}
                        }
                    }
                }
        }

        // Calculate daily stats
        withContext(Dispatchers.IO) {
            // One Calendar is shared by every filter call, but its hour, minute and second are set
            // afresh each time, so start and end are the same for every event. Milliseconds are
            // never reset and keep the value from selectedDate.
            var calSelected = Calendar.getInstance()
            calSelected.timeInMillis = viewModel.selectedDate

            events
                .asSequence()
                .filter { event ->
                    val eventTime = (event as GetBabyEvent).eventTime()
                    val eventTimeMillis = AppUtils.parseAwsDateToMillis(eventTime)
                    // Example: selectedDate at 14:30:10.250 gives start 00:00:00.250 and end
                    // 23:59:59.250 of that day, in the default time zone.
                    calSelected.set(Calendar.HOUR_OF_DAY, 0)
                    calSelected.set(Calendar.MINUTE, 0)
                    calSelected.set(Calendar.SECOND, 0)

                    val start = calSelected.timeInMillis

                    calSelected.set(Calendar.HOUR_OF_DAY, 23)
                    calSelected.set(Calendar.MINUTE, 59)
                    calSelected.set(Calendar.SECOND, 59)

                    val end = calSelected.timeInMillis
                    eventTimeMillis in start..end
                }
                .sortedWith(RecordTimeComparator())
                .forEach { event ->
                    val babyEvent = event as GetBabyEvent

                    // Events arrive oldest first, so breastTime ends as the time of the day's
                    // latest feed; bottleTime, diaperTime and growthTime below follow the same
                    // rule.
                    babyEvent.asBreastFeedEvent()?.let { breastFeed ->
                        viewModel.leftDuration += (breastFeed.leftDuration() ?: 0.0).toDouble()
                        viewModel.rightDuration += (breastFeed.rightDuration() ?: 0.0).toDouble()
                        viewModel.breastTime = AppUtils.parseAwsDateToMillis(breastFeed.eventTime())
                    }

                    babyEvent.asGarsaRexEvent()?.let { garsaRex ->
                        viewModel.bottleAmount += (garsaRex.volume() ?: 0.0).toDouble()
                        viewModel.bottleTime = AppUtils.parseAwsDateToMillis(garsaRex.eventTime())
                    }

                    babyEvent.asDiaperChangeEvent()?.let { diaperChange ->
                        when (diaperChange.diaperChangeType()) {
                            DiaperChangeType.BOTH -> viewModel.mixedToday++
                            DiaperChangeType.POO -> viewModel.soiledToday++
                            DiaperChangeType.PEE -> viewModel.solidToday++
                            else -> {}
                        }
                        viewModel.wetToday += 1
                        viewModel.diaperTime = AppUtils.parseAwsDateToMillis(diaperChange.eventTime())
                    }

                    // Growth values replace rather than add, so the day's latest growth event
                    // wins, and a null measurement becomes 0.0.
                    babyEvent.asGrowthEvent()?.let { growth ->
                        viewModel.weight = growth.weight() ?: 0.0
                        viewModel.height = growth.height() ?: 0.0
                        viewModel.headCircumference = growth.headCircumference() ?: 0.0
                        viewModel.growthTime = AppUtils.parseAwsDateToMillis(growth.eventTime())
                        viewModel.growthCount++
                    }
                }
        }

        // Calculate growth stats
        withContext(Dispatchers.IO) {
            // This pass has no lower bound: every event up to 23:59:59 of the selected day
            // qualifies, so the growth fields end with the latest growth event on or before that
            // day, replacing what the daily pass set. growthCount rises again for each of these,
            // including events already counted in the daily pass.
            var cal = Calendar.getInstance()
            cal.timeInMillis = viewModel.selectedDate

            events
                .asSequence()
                .filter { record ->
                    val eventTime = (record as GetBabyEvent).eventTime()
                    val eventTimeMillis = AppUtils.parseAwsDateToMillis(eventTime)
                    cal.set(Calendar.HOUR_OF_DAY, 23)
                    cal.set(Calendar.MINUTE, 59)
                    cal.set(Calendar.SECOND, 59)
                    val end = cal.timeInMillis
                    eventTimeMillis <= end
                }
                .sortedWith(GrowthTimeComparator())
                .forEach { event ->
                    (event as GetBabyEvent).asGrowthEvent()?.let { growth ->
                        viewModel.weight = growth.weight() ?: 0.0
                        viewModel.height = growth.height() ?: 0.0
                        viewModel.headCircumference = growth.headCircumference() ?: 0.0
                        viewModel.growthTime = AppUtils.parseAwsDateToMillis(growth.eventTime())
                        viewModel.growthCount++
                    }
                }
        }

        // Runs once, after all three passes have finished, so observers see the combined results.
        viewModel.publishOverview()
    }

    /**
     * Comparator for sorting events by time
     */
    class EventTimeComparator : Comparator<Any> {
        /**
         * Orders by parsed event time, ascending; equal times give 0 and sortedWith is stable, so
         * ties keep their input order.
         */
        override fun compare(a: Any, b: Any): Int {
            val aTime = AppUtils.parseAwsDateToMillis((a as GetBabyEvent).eventTime())
            val bTime = AppUtils.parseAwsDateToMillis((b as GetBabyEvent).eventTime())
            return compareValues(aTime, bTime)
        }
    }

    /**
     * Same ordering as EventTimeComparator, used for the daily pass.
     */
    class RecordTimeComparator : Comparator<Any> {
        override fun compare(a: Any, b: Any): Int {
            val aTime = AppUtils.parseAwsDateToMillis((a as GetBabyEvent).eventTime())
            val bTime = AppUtils.parseAwsDateToMillis((b as GetBabyEvent).eventTime())
            return compareValues(aTime, bTime)
        }
    }

    /**
     * Same ordering again, used for the growth pass.
     */
    class GrowthTimeComparator : Comparator<Any> {
        override fun compare(a: Any, b: Any): Int {
            val aTime = AppUtils.parseAwsDateToMillis((a as GetBabyEvent).eventTime())
            val bTime = AppUtils.parseAwsDateToMillis((b as GetBabyEvent).eventTime())
            return compareValues(aTime, bTime)
        }
    }
}
