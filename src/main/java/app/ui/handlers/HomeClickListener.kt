package app.ui.handlers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import app.dialog.BabySelectSheetFragment
import app.overview2.BabyTrackerViewModel
import app.overview2.StateViewModel
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

/** Home's clicks: 0 add (FAB), 1 settings, 2 sync, 3/4 the app-bar sides, 5 restart after an update. */
class HomeClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> BabySelectSheetFragment().show(activity.supportFragmentManager, "baby_select_sheet")
            1 -> activity.launchActivity(SettingsActivity::class.java)
            2 -> if (activity.isNetworkAvailable()) {
                ViewModelProviders.of(activity).get(StateViewModel::class.java).setEnabled(true)
                ViewModelProviders.of(activity).get(BabyTrackerViewModel::class.java).refreshData()
                activity.showStyledToast(activity.getString(R.string.sync_started), Toast.LENGTH_SHORT)
            } else {
                activity.showStyledToast(activity.getString(R.string.txt_no_internet), Toast.LENGTH_SHORT)
            }
            3 -> activity.findViewById<View>(R.id.ivAppBarSync).performClick()
            4 -> activity.findViewById<View>(R.id.ivAppBarSettings).performClick()
            else -> activity.appUpdateManager.completeUpdate()
        }
    }
}
