/*
 * When invoked, this function object finishes the AddReminder screen through its save path.
 */
package com.zaldetec.babyapp.ui.activites.reminders

class ReminderDismissHandler(private val addReminder: AddReminder) : () -> Unit {
    override fun invoke() {
        addReminder.finishWithSave()
    }
}
