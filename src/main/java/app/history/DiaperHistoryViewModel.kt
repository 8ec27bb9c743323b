/*
 * Turns one GetHistory result into diaper chart data and per-slot counts, posted through a
 * LiveData. loadData clears the shared lists, builds x-axis labels for the period, then places
 * each item by looking up its eventDate among those labels. Period 1 gives stacked bars and fills
 * the counts; periods 2 and 3 give a line of totals.
 */
package app.history

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.graphql.GetHistoryQuery
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.zaldetec.babyapp.data.DiaperHistoryData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class DiaperHistoryViewModel : ViewModel() {
  private val calendar: Calendar = Calendar.getInstance()
  /**
   * Index 0 holds an empty string, so a matched item's x equals its slot number and its counts sit
   * at index x - 1.
   */
  private val labels: MutableList<String> = mutableListOf()

  private val entries: ArrayList<BarEntry> = ArrayList()
  private var wetCounts: ArrayList<Int> = ArrayList()
  private var dirtyCounts: ArrayList<Int> = ArrayList()
  private var bothCounts: ArrayList<Int> = ArrayList()
  /**
   * Kept for the ViewModel's lifetime; calls with period 1, 2 or 3 replace its data, and every
   * call passes this same object to the post.
   */
  private var chartData = CombinedData()

  private val liveData = MutableLiveData<DiaperHistoryData>()

  fun getLiveData(): MutableLiveData<DiaperHistoryData> {
    return liveData
  }

  /**
   * colors needs four entries for period 1 and five for periods 2 and 3, whose line uses
   * colors[4]. Any other period builds six week labels and zero counts but leaves chartData's data
   * as it was.
   */
  fun loadData(history: GetHistoryQuery.GetHistory, time: Long, period: Int, colors: List<Int>) {
    chartData.notifyDataChanged()
    labels.clear()
    entries.clear()
    dirtyCounts.clear()
    wetCounts.clear()
    bothCounts.clear()
    val average = history.average ?: 0.0
    val max = (history.diapers?.maxByOrNull { f -> (f?.total ?: 0) }?.total ?: 0)
    labels.add("")
    calendar.timeInMillis = time
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // 1: the last seven days, 2: five weeks, anything else: six weeks
    when (period) {
      1 -> {
        // Going back six days makes the loop emit seven consecutive dates ending on the day of
        // time: for day D, the labels run D-6 through D.
        calendar.add(Calendar.DATE, -6)
        for (i in 1..7) {
          Log.e("TAG", dateFormat.format(calendar.time))
          val str = dateFormat.format(calendar.time)
          labels.add(str)
          calendar.add(Calendar.DATE, 1)
          dirtyCounts.add(0)
          wetCounts.add(0)
          bothCounts.add(0)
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
        val elements = listOf(0, 0, 0, 0, 0)
        dirtyCounts.addAll(elements)
        wetCounts.addAll(elements)
        bothCounts.addAll(elements)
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
        val elements = listOf(0, 0, 0, 0, 0, 0)
        dirtyCounts.addAll(elements)
        wetCounts.addAll(elements)
        bothCounts.addAll(elements)
      }
    }
    when (period) {
      1 -> {
        val entries = ArrayList<BarEntry>()
        history.diapers?.forEach { x ->
          entries.add(
              BarEntry(
                  labels.indexOf(x.eventDate).toFloat(),
                  floatArrayOf(
                      x.dirty?.toFloat() ?: 0f,
                      x.wet?.toFloat() ?: 0f,
                      x.both?.toFloat() ?: 0f)))
          // Removing and then inserting at the same index replaces a zero placeholder, which must
          // already exist or removeAt throws; a later item with the same date wins. An unmatched
          // eventDate gives -2 here and is skipped, though its bar was already added at x = -1.
          val period = labels.indexOf(x.eventDate).toInt() - 1
          if (period < 0) return@forEach
          dirtyCounts.removeAt(period)
          wetCounts.removeAt(period)
          bothCounts.removeAt(period)
          wetCounts.add(period, x.wet ?: 0)
          dirtyCounts.add(period, x.dirty ?: 0)
          bothCounts.add(period, x.both ?: 0)
        }
        // Each entry stacks dirty, wet and both in that order, so colors[0], colors[1] and
        // colors[2] paint those segments.
        val set: DataSet<BarEntry> = BarDataSet(entries, "")

        val data = BarData()
        set.setColors(
            mutableListOf(colors[0], colors[1], colors[2]))
        set.setValueTextSize(8f)
        set.setValueTextColor(colors[3])
        set.setDrawValues(false)
        data.addDataSet(set)
        data.setBarWidth(0.2f)
        chartData.setData(data)
      }
      2, 3 -> {
        val entries = ArrayList<Entry>()
        history.diapers?.forEach { x ->
          entries.add(
              Entry(labels.indexOf(x.eventDate).toFloat(), x.total?.toFloat() ?: 0f))
        }

        val set = LineDataSet(entries, "")
        val data = LineData()
        set.setColor(colors[4])
        set.setLineWidth(2.5f)
        set.setCircleColor(colors[4])
        set.setCircleRadius(4f)
        set.setMode(LineDataSet.Mode.LINEAR)
        set.setValueTextSize(7f)
        set.setValueTextColor(colors[3])

        data.addDataSet(set)
        chartData.setData(data)
      }
    }
    // postValue delivers on the main thread, so loadData may be called off it.
    liveData.postValue(
        DiaperHistoryData(
            max,
            average.toFloat(),
            chartData,
            wetCounts,
            dirtyCounts,
            bothCounts)
    )
  }
}
