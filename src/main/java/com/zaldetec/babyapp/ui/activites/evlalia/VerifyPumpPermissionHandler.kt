/*
 * Handles the three outcomes of a permission selection prompt for a VerifyPumpActivity. The
 * confirm and selected outcomes only show styled toasts. The cancel outcome instead prompts for
 * GPS, enables Bluetooth and starts the pump service.
 */
package com.zaldetec.babyapp.ui.activites.evlalia

import app.bluetooth.BluetoothController
import app.util.AppUtils
import app.util.GpsChecker
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SelectionListener

class VerifyPumpPermissionHandler(val activity: VerifyPumpActivity) : SelectionListener {
    override fun onConfirm() {
        AppUtils.showStyledToastWithDefault(
            activity,
            activity.getString(R.string.alert_allow_permission_from_settings)
        )
    }

    override fun onCancel() {
        GpsChecker.checkGpsAndPrompt(activity, object : GpsChecker.GpsListener {
            override fun onGpsStatusChanged(enabled: Boolean) {
            }
        })
        BluetoothController.setBluetoothEnabled(true)

        // The serial number is read from the launching intent's extras and is null when there are
        // no extras or the key is absent.
        BluetoothController.startPumpService(
            activity,
            false,
            activity.intent.extras?.getString("pump_sl_num")
        )
    }

    override fun onSelected(deniedPermissionList: ArrayList<String>) {
        AppUtils.showStyledToastWithDefault(
            activity,
            activity.getString(R.string.alert_permission_required)
        )
    }
}
