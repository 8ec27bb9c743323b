/*
 * Starts and stops a foreground service by sending it intents, and switches the Bluetooth adapter
 * on or off. Starting first sets the service's notification flag, then sends an intent carrying
 * the serial number extra. Stopping sends an intent with a stop action and then cancels
 * notification 100.
 */
package app.bluetooth

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.bluetooth.BluetoothService

object BluetoothController {

    fun startPumpService(
        activity: AppCompatActivity,
        useCustomNotification: Boolean = true,
        pumpSerialNumber: String? = null
    ) {
        BluetoothService.setUseCustomNotification(useCustomNotification)
        val intent = Intent(activity, BluetoothService::class.java)

        // The extra is put even when null, which is what startPumpServiceWithDefault passes.
        intent.putExtra("pump_sl_no", pumpSerialNumber)

        ContextCompat.startForegroundService(
            activity,
            intent
        )
    }

    /** Starts the service for the saved serial number (pump_sl_no). */
    fun startPumpServiceWithDefault(activity: AppCompatActivity, useCustomNotification: Boolean = true) =
        startPumpService(activity, useCustomNotification)

    fun stopPumpService(activity: AppCompatActivity) {
        val intent = Intent(activity, BluetoothService::class.java)
        // Stopping goes through the same start call, so only this action tells the request apart
        // from one sent by startPumpService.
        intent.action = "com.zaldetec.babyapp.action.stopforeground"
        ContextCompat.startForegroundService(
            activity,
            intent
        )
        (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(100)
    }

    @SuppressLint("MissingPermission")
    fun setBluetoothEnabled(enabled: Boolean) {
        // The adapter is looked up from the application context, so no activity is needed here.
        val adapter = (ContextCompat.getSystemService(ZaldetecApp.getAppContext(), BluetoothManager::class.java) as BluetoothManager).adapter

        if (enabled) {
            adapter.enable()
        } else {
            adapter.disable()
        }
    }
}
