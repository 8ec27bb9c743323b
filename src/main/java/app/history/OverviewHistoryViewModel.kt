/*
 * Turns a week of baby or user events into chart data and posts it to chartLiveData. Each process
 * call clears the shared state and rebuilds the day numbers for the seven days ending at the given
 * date. It then sorts the events by time and maps each one to a coloured single-point data set.
 * Work starts on the main dispatcher, moves to IO and runs under one mutex, because both calls
 * share the day list, the calendar and both LineData objects.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.graphql.BabyOverviewHistoryQuery
import app.graphql.GetUserOverviewHistoryQuery
import app.util.AppUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class OverviewHistoryViewModel : ViewModel() {

    private val job: Job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Held across clear, fill and build so that a baby run and a user run cannot interleave on the
     * shared fields below.
     */
    private val mutex = Mutex()
    private val circleDates = ArrayList<Int>()

    private val calendar: Calendar = Calendar.getInstance()
    private val babyData = LineData()
    private val userData = LineData()
    val chartLiveData = MutableLiveData<LineData>()


    // X is the index of the day in circleDates, Y is the time of day in hours
    private fun toEntry(millis: Long): Entry {

        calendar.timeInMillis = millis
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        // Y is the hour plus the minutes as a fraction of an hour, e.g. 14:30 gives 14 + 30/60 =
        // 14.5 (the ×100/100 cancels out); a day missing from circleDates gives X = -1.
        return Entry(circleDates.indexOf(date).toFloat(), (minutes / 60.0f * 100.0f / 100.0f + hour))
    }

    // Fills circleDates with a placeholder followed by the days of the month of the last seven days
    private fun fillDates(calendar: Calendar) {
        // Day numbers run from 1 to 31, so the leading 0 never matches and the seven real days sit
        // at indices 1 to 7.
        circleDates.add(0)
        // Going back seven days and then forward one at a time leaves the caller's calendar on its
        // original date; for the 10th the list becomes 0, 4, 5, 6, 7, 8, 9, 10.
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        for (index in 1..7) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            circleDates.add(calendar.get(Calendar.DAY_OF_MONTH))
        }
    }

    fun processBabyData(response: List<BabyOverviewHistoryQuery.GetBabyEvent>, calendar: Calendar, circleColors: ArrayList<Int>) {
        scope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) { mutex.withLock {

                // clearData empties both LineData objects, so a baby run also wipes any user
                // points.
                clearData()
                fillDates(calendar)
                // Each event becomes its own one-point data set, added in ascending event time,
                // and activity ordinals without a branch are skipped; circleColors needs at least
                // five entries, with index 4 as the highlight for all of them.
                response.sortedWith(BabyEventComparator()).forEach {
                    when (it.activityType().ordinal) {
                        0 -> babyData.addDataSet(
                            createDataSet(arrayListOf(toEntry(AppUtils.parseAwsDateToMillis(it.eventTime()))), circleColors[1], circleColors[4])
                        )
                        1 -> babyData.addDataSet(
                            createDataSet(arrayListOf(toEntry(AppUtils.parseAwsDateToMillis(it.eventTime()))), circleColors[0], circleColors[4])
                        )
                        4 -> babyData.addDataSet(
                            createDataSet(arrayListOf(toEntry(AppUtils.parseAwsDateToMillis(it.eventTime()))), circleColors[2], circleColors[4])
                        )
                        7 -> babyData.addDataSet(
                            createDataSet(arrayListOf(toEntry(AppUtils.parseAwsDateToMillis(it.eventTime()))), circleColors[3], circleColors[4])
                        )
                    }
                }
                // postValue rather than setValue, because this runs on an IO thread.
                chartData.postValue(babyData)

            } }
        }
    }

    fun processUserData(response: List<GetUserOverviewHistoryQuery.GetUserEvent>, calendar: Calendar, circleColors: ArrayList<Int>) {

        scope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) { mutex.withLock {

                clearData()
                fillDates(calendar)
                // Same as the baby path, but circleColors needs four entries, index 3 is the
                // highlight, and ordinals 2 and 3 share one colour.
                response.sortedWith(UserEventComparator()).forEach {
                    when (it.activityType().ordinal) {
                        1 -> userData.addDataSet(
                            createDataSet(arrayListOf(toEntry(AppUtils.parseAwsDateToMillis(it.eventTime()))), circleColors[1], circleColors[3])
                        )
                        5 -> userData.addDataSet(
                            createDataSet(arrayListOf(toEntry(AppUtils.parseAwsDateToMillis(it.eventTime()))), circleColors[0], circleColors[3])
                        )
                        2, 3 -> userData.addDataSet(
                            createDataSet(arrayListOf(toEntry(AppUtils.parseAwsDateToMillis(it.eventTime()))), circleColors[2], circleColors[3])
                        )
                    }
                }
                chartData.postValue(userData)
            } }
        }
    }

    private val exceptionHandler = LoggingExceptionHandler()

    /**
     * Same object as chartLiveData, so posts here reach its observers.
     */
    private val chartData: MutableLiveData<LineData> = chartLiveData

    private fun createDataSet(values: ArrayList<Entry>, color: Int, highlight: Int): LineDataSet {
        // Empty label, no value text and no highlight lines, so each point shows only as a circle
        // of radius 5 in its colour.
        val lineDataSet = LineDataSet(values, "")
        lineDataSet.apply {
            setCircleColor(color)
            circleRadius = 5f
            fillColor = color
            this.highLightColor = highlight
            setDrawValues(false)
            setDrawHighlightIndicators(false)
        }
        return lineDataSet
    }

    private fun clearData() {
        babyData.clearValues()
        userData.clearValues()
        circleDates.clear()
    }

}
