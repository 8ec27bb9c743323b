/*
 * Zero-argument callback that passes its held AddReminder to AddReminder.updateReminder.
 */
package com.zaldetec.babyapp.ui.activites.reminders

internal class AddReminderUpdateAction(private val activity: AddReminder) : () -> Unit {
    override fun invoke() {
        AddReminder.updateReminder(activity)
    }
}
