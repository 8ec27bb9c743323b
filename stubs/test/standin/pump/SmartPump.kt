// Stand-in for the smart pump (a Bluetooth LE device): shows itself to Robolectric's Bluetooth as "LSP" + serial,
// serves the pump's GATT service and answers each command of the app's PumpProtocol 250 ms after it is written,
// as the device does: run time in seconds since it was switched on (two bytes), battery level 0-6 (one byte),
// power source (one byte: 0 its battery, 1 mains) and suction settings (0x00FD0400 + level - 1, four bytes).
// Switched off, it fails a connection attempt after 30 s as the Bluetooth stack does (GATT_CONNECTION_TIMEOUT).
package standin.pump

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.bluetooth.BluetoothUuids
import org.robolectric.Shadows.shadowOf

class SmartPump(private val serial: String, val address: String = "5C:F2:86:00:12:34") {
    private val handler = Handler(Looper.getMainLooper())
    private val reply = BluetoothGattCharacteristic(BluetoothUuids.WRITE_CHARACTERISTIC_UUID,
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
    private var gatt: BluetoothGatt? = null
    private var startedAt = 0L
    private var on = false
    /** Battery level 0 (empty) to 6 (full), suction level 1 to 8, and whether it runs on mains. */
    var battery = 6
    var suction = 3
    var onMains = false

    fun switchOn() {
        on = true
        startedAt = SystemClock.elapsedRealtime()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName("LSP$serial")
        shadowOf(device).setGattConnectionInterceptor { connected(it) }
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).addScanResult(ScanResult(device, null, -50, 0))
    }

    /** Off, the pump drops the link and neither answers nor accepts a connection (the attempt times out). */
    fun switchOff() {
        on = false
        gatt?.let { shadowOf(it).notifyDisconnection(address) }
    }

    private fun connected(gatt: BluetoothGatt) {
        if (!on) {
            handler.postDelayed({ if (!shadowOf(gatt).isClosed) shadowOf(gatt).gattCallback.onConnectionStateChange(
                gatt, BluetoothGatt.GATT_CONNECTION_TIMEOUT, BluetoothProfile.STATE_DISCONNECTED) }, 30000)
            return
        }
        this.gatt = gatt
        val command = object : BluetoothGattCharacteristic(BluetoothUuids.NOTIFY_CHARACTERISTIC_UUID,
            PROPERTY_WRITE, PERMISSION_WRITE) {
            override fun setValue(value: ByteArray?): Boolean {
                reply.value = null
                value?.let { handler.postDelayed({ answer(it) }, 250) }
                return super.setValue(value)
            }
        }
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(BluetoothUuids.SERVICE_UUID,
            BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(command); addCharacteristic(reply) })
        handler.post { shadowOf(gatt).notifyConnection(address) }
    }

    private fun answer(command: ByteArray) {
        if (!on) return
        val seconds = ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()
        reply.value = when (command[1].toInt()) {
            2 -> byteArrayOf(battery.toByte())
            3 -> byteArrayOf(if (onMains) 1 else 0)
            4 -> byteArrayOf(0, 0xFD.toByte(), 4, (suction - 1).toByte())
            else -> byteArrayOf((seconds shr 8).toByte(), seconds.toByte())
        }
        shadowOf(gatt!!).readIncomingCharacteristic(reply)
    }
}
