/*
 * Function object that, when invoked, calls callSuperOnBackPressed on its DiapersActivity.
 */
package com.zaldetec.babyapp.ui.activites.diapers

internal class DiapersActivityInvoker(private val activity: DiapersActivity) : () -> Unit {
    override fun invoke() {
        activity.callSuperOnBackPressed()
    }

}
