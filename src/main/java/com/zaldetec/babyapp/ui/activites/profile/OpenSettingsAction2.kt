/*
 * Function object that launches SettingsActivity from the given MideNixActivity, then finishes
 * that activity so it leaves the back stack.
 */
package com.zaldetec.babyapp.ui.activites.profile

import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

internal class OpenSettingsAction2(
        private val activity: MideNixActivity
) : () -> Unit {
    override fun invoke() {
        //open settings
        activity.launchActivity(SettingsActivity::class.java)
        
        //close current screen
        activity.finish()
    }
}
