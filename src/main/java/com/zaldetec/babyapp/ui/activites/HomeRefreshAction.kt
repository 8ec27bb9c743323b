package com.zaldetec.babyapp.ui.activites

import util.openPlayStore

private class HomeRefreshAction(private val activity: HomeActivity) : Function0<Unit> {
    /**
     * Only calls openPlayStore with the given activity.
     */
    override fun invoke() {
        openPlayStore(activity)
    }
}
