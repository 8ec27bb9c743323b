/*
 * Builds bottle feed bar entries for one GetHistory result and posts them with the converted
 * maximum and average. loadData clears labels and entries, builds labels for the period, then
 * places each bottle feed at the index of its eventDate among those labels.
 */
package app.history

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.MeasurementHolder
import app.graphql.GetHistoryQuery
import com.github.mikephil.charting.data.BarEntry
import com.zaldetec.babyapp.data.GarsaRexHistoryData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class GarsaRexHistoryViewModel : ViewModel() {
  private val calendar: Calendar = Calendar.getInstance()
  private val labels: MutableList<String> = mutableListOf()
  private val entries: ArrayList<BarEntry> = ArrayList()
  private val liveData = MutableLiveData<GarsaRexHistoryData>()

  /**
   * Null becomes 0 before conversion, so missing totals plot as zero-height bars.
   */
  private fun convert(v: Double?): Float {
    return MeasurementHolder.measurement.convertFromMl(v ?: 0.0).toFloat()
  }

  fun getLiveData(): MutableLiveData<GarsaRexHistoryData> {
    return liveData
  }

  /**
   * A null history only clears the lists and posts nothing, so observers keep the previous value.
   */
  fun loadData(history: GetHistoryQuery.GetHistory?, time: Long, period: Int) {
    labels.clear()
    entries.clear()
    history?.let {
      val average = it.average ?: 0.0
      // The empty label at index 0 puts real slots at 1 and up; an eventDate that matches no label
      // gives x = -1.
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
      // The max is found on raw totals and converted once when posted; a null or empty list gives
      // 0.
      val max = (it.bottleFeeds?.maxByOrNull { f -> (f?.total ?: 0.0) }?.total ?: 0.0)
      it.bottleFeeds?.forEach { x ->
        entries.add(
            BarEntry(
                labels.indexOf(x.eventDate).toFloat(),
                convert(x.total ?: 0.0)))
      }
      liveData.postValue(
          GarsaRexHistoryData(
              0f,
              convert(max),
              entries,
              convert(average)))
    }
  }
}
