/*
 * Sends a changed value to the overview activity according to id. For 0 it sets the value as the
 * overviewChart's LineData and redraws the chart. For 1 and any other id it passes the value as an
 * AppSyncResult to the baby-overview or overview handler.
 */
package app.charts

import androidx.lifecycle.Observer
import app.data.AppSyncResult
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.charts.LineChart
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.history.OverviewHistoryActivity

class OverviewObserver(private val activity: OverviewHistoryActivity, private val id: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The casts throw when the value's type does not fit the id; id 0 also takes null.
        when (id) {
            0 ->  {
                (activity.findCachedViewById(R.id.overviewChart) as LineChart).data = t as LineData?
                (activity.findCachedViewById(R.id.overviewChart) as LineChart).invalidate()
            }

            1 -> {
                OverviewHistoryActivity.handleBabyOverviewResponse(activity, t as AppSyncResult)
            }

            else -> {
                OverviewHistoryActivity.handleOverviewResponse(activity, t as AppSyncResult)
            }
        }
    }
}
