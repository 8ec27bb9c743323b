/*
 * Second zero-argument callback; each invocation also calls the activity's handleBottleAction.
 */
package com.zaldetec.babyapp.ui.activites.bottle

internal class BottleActionSecondCallback(private val activity: LogBottleActivity) : Function0<Unit> {
    override fun invoke() {
        activity.handleBottleAction()
    }
}
