/*
 * Signs the user out. It runs an analytics call, clears the pump registration input, and removes
 * the stored user, first-baby and pump-serial preferences. It then stops the pump service and
 * navigates to sign-in last, after all clearing is done.
 */
package com.zaldetec.babyapp.ui.activites.settings

import app.bluetooth.BluetoothController
import app.util.AnalyticsTracker
import app.util.SharedPrefs

class SettingsSignOutAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.withAnalytics(AnalyticsNoOpLoggerA)
        activity.mNetworkViewModel.setRegisterPumpInput(null)
        SharedPrefs.edit(ClearUserIdEditor)
        SharedPrefs.edit(ClearFirstBabyIdEditor)
        SharedPrefs.edit(PumpSerialClearEditor)
        BluetoothController.stopPumpService(activity)
        activity.navigateToSignIn()
    }
}
