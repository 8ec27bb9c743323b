/*
 * Handles a save request on the AddReminder screen, with separate paths for a true and a false
 * flag. Both paths hide the keyboard first. They use the network only when it is available and the
 * baby record id is non-empty. In that case they set a start or save retry action before pushing
 * the record id to the view model. Otherwise they finish locally, either with the reminder or
 * through the retry path.
 */
package com.zaldetec.babyapp.ui.activites.reminders

class ReminderToggleHandler(private val addReminder: AddReminder) : (Boolean) -> Unit {
    override fun invoke(isUpdate: Boolean) {
        if (isUpdate) {
            addReminder.hideKeyboard()
            if (addReminder.isNetworkAvailable() && addReminder.babyRecordId != "") {
                addReminder.retryAction = AddReminderStartAction(addReminder)
                addReminder.mNetworkViewModel.setBabyRecordId(addReminder.babyRecordId)
            } else {
                addReminder.finishWithReminder()
            }
        } else {
            addReminder.hideKeyboard()
            if (addReminder.isNetworkAvailable() && addReminder.babyRecordId != "") {
                addReminder.retryAction = AddReminderSaveAction(addReminder)
                addReminder.mNetworkViewModel.setBabyRecordId(addReminder.babyRecordId)
            } else {
                addReminder.finishWithRetry()
            }
        }
    }
}
