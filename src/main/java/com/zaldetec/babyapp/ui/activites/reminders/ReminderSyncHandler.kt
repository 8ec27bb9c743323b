/*
 * When online, it installs a dismiss-and-save retry action and pushes the current baby record id
 * to the network view model. When offline, it saves and finishes at once.
 */
package com.zaldetec.babyapp.ui.activites.reminders

class ReminderSyncHandler(private val addReminder: AddReminder) : () -> Unit {
    override fun invoke() {
        if (addReminder.isNetworkAvailable()) {
            val dismissHandler = ReminderDismissHandler(addReminder)
            addReminder.retryAction = dismissHandler
            addReminder.mNetworkViewModel.setBabyRecordId(addReminder.babyRecordId)
        } else {
            addReminder.finishWithSave()
        }
    }
}
