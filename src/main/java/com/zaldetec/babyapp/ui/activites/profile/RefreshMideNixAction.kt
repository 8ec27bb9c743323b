/*
 * Wraps the activity's submitBaby call as a function value that takes no parameters.
 */
package com.zaldetec.babyapp.ui.activites.profile

internal class RefreshMideNixAction(private val activity: MideNixActivity) : () -> Unit {
    override fun invoke() {
        activity.submitBaby()
    }
}
