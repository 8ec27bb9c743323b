/*
 * Wraps a DiapersActivity as a no-argument function; invoking it runs DiapersActivity.saveDiaperOf
 * on that activity.
 */
package com.zaldetec.babyapp.ui.activites.diapers

internal class DiapersActivityInvoker2 : () -> Unit {
    private val activity: DiapersActivity

    constructor(activity: DiapersActivity) : super() {
        this.activity = activity
    }

    override fun invoke() {
        DiapersActivity.saveDiaperOf(activity)
    }
}
