/*
 * Function object that, when online, asks the activity's mDeleteBabyViewModel to
 * fetchNotifications for babyId, or for an empty string when it is null. When offline it opens the
 * connectivity panel on Android 10 and later, or otherwise shows the network-settings dialog.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.content.Intent
import android.provider.Settings
import com.zaldetec.babyapp.R

internal class DeleteBabyAction(private val activity: MideNixActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isNetworkAvailable()) {
            activity.mDeleteBabyViewModel.fetchNotifications(activity, activity.babyId ?: "")
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                activity.startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
            } else {
                activity.showMessageDialog(activity.getString(R.string.error_linkNetworkSettings))
            }
        }
    }
}
