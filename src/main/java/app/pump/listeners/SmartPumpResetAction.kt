/*
 * Runs a confirmed reset of SmartPumpActivity: it clears the elapsed counter and settings lock,
 * refreshes the time label, resets stored preferences, and restores the settings and save controls
 * before leaving for HomeActivity.
 */
package app.pump.listeners

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.util.formatDuration
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity
import app.util.AppUtils

class SmartPumpResetAction(private val activity: SmartPumpActivity) : () -> Unit {

    override fun invoke() {
        activity.isTwoMinComplete = 0
        activity.isSettingsLocked = false
        // This runs after the counter is zeroed, so it always shows formatDuration(0).
        activity.findViewById<TextView>(R.id.pump_time_value).text = formatDuration(activity.isTwoMinComplete)
        SmartPumpActivity.resetPumpPreferences(activity)
        AppUtils.showView(activity.findViewById<TextView>(R.id.tvChangePumpSettings))
        AppUtils.hideView(activity.findViewById<Group>(R.id.gpSave))
        // HomeActivity is requested before finish, so the activity closes only after navigation
        // has been started.
        activity.navigate(HomeActivity::class.java)
        activity.finish()
    }
}
