/*
 * Zero-argument callback that passes its held AddReminder to AddReminder.timeSetListener.
 */
package com.zaldetec.babyapp.ui.activites.reminders

internal class AddReminderSaveAction(private val activity: AddReminder) : () -> Unit {
    override fun invoke() {
        AddReminder.timeSetListener(activity)
    }
}
