/*
 * Locks the screen's controls and back navigation, then takes an online or an offline path
 * depending on network availability.
 */
package com.zaldetec.babyapp.ui.activites.profile

internal class DeleteBabyAction2(private val activity: MideNixActivity) : () -> Unit {
    override fun invoke() {
        activity.setControlsEnabled(false)
        activity.setCanGoBack(false)
        if (activity.isNetworkAvailable()) {
            activity.showIdleState()
            activity.setRetryAction(
                DeleteBabyAction(activity)
            )
            // babyId must be non-null on this path because the !! throws on null, while the
            // offline path below falls back to an empty string.
            activity.networkViewModel.setBabyRecordId(activity.babyId!!)
            return
        }
        activity.showDialog(activity.getString(2131886148))
        activity.deleteBabyViewModel.fetchNotifications(activity, activity.babyId ?: "")
    }
}
