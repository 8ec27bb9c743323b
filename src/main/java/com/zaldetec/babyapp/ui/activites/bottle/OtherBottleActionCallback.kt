/*
 * Zero-argument callback that forwards each invocation to the activity's handleOtherBottleAction.
 */
package com.zaldetec.babyapp.ui.activites.bottle

internal class OtherBottleActionCallback(private val activity: LogBottleActivity) : Function0<Unit> {
    override fun invoke() {
        activity.handleOtherBottleAction()
    }
}
