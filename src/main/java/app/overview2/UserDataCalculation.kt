/*
 * Turns a collection of user events into overview totals on an OverviewViewModel. calculate runs
 * two passes one after the other on the IO dispatcher: EventRangeSummer adds up water,
 * breast-feeding and pump figures for events inside a start–end window, and DailyEventSummer adds
 * up the same kinds of figures for events on the calendar day of viewModel.lastDate. Both passes
 * write straight into the shared view-model fields with += and never reset them, so results pile
 * onto whatever the fields already hold. Only after both passes finish does calculate publish the
 * overview.
 */
package app.overview2

import app.analytics.MeasurementHolder
import app.graphql.UserEventsQuery as GetUserEventsQuery
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Holds the inputs for one calculation; startTime and endTime are epoch milliseconds, compared
 * against the parsed event times.
 */
class UserDataCalculation (
        private val viewModel: OverviewViewModel,
        private val events: Collection<GetUserEventsQuery.GetUserEvent?>,
        private val startTime: Long,
        private val endTime: Long) {

    /**
     * Each withContext suspends until its block is done, so the range totals are complete before
     * the daily pass starts. publishUsersOverview runs back on the caller's context only after
     * both passes have written their fields.
     */
    suspend fun calculate() {
        withContext(Dispatchers.IO) {
            EventRangeSummer(viewModel, events, startTime, endTime).summarize()
        }
        withContext(Dispatchers.IO) {
            DailyEventSummer(viewModel, events).summarize()
        }
        viewModel.publishUsersOverview()
    }

    private class EventRangeSummer(
            private val viewModel: OverviewViewModel,
            private val events: Collection<GetUserEventsQuery.GetUserEvent?>,
            private val startTime: Long,
            private val endTime: Long) {

        /**
         * Works in two steps: it first filters events into a local list, then walks that list.
         * Each matching event can add to several totals at once, one for each event type it
         * converts to.
         */
        fun summarize() {
            val weeklyEvents: MutableCollection<GetUserEventsQuery.GetUserEvent?> = ArrayList()

            // find events in the supplied time range
            for (event in events) {
                // The !! means every element of events must be non-null; a null element throws
                // NullPointerException and ends the whole calculation.
                val eventTime = AppUtils.parseAwsDateToMillis(event!!.eventTime())
                // Both ends are inclusive, so an event stamped exactly at startTime or endTime is
                // counted.
                if (startTime <= eventTime && eventTime <= endTime) {
                    weeklyEvents.add(event)
                }
            }
            for (event in weeklyEvents) {
                val waterIntakeEvent = event!!.asWaterIntakeEvent()
                if (waterIntakeEvent != null) {
                    // Each volume is count times the unit volume from MeasurementHolder, and a
                    // null count gives 0. For example, with a glass volume of 250 and a bottle
                    // volume of 500, 3 glasses and 1 bottle add 750 + 500 = 1250.
                    val glassVolume: Int = waterIntakeEvent.glassCount()
                            ?.times(MeasurementHolder.getMeasurement().glassVolume()) ?: 0
                    val sodaVolume: Int = waterIntakeEvent.sodaWaterCount()
                            ?.times(MeasurementHolder.getMeasurement().sodaWaterVolume()) ?: 0
                    val bottleVolume: Int = waterIntakeEvent.bottleCount()
                            ?.times(MeasurementHolder.getMeasurement().bottleVolume()) ?: 0
                    val bottle1ltVolume: Int = waterIntakeEvent.bottle1ltCount()
                            ?.times(MeasurementHolder.getMeasurement().bottle1ltVolume()) ?: 0
                    viewModel.waterWeekTotal += glassVolume + sodaVolume + bottleVolume + bottle1ltVolume
                }
                // If the event is not a breast-feed event, asBreastFeedEvent() is null and the
                // Elvis operator adds 0.0, so the totals stay the same.
                viewModel.rightBreastWeekTotal += event.asBreastFeedEvent()?.rightDuration() ?: 0.0
                viewModel.leftBreastWeekTotal += event.asBreastFeedEvent()?.leftDuration() ?: 0.0
                if (event.asDorteTixEvent() != null) {
                    // Counts one pump session for each event that converts to this type, whatever
                    // its quantities are.
                    viewModel.pumpedWeekCount++
                    viewModel.leftPumpedWeekTotal += (event.asDorteTixEvent()?.leftQuantity() ?: 0.0) +
                            (event.asDorteTixEvent()?.rightQuantity() ?: 0.0)
                    viewModel.pumpedWeekVolume += event.asDorteTixEvent()?.duration() ?: 0.0
                }
                if (event.asSmartpumpEvent() != null) {
                    viewModel.pumpedWeekCount++
                    viewModel.leftPumpedWeekTotal += (event.asSmartpumpEvent()?.leftQuantity() ?: 0.0) +
                            (event.asSmartpumpEvent()?.rightQuantity() ?: 0.0)
                    viewModel.pumpedWeekVolume += event.asSmartpumpEvent()?.duration() ?: 0.0
                }
            }
        }
    }

    private class DailyEventSummer(
            private val viewModel: OverviewViewModel,
            private val events: Collection<GetUserEventsQuery.GetUserEvent?>) {

        /**
         * Builds the day window from viewModel.lastDate, keeps the events inside it, and then
         * applies them in time order.
         */
        fun summarize() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = viewModel.lastDate
            val dateEvents: MutableCollection<GetUserEventsQuery.GetUserEvent> = ArrayList()
            // keep only the events that fall on the last date
            for (event in events) {
                val eventTime = AppUtils.parseAwsDateToMillis(event!!.eventTime())
                // Sets the calendar to midnight at the start of the day; the window ends at
                // 23:59:59.000 on the same day, both ends inclusive.
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                val startTime = calendar.timeInMillis
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59
                calendar[Calendar.MILLISECOND] = 0
                val endTime = calendar.timeInMillis
                if (startTime <= eventTime && eventTime <= endTime) {
                    dateEvents.add(event)
                }
            }
            // Sorting from oldest to newest means that waterTime and breastFedTime, which are
            // simply overwritten, end up holding the time of the latest matching event of the day.
            val sortedEvents = dateEvents.sortedBy { AppUtils.parseAwsDateToMillis(it.eventTime()) }
            for (event in sortedEvents) {
                val waterIntakeEvent = event.asWaterIntakeEvent()
                if (waterIntakeEvent != null) {
                    val glassVolume: Int = waterIntakeEvent.glassCount()
                            ?.times(MeasurementHolder.getMeasurement().glassVolume()) ?: 0
                    val sodaVolume: Int = waterIntakeEvent.sodaWaterCount()
                            ?.times(MeasurementHolder.getMeasurement().sodaWaterVolume()) ?: 0
                    val bottleVolume: Int = waterIntakeEvent.bottleCount()
                            ?.times(MeasurementHolder.getMeasurement().bottleVolume()) ?: 0
                    val bottle1ltVolume: Int =
                        waterIntakeEvent.bottle1ltCount()
                            ?.times(MeasurementHolder.getMeasurement().bottle1ltVolume()) ?: 0
                    // The volume math is the same as in the range pass, but here it adds to the
                    // day's total.
                    viewModel.waterDrank +=
                        (glassVolume + sodaVolume + bottleVolume + bottle1ltVolume)
                    viewModel.waterTime =
                        AppUtils.parseAwsDateToMillis(waterIntakeEvent.eventTime())
                }
                val breastFeedEvent = event.asBreastFeedEvent()
                if (breastFeedEvent != null) {
                    viewModel.leftBreast += breastFeedEvent.leftDuration() ?: 0.0
                    viewModel.rightBreast += breastFeedEvent.rightDuration() ?: 0.0
                    viewModel.breastFedTime =
                        AppUtils.parseAwsDateToMillis(breastFeedEvent.eventTime())
                }
                val dorteTixEvent = event.asDorteTixEvent()
                if (dorteTixEvent != null) {
                    viewModel.pumpedCount++
                    viewModel.rightPumpedVolume += dorteTixEvent.leftQuantity()
                    viewModel.rightPumpedWeekTotal += dorteTixEvent.rightQuantity()
                    viewModel.leftPumpedVolume +=
                        dorteTixEvent.leftQuantity() + dorteTixEvent.rightQuantity()
                    viewModel.pumpedVolume += dorteTixEvent.duration() ?: 0.0
                    // pumpedTime only moves forward: it takes an event's time only when that time
                    // is later than the value it already has. A value already set above the day's
                    // events is therefore kept.
                    if (viewModel.pumpedTime <
                            AppUtils.parseAwsDateToMillis(dorteTixEvent.eventTime())) {
                        viewModel.pumpedTime =
                            AppUtils.parseAwsDateToMillis(dorteTixEvent.eventTime())
                    }
                }
                val smartpumpEvent = event.asSmartpumpEvent()
                if (smartpumpEvent != null) {
                    // This mirrors the branch above for the other pump event type, so both types
                    // feed the same daily pump count and pump volume fields.
                    viewModel.pumpedCount++
                    viewModel.rightPumpedVolume += smartpumpEvent.leftQuantity()
                    viewModel.rightPumpedWeekTotal += smartpumpEvent.rightQuantity()
                    viewModel.leftPumpedVolume += smartpumpEvent.leftQuantity() + smartpumpEvent.rightQuantity()
                    viewModel.pumpedVolume += smartpumpEvent.duration() ?: 0.0
                    if (viewModel.pumpedTime <
                            AppUtils.parseAwsDateToMillis(smartpumpEvent.eventTime())) {
                        viewModel.pumpedTime =
                            AppUtils.parseAwsDateToMillis(smartpumpEvent.eventTime())
                    }
                }
            }
        }
    }
}
