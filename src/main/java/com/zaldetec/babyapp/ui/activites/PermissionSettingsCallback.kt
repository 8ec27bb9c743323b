/*
 * Only the confirm choice of a permission prompt does anything. It opens this app's details page
 * in system Settings, addressed by a package URI built from the activity's package name. Cancel
 * and denial are ignored.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zaldetec.babyapp.SelectionListener

class PermissionSettingsCallback(private val activity: HomeActivity) : SelectionListener {

    override fun onCancel() {
        // Not used
    }

    override fun onConfirm() {
        activity.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
        )
    }

    override fun onSelected(deniedPermissionList: java.util.ArrayList<String>) {
        // Not used
    }
}
