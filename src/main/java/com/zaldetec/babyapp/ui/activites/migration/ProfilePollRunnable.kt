package com.zaldetec.babyapp.ui.activites.migration

/**
 * The delayed retry: checks the network and asks for the profile's migration status again.
 */
class ProfilePollRunnable(private val activity: MigrationProgressActivity) : Runnable {
    override fun run() {
        activity.onNetworkStateChanged()
    }
}
