package app.charts

import android.view.View
import com.zaldetec.babyapp.ui.activites.history.OverviewHistoryActivity

// action 0 goes back, 1 and any other value go to the activity's click handlers
class OverviewClickListener(private val activity: OverviewHistoryActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                OverviewHistoryActivity.onCalendarClicked(activity, view)
            }

            else -> {
                OverviewHistoryActivity.onRefreshClicked(activity, view)
            }
        }
    }
}
