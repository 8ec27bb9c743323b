/*
 * Acts on the Boolean result of pump verification. kind 0 passes the result, null included, to
 * VerifyPumpActivity.handleVerifyResult. Any other kind logs a new user event and opens
 * DemoBleConnectionActivity, but only on success.
 */
package app.evlalia.listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import app.util.AnalyticsTracker
import com.zaldetec.babyapp.ui.activites.evlalia.VerifyPumpActivity
import com.zaldetec.babyapp.ui.activites.tutorial.DemoBleConnectionActivity

/**
 * [VerifyPumpObserver] reacts to the pump verification result; [kind] selects the handling.
 */
class VerifyPumpObserver(val activity: VerifyPumpActivity, val kind: Int): Observer<Boolean> {

    override fun onChanged(t: Boolean?) {

        when (kind) {
            0 -> {
                VerifyPumpActivity.handleVerifyResult(activity, t)
            }

            else -> {
                // In this branch a null result throws NullPointerException, and false does
                // nothing: it logs no event and launches no screen.
                if (t!!) {
                    AnalyticsTracker.log(NewUserConnectedLogger)

                    var bundle = Bundle()

                    bundle.putBoolean("show_demo", true)

                    // settings_add_smartpump and pump_sl_num are copied from the launching intent.
                    // A missing serial is stored as a null string.
                    bundle.putBoolean("settings_add_smartpump",
                        activity.intent?.extras?.getBoolean("settings_add_smartpump") ?: false)

                    bundle.putString(
                        "pump_sl_num",
                        activity.intent.extras?.getString("pump_sl_num")
                    )

                    activity.launchActivity(DemoBleConnectionActivity::class.java, bundle)
                }
            }
        }

    }
}
