/*
 * Zero-argument callback that passes its held AddReminder to AddReminder.retryAction.
 */
package com.zaldetec.babyapp.ui.activites.reminders

internal class AddReminderStartAction(private val activity: AddReminder) : () -> Unit {
    override fun invoke() {
        AddReminder.retryAction(activity)
    }
}
