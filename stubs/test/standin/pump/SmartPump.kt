// Stand-in for the smart pump (a Bluetooth LE device): shows itself to Robolectric's Bluetooth as "LSP" + serial,
// serves the pump's GATT service and answers each command of the app's PumpProtocol 250 ms after it is written,
// as the device does: run time in seconds since it was switched on, battery, power source, suction settings.
package standin.pump

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.bluetooth.BluetoothUuids
import org.robolectric.Shadows.shadowOf

class SmartPump(private val serial: String, private val address: String = "5C:F2:86:00:12:34") {
    private val handler = Handler(Looper.getMainLooper())
    private val reply = BluetoothGattCharacteristic(BluetoothUuids.WRITE_CHARACTERISTIC_UUID,
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
    private var gatt: BluetoothGatt? = null
    private var startedAt = 0L
    private var on = false
    var battery = 80
    var suction = 3

    fun switchOn() {
        on = true
        startedAt = SystemClock.elapsedRealtime()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName("LSP$serial")
        shadowOf(device).setGattConnectionInterceptor { connected(it) }
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).addScanResult(ScanResult(device, null, -50, 0))
    }

    /** Off, the pump drops the link and neither answers nor accepts a connection. */
    fun switchOff() {
        on = false
        gatt?.let { shadowOf(it).notifyDisconnection(address) }
    }

    private fun connected(gatt: BluetoothGatt) {
        if (!on) return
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
        val n = when (command[1].toInt()) {
            2 -> battery
            3 -> 1
            4 -> suction
            else -> ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()
        }
        reply.value = byteArrayOf((n shr 8).toByte(), n.toByte())
        shadowOf(gatt!!).readIncomingCharacteristic(reply)
    }
}
