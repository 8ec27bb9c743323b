/*
 * Picks the next step from the QR code scanning screen. clickId 0 hands the click and its view to
 * QRCodeScanningActivity.handleClick, and every other value logs the manual entry event and opens
 * manual code entry.
 */
package app.evlalia.listeners

import android.os.Bundle
import android.view.View
import app.util.AnalyticsTracker
import com.zaldetec.babyapp.ui.activites.evlalia.ManualQRCodeActivity
import com.zaldetec.babyapp.ui.activites.evlalia.QRCodeScanningActivity

/**
 * [QRCodeScanningClickListener] handles the clicks of the QR code scanning screen; [clickId]
 * selects the action.
 */
class QRCodeScanningClickListener(val activity: QRCodeScanningActivity, val clickId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (clickId) {
            0 -> {
                QRCodeScanningActivity.handleClick(activity, v)
            }

            else -> {
                // Forwards the settings_add_smartpump flag so that ManualQRCodeActivity receives
                // it too. It is false when the launching intent has no extras or lacks the key.
                var bundle = Bundle()

                bundle.putBoolean(
                    "settings_add_smartpump",
                    activity.intent.extras?.getBoolean("settings_add_smartpump")
                        ?: false
                )

                AnalyticsTracker.log(ManualCodeEnterLogger)

                activity.launchActivity(ManualQRCodeActivity::class.java, bundle)
            }
        }

    }

}
