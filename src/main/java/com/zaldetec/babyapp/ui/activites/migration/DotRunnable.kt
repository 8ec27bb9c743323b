package com.zaldetec.babyapp.ui.activites.migration

import kotlin.jvm.internal.Ref

/**
 * Highlights the dot at the counter and moves the counter on; runs on the UI thread.
 */
class DotRunnable(private val activity: MigrationProgressActivity, private val counter: Ref.IntRef) : Runnable {
    override fun run() {
        activity.showActiveDot(counter.element++)
    }
}
