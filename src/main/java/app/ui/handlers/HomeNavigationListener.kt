package app.ui.handlers

import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.dashboard.DashboardFragment
import app.dashboard.HistoryFragment
import app.dashboard.MoreFragment
import app.dashboard.WebViewFragment
import app.util.AppUtils
import app.util.getAppVersionCode
import app.util.getRemoteConfig
import app.util.replaceFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.ForceUpdateActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity

/** kind 0: bottom tabs; 1: Remote Config fetched; 2: Play update info (offers a flexible update). */
class HomeNavigationListener(private val activity: HomeActivity, private val kind: Int) :
    BottomNavigationView.OnNavigationItemSelectedListener, OnCompleteListener<Boolean>, OnSuccessListener<AppUpdateInfo> {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: Fragment = when (item.itemId) {
            R.id.history -> HistoryFragment()
            R.id.shop -> WebViewFragment.newInstance(activity.getString(R.string.webshop_url))
            R.id.more -> MoreFragment()
            else -> DashboardFragment()
        }
        activity.replaceFragment(R.id.flHome, fragment, true)
        activity.supportFragmentManager.executePendingTransactions()
        // The add button and the sessions banner belong to the dashboard only.
        if (item.itemId == R.id.home) {
            activity.updateSessionBar()
        } else {
            activity.findViewById<FloatingActionButton>(R.id.fab).hide()
            AppUtils.hideView(activity.findViewById<View>(R.id.sessionLayout))
        }
        return true
    }

    override fun onComplete(task: Task<Boolean>) {
        val remoteConfig = getRemoteConfig()
        if (task.isSuccessful && remoteConfig.getBoolean("android_show_force_update_screen") &&
            remoteConfig.getLong("android_force_update_version") > activity.getAppVersionCode()) {
            activity.launchActivity(ForceUpdateActivity::class.java)
        }
    }

    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 1211)
        }
    }
}
