/*
 * Responds to a GPS status report: once location is on, it turns Bluetooth on and starts the pump
 * service for the activity, and if location is off it does nothing.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import app.bluetooth.BluetoothController
import app.util.GpsChecker

class PermissionRequestCallback(private val activity: SmartPumpActivity) : GpsChecker.GpsListener {
    override fun onGpsStatusChanged(isOn: Boolean) {
        if (isOn) {
            BluetoothController.setBluetoothEnabled(true)
            BluetoothController.startPumpServiceWithDefault(activity, true)
        }
    }
}
