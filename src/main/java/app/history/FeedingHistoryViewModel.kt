/*
 * Builds feeding history chart data (left and right bars plus a line of totals) and posts it
 * through a LiveData. loadDuration and loadVolumeData share one path: clearLists, setupLabels,
 * then seven zero placeholder bars from fillEmptyEntries. Each item whose eventDate matches a
 * label then replaces the placeholder at its slot and adds a total point. Both methods reuse the
 * same lists, so each starts by clearing them.
 */
package app.history

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.MeasurementHolder
import app.graphql.GetHistoryQuery
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.zaldetec.babyapp.data.FeedingHistoryData
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToLong

class FeedingHistoryViewModel : ViewModel() {
  private val calendar: Calendar = Calendar.getInstance()
  private val labels: MutableList<String> = mutableListOf()

  private val entries: ArrayList<BarEntry> = ArrayList()

  private val liveData = MutableLiveData<FeedingHistoryData>()
  private val leftBarEntries = ArrayList<BarEntry>()
  private val rightBarEntries = ArrayList<BarEntry>()
  private val totalEntries = ArrayList<Entry>()

  /**
   * Appends labels after an empty one at index 0, so date or week slots start at index 1; it
   * relies on clearLists having emptied labels first.
   */
  private fun setupLabels(time: Long, period: Int) {
    labels.add("")
    calendar.timeInMillis = time
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // 1: the last seven days, 2: five weeks, anything else: six weeks
    when (period) {
      1 -> {
        calendar.add(Calendar.DATE, -6)
        for (i in 1..7) {
          Log.e("TAG", dateFormat.format(calendar.time))
          val str = dateFormat.format(calendar.time)
          labels.add(str)
          calendar.add(Calendar.DATE, 1)
        }
      }
      2 -> {
        labels.addAll(
            listOf(
                "week1",
                "week2",
                "week3",
                "week4",
                "week5"))
      }
      else -> {
        labels.addAll(
            listOf(
                "week1",
                "week2",
                "week3",
                "week4",
                "week5",
                "week6"))
      }
    }
  }

  /**
   * Returns d / 60 rounded half up to one decimal, by adding the fraction of the last 60 block to
   * the count of whole blocks. Example: 100 gives 40 / 60 + 1 = 1.667, rounded to 1.7.
   */
  private fun roundHours(d: Double): Float {
    val min = d.toFloat()
    val hours = min % 60 / 60 + (min / 60).toInt()
    return BigDecimal(hours.toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat()
  }

  /**
   * Adds seven zero entries at x = 1 to 7 in both lists, whatever the period; with five weeks the
   * last two stay zero. The callers' removeAt at pos relies on these placeholders existing.
   */
  private fun fillEmptyEntries() {
    //fill zero values for absent data
    var period = 1

    leftBarEntries.add(BarEntry(period.toFloat(), 0f))
    rightBarEntries.add(BarEntry(period.toFloat(), 0f))
    period++
    leftBarEntries.add(BarEntry(period.toFloat(), 0f))
    rightBarEntries.add(BarEntry(period.toFloat(), 0f))
    period++
    leftBarEntries.add(BarEntry(period.toFloat(), 0f))
    rightBarEntries.add(BarEntry(period.toFloat(), 0f))
    period++
    leftBarEntries.add(BarEntry(period.toFloat(), 0f))
    rightBarEntries.add(BarEntry(period.toFloat(), 0f))
    period++
    leftBarEntries.add(BarEntry(period.toFloat(), 0f))
    rightBarEntries.add(BarEntry(period.toFloat(), 0f))
    period++
    leftBarEntries.add(BarEntry(period.toFloat(), 0f))
    rightBarEntries.add(BarEntry(period.toFloat(), 0f))
    period++
    leftBarEntries.add(BarEntry(period.toFloat(), 0f))
    rightBarEntries.add(BarEntry(period.toFloat(), 0f))
  }

  private fun clearLists() {
    labels.clear()
    entries.clear()
    leftBarEntries.clear()
    rightBarEntries.clear()
    totalEntries.clear()
  }

  fun getLiveData(): MutableLiveData<FeedingHistoryData> {
    return liveData
  }

  fun loadDuration(history: GetHistoryQuery.GetHistory, time: Long, period: Int) {
    clearLists()
    // Treats average as seconds and rounds it to the nearest minute. The leftover seconds s past
    // whole minutes become 60 - s when s is at least 30, else 0, and that is added back. Example:
    // 3690 leaves 30, adds 30, giving 3720, which splits into 1h 2m. Zero or negative averages
    // give 0h 0m.
    val average2 = (history.average ?: 0.0).roundToLong()
    var sec = average2
    var mins: Long = 0
    var hours: Long = 0

    if (sec != 0L) {
      if (sec >= 3600) {
        val count = sec / 3600
        sec -= count * 3600
      }
      if (sec >= 60) {
        val count = sec / 60
        sec -= count * 60
      }
      if (sec >= 30) {
        sec = 60 - sec
      } else {
        sec = 0
      }
      sec += average2

      if (sec >= 3600) {
        hours = sec / 3600
        sec -= hours * 3600
      }

      if (sec >= 60) {
        mins = sec / 60
      }
    }

    val total = "${hours}h ${mins}m"

    setupLabels(time, period)
    // Largest total among the items, with null totals as 0, passed through roundHours; a null or
    // empty list gives 0.
    val max2 = roundHours(
        history.feedingDurations?.maxByOrNull { f -> (f?.total ?: 0.0) }?.total ?: 0.0)
    fillEmptyEntries()

    history.feedingDurations?.forEach { x ->
      val period = labels.indexOf(x.eventDate).toFloat()
      val pos = period.toInt() - 1
      if (pos >= 0) {
        // Removing and adding at pos replaces the placeholder; a repeated date replaces it again
        // but adds a second total point.
        leftBarEntries.removeAt(pos)
        rightBarEntries.removeAt(pos)

        val a = roundHours(x.left ?: 0.0)
        val b = roundHours(x.right ?: 0.0)
        val t = BigDecimal((a + b).toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat()

        leftBarEntries.add(pos, BarEntry(period, a))
        rightBarEntries.add(pos, BarEntry(period, b))
        totalEntries.add(Entry(period + 0.5f, t))
      }
    }

    liveData.postValue(
        FeedingHistoryData(
            total,
            max2,
            leftBarEntries,
            rightBarEntries,
            totalEntries))
  }

  fun loadVolumeData(history: GetHistoryQuery.GetHistory, time: Long, period: Int) {
    clearLists()
    // The average and max pass through convertFromMl without rounding; only the per-slot totals
    // below are rounded to one decimal.
    val total = MeasurementHolder.measurement.convertFromMl(history.average ?: 0.0)
    setupLabels(time, period)
    val max = MeasurementHolder.measurement.convertFromMl(
        history.feedingVolumes?.maxByOrNull { f -> (f?.total ?: 0.0) }?.total ?: 0.0)
    fillEmptyEntries()

    history.feedingVolumes?.forEach { x ->
      val period = labels.indexOf(x.eventDate).toFloat()
      val pos = period.toInt() - 1
      if (pos >= 0) {
        leftBarEntries.removeAt(pos)
        rightBarEntries.removeAt(pos)

        val a = MeasurementHolder.measurement.convertFromMl(x.left ?: 0.0).toFloat()
        val b = MeasurementHolder.measurement.convertFromMl(x.right ?: 0.0).toFloat()
        val t = BigDecimal((a + b).toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat()

        leftBarEntries.add(pos, BarEntry(period, a))
        rightBarEntries.add(pos, BarEntry(period, b))
        totalEntries.add(Entry(period + 0.5f, t))
      }
    }

    liveData.postValue(
        FeedingHistoryData(
            total.toString(),
            max.toFloat(),
            leftBarEntries,
            rightBarEntries,
            totalEntries))
  }
}
