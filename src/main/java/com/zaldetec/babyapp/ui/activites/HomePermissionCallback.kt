/*
 * Handles the outcome of a permission request made from HomeActivity. On cancel it moves on to the
 * GPS check, whose result StoragePermissionResultListener handles. On confirm or on a denied list
 * it shows a toast and clears the activity's isPermissionCheckEnabled flag.
 */
package com.zaldetec.babyapp.ui.activites

import app.util.GpsChecker
import app.util.AppUtils.showStyledToastWithDefault
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SelectionListener

class HomePermissionCallback(private val activity: HomeActivity) : SelectionListener {

    override fun onCancel() {
        GpsChecker.checkGpsAndPrompt(activity, StoragePermissionResultListener(activity))
    }

    override fun onConfirm() {
        showStyledToastWithDefault(
            activity,
            activity.getString(R.string.alert_allow_permission_from_settings)
        )
        // The flag is cleared here and in onSelected, but not on the cancel path.
        activity.isPermissionCheckEnabled = false
    }

    override fun onSelected(deniedPermissionList: java.util.ArrayList<String>) {
        showStyledToastWithDefault(
            activity,
            activity.getString(R.string.alert_permission_required)
        )
        activity.isPermissionCheckEnabled = false
    }
}
