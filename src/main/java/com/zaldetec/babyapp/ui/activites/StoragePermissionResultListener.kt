/*
 * Receives the GPS check result. Only when GPS is enabled does it mark Bluetooth as enabled in
 * BluetoothController and then start the pump service; a disabled result does nothing.
 */
package com.zaldetec.babyapp.ui.activites

import app.bluetooth.BluetoothController
import app.util.GpsChecker.GpsListener

class StoragePermissionResultListener(private val activity: HomeActivity) : GpsListener {
    override fun onGpsStatusChanged(isEnabled: Boolean) {
        if (isEnabled) {
            BluetoothController.setBluetoothEnabled(true)
            BluetoothController.startPumpServiceWithDefault(activity)
        }
    }
}
