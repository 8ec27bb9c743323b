/*
 * Callback with no arguments that calls launchSettings on the activity it holds.
 */
package com.zaldetec.babyapp.ui.activites.settings

internal class SettingsActivityAction(private val activity: SettingsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.launchSettings()
    }
}
