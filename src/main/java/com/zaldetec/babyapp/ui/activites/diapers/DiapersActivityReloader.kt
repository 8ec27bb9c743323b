/*
 * Holds a DiapersActivity and calls its callSuperOnBackPressed each time it is invoked.
 */
package com.zaldetec.babyapp.ui.activites.diapers

internal class DiapersActivityReloader(private val activity: DiapersActivity) : () -> Unit {
    override fun invoke() {
        activity.callSuperOnBackPressed()
    }

}
