/*
 * Handles clicks on the start-session screen. Type 0 leaves the screen, and any other type hands
 * the clicked view to StartSessionActivity.onStartClick.
 */
package app.ui.clicks

import android.view.View
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

class StartSessionClickListener(
    private val activity: StartSessionActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A missing intent or missing extras count as false, which leads to HomeActivity.
                val isSettingsSmartpump =
                    activity.intent?.extras?.getBoolean("settings_add_smartpump") ?: false
                if (isSettingsSmartpump) {
                    // Unlike the HomeActivity branch, this path does not finish the current
                    // screen.
                    activity.launchActivity(SettingsActivity::class.java, null)
                } else {
                    activity.launchActivityAndFinish(HomeActivity::class.java, null)
                }
            }
            else -> {
                StartSessionActivity.onStartClick(activity, view)
            }
        }
    }
}
