/*
 * Handles a permission request's outcome the same way as HomePermissionCallback: cancel continues
 * to the GPS check, while confirm and denial only show a toast. Unlike that class, it never
 * changes isPermissionCheckEnabled, so the activity keeps its current value.
 */
package com.zaldetec.babyapp.ui.activites

import app.util.GpsChecker
import app.util.AppUtils.showStyledToastWithDefault
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SelectionListener

class HomePermissionCallbackAlt(
    private val activity: HomeActivity
) : SelectionListener {
    override fun onSelected(deniedPermissionList: ArrayList<String>) {
        showStyledToastWithDefault(
            activity,
            activity.getString(R.string.alert_permission_required)
        )
    }

    override fun onCancel() {
        GpsChecker.checkGpsAndPrompt(
            activity,
            StoragePermissionResultListener(activity)
        )
    }

    override fun onConfirm() {
        showStyledToastWithDefault(
            activity,
            activity.getString(R.string.alert_allow_permission_from_settings)
        )
    }
}
