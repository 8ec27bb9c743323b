/*
 * Zero-argument callback that passes its held AddReminder to AddReminder.refreshReminder.
 */
package com.zaldetec.babyapp.ui.activites.reminders

internal class AddReminderRefreshAction(private val reminder: AddReminder) : () -> Unit {
    override fun invoke() {
        AddReminder.refreshReminder(reminder)
    }
}
