/*
 * Packages the activity's delete submission as a no-argument callback for a dialog.
 */
package com.zaldetec.babyapp.ui.activites.water

internal class ClearWaterLogAction(
    private val activity: LogWaterActivity
) : () -> Unit {

    override fun invoke() {
        LogWaterActivity.submitDeleteEvent(this.activity)
    }
}
