/*
 * Handles the outcomes of a permission request: the selected and confirm outcomes show a toast,
 * and cancel moves on to the GPS check.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SelectionListener
import app.util.AppUtils
import app.util.GpsChecker

class SmartPumpPermissionCallback(private val activity: SmartPumpActivity) : SelectionListener {
    override fun onSelected(deniedPermissionList: ArrayList<String>) {
        AppUtils.showStyledToastWithDefault(activity, activity.getString(R.string.alert_permission_required))
    }

    /**
     * Cancel opens the GPS prompt, and its callback turns Bluetooth on and starts the pump service
     * once location is on.
     */
    override fun onCancel() {
        GpsChecker.checkGpsAndPrompt(activity, PermissionRequestCallback(activity))
    }

    override fun onConfirm() {
        AppUtils.showStyledToastWithDefault(activity, activity.getString(R.string.alert_allow_permission_from_settings))
    }
}
