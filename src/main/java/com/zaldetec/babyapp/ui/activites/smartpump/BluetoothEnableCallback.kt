/*
 * Runs after the GPS check: with GPS on it asks BluetoothController to enable Bluetooth and start
 * the pump service, and starts connectionTimer only when showTroubleshoot is true (null counts as
 * not); GPS off does nothing.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import app.bluetooth.BluetoothController
import app.util.GpsChecker

class BluetoothEnableCallback(
    private val activity: BleConnectionActivity
) : GpsChecker.GpsListener {

    override fun onGpsStatusChanged(enabled: Boolean) {
        if (enabled) {
            BluetoothController.setBluetoothEnabled(true)
            BluetoothController.startPumpServiceWithDefault(activity, true)
            if (activity.showTroubleshoot == true) {
                activity.connectionTimer.start()
            }
        }
    }
}
