/*
 * Builds chart points for one growth measure from fetched growth history records and publishes
 * them through LiveData. populateChart rebuilds the x-axis labels, finds each measure's largest
 * value, turns every placeable record into one point per series, then posts the series chosen by
 * growthType. The label and entry lists are fields that each call clears and refills.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.graphql.GetGrowthHistoryQuery
import app.model.ChartType
import collections.CollectionUtils
import com.github.mikephil.charting.data.Entry
import com.zaldetec.babyapp.data.GrowthHistoryData

class GrowthChartViewModel : ViewModel() {

    private val growthHistory = MutableLiveData<GrowthHistoryData>()

    private val labels = ArrayList<String>()
    private val heightEntries = ArrayList<Entry>()
    private val weightEntries = ArrayList<Entry>()
    private val headEntries = ArrayList<Entry>()

    fun getGrowthHistory(): MutableLiveData<GrowthHistoryData> {
        return growthHistory
    }

    fun populateChart(growthHistories: List<GetGrowthHistoryQuery.GrowthHistory>?, chartType: ChartType, growthType: Int) {

        // Labels for the x axis: months for the normal chart, weeks otherwise
        labels.clear()
        // Normal charts get 25 labels, month1 to month25; other charts get 52, "0" then week1 to
        // week51.
        if (chartType === ChartType.NORMAL_CHART) {
            for (i in 1..25) {
                labels.add("month$i")
            }
        } else {
            labels.add("0")
            for (i in 1..51) {
                labels.add("week$i")
            }
        }

        // A null list gives 0f, and null heights rank as 0.0.
        val maxHeight = growthHistories
                ?.maxByOrNull { it.height ?: 0.0 }
                ?.let { it.height?.toFloat() ?: 0f } ?: 0f

        // Weight is ranked in raw units and only the winning value goes through toKilograms, so it
        // matches the scale of the weight entries.
        val maxWeight = toKilograms(growthHistories?.
                maxByOrNull { it.weight ?: 0.0 }?.
                let { it.weight ?: 0.0 } ?: 0.0)

        val maxHeadCircumference = growthHistories
                ?.maxByOrNull { it.headCircumference ?: 0.0 }
                ?.let { it.headCircumference?.toFloat() ?: 0f } ?: 0f

        heightEntries.clear()
        weightEntries.clear()
        headEntries.clear()
        growthHistories?.forEach { history ->
            // Calculate x position of the entries based on labels created above
            val x = CollectionUtils.getLabelPosition(labels, history.eventDate)
            // A record whose date gets -1f from getLabelPosition is left out of all three series.
            if (x != -1f) {
                heightEntries.add(Entry(x, history.height?.toFloat() ?: 0f))
                weightEntries.add(Entry(x, toKilograms(history.weight ?: 0.0)))
                headEntries.add(Entry(x, history.headCircumference?.toFloat() ?: 0f))
            }
        }

        // 1 posts height, 2 weight, 3 head circumference; any other value posts nothing.
        if (growthType == 1) {
            growthHistory.postValue(GrowthHistoryData(heightEntries, maxHeight))
        } else if (growthType == 2) {
            growthHistory.postValue(GrowthHistoryData(weightEntries, maxWeight))
        } else if (growthType == 3) {
            growthHistory.postValue(GrowthHistoryData(headEntries, maxHeadCircumference))
        }
    }

    fun toKilograms(weight: Double) : Float {
        // Divides by 1000, so 3500.0 becomes 3.5f.
        return (weight / 1000).toFloat()
    }
}
