/*
 * Zero-argument callback that forwards each invocation to the activity's handleBottleAction.
 */
package com.zaldetec.babyapp.ui.activites.bottle

internal class BottleActionCallback(private val activity: LogBottleActivity) : Function0<Unit> {
    override fun invoke() {
        activity.handleBottleAction()
    }
}
