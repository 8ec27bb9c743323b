/*
 * On each timer tick, resets the shared counter to zero once it reaches the active icon count,
 * then posts a DotRunnable to the UI thread.
 */
package com.zaldetec.babyapp.ui.activites.migration

import java.util.TimerTask
import kotlin.jvm.internal.Ref

class DotRotationTask(
    private val counter: Ref.IntRef,
    private val activity: MigrationProgressActivity
) : TimerTask() {

    override fun run() {
        if (counter.element == activity.getActiveDotIcons().size) {
            counter.element = 0
        }
        activity.runOnUiThread(DotRunnable(activity, counter))
    }
}
