/*
 * When invoked, calls the activity's openPlayStore extension.
 */
package com.zaldetec.babyapp.ui.activites

import app.util.openPlayStore

internal class HomeRefreshAction(private val activity: HomeActivity) : Function0<Unit> {
    override fun invoke() {
        activity.openPlayStore()
    }
}
