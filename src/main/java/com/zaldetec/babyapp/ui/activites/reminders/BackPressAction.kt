/*
 * Zero-argument callback that triggers back navigation on its held AddReminder.
 */
package com.zaldetec.babyapp.ui.activites.reminders

internal class BackPressAction(private val activity: AddReminder) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
