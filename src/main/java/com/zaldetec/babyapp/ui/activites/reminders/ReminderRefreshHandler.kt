/*
 * Each call to this function object opens the AddReminder date picker.
 */
package com.zaldetec.babyapp.ui.activites.reminders

class ReminderRefreshHandler(private val addReminder: AddReminder) : () -> Unit {
    override fun invoke() {
        addReminder.showDatePicker()
    }
}
