/*
 * Answers the permission dialog on the BLE connection screen: confirming or reporting denied
 * permissions only shows a toast, while cancelling goes on to the GPS check, whose outcome is
 * handled by BluetoothEnableCallback.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import app.util.GpsChecker
import app.util.showStyledToastWithDefault
import com.zaldetec.babyapp.SelectionListener
import com.zaldetec.babyapp.R

class BlePermissionCallback(
    private val activity: BleConnectionActivity
) : SelectionListener {

    override fun onConfirm() {
        activity.showStyledToastWithDefault(
            activity.getString(R.string.alert_enable_permission_from_settings))
    }

    override fun onCancel() {
        GpsChecker.checkGpsAndPrompt(
            activity,
            BluetoothEnableCallback(activity)
        )
    }

    override fun onSelected(deniedPermissionList: ArrayList<String>) {
        activity.showStyledToastWithDefault(
            activity.getString(R.string.alert_permission_required)
        )
    }
}
