/*
 * One listener class serves several dashboard controls, choosing its action from the type fixed at
 * construction. 0 logs an event and opens settings, 1 logs an event and shows the baby/mom
 * selector, 2 forwards a click to the dashboard action icon, and 3, 4 and any other value hand off
 * to DashboardFragment's companion handlers.
 */
package app.dashboard

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.util.AnalyticsTracker
import app.util.SharedPrefs
import app.util.showBabyOrMomSelector
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

internal class ClickHandler(
    private val owner: DashboardFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
       when (type) {
           0 -> {
               val baseActivity = owner.activity as BaseActivity
               AnalyticsTracker.log(SettingsEventLambda)
               baseActivity.launchActivity(SettingsActivity::class.java, null)
           }
           1 -> {
               AnalyticsTracker.log(MomBabyToggleEventLambda)
               // The selector starts from stored selected_type (default 1). Its callback sets
               // owner.displayType first, then saves that same value and refreshes, so the data
               // reloads in the new mode.
               showBabyOrMomSelector(owner.findCachedView(R.id.tvToolSelected) as AppCompatTextView, owner.requireContext(), SharedPrefs.getInt("selected_type", 1)) { newMode ->
                   owner.displayType = newMode
                   SharedPrefs.save { putInt("selected_type", owner.displayType) }
                   owner.refreshData()
               }
           }
           2 -> {
               (owner.findCachedView(R.id.ivDashboardAction) as AppCompatImageView).performClick()
           }
           3 -> DashboardFragment.onPrimaryActionClick(owner, view)
           4 -> DashboardFragment.onSecondaryActionClick(owner, view)
           else -> DashboardFragment.onOtherActionClick(owner, view)
       }
    }
}
