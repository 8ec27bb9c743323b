package app.bluetooth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Process-wide pump and Bluetooth state. Setters use postValue, so they may be called from any
 * thread. Observers get the value later on the main thread, and quick successive posts may be
 * merged so that only the last one is delivered.
 */
object BluetoothLiveData {

    /**
     * The current pump level.
     */
    private val pumpLevelData = MutableLiveData<Int>()

    /**
     * The current pump status code.
     */
    private val pumpStatusCodeData = MutableLiveData<Int>()

    /**
     * Current Bluetooth enabled state.
     */
    private val bluetoothEnabledData = MutableLiveData<Boolean>()

    /**
     * The current Pump Session ID.
     */
    private val pumpSessionIdData = MutableLiveData<Int?>()

    /**
     * A flag to indicate that a Bluetooth connection is ready or not.
     */
    private val connectionReadyData = MutableLiveData<Boolean>()

    /**
     * The last value posted to [connectionReadyData], including a post still pending.
     */
    private var lastPostedConnectionReady: Boolean? = null

    /**
     * Whether the pump is connected or not.
     */
    private val connectedData = MutableLiveData<Boolean>()

    /**
     * The current pump serial number.
     */
    private val pumpSerialNumberData = MutableLiveData<String>()


    val connected: LiveData<Boolean> = connectedData

    val pumpSessionId: LiveData<Int?> = pumpSessionIdData

    val connectionReady: LiveData<Boolean> = connectionReadyData

    val bluetoothEnabled: LiveData<Boolean> = bluetoothEnabledData

    val pumpStatusCode: LiveData<Int> = pumpStatusCodeData

    val pumpLevel: LiveData<Int> = pumpLevelData

    val pumpSerialNumber: LiveData<String> = pumpSerialNumberData


    fun setConnected(connected: Boolean) {
        connectedData.postValue(connected)
    }

    fun setPumpSessionId(pumpSessionId: Int?) {
        pumpSessionIdData.postValue(pumpSessionId)
    }

    fun setConnectionReady(ready: Boolean) {
        // The first call always posts, because the last posted value starts as null. The check reads
        // the last posted value, which includes a post still pending.
        synchronized(this) {
            if (ready != lastPostedConnectionReady) {
                lastPostedConnectionReady = ready
                connectionReadyData.postValue(ready)
            }
        }
    }

    fun setBluetoothEnabledValue(enabled: Boolean) {
        bluetoothEnabledData.postValue(enabled)
    }

    fun setPumpStatusCode(statusCode: Int) {
        pumpStatusCodeData.postValue(statusCode)
    }

    fun setPumpLevel(level: Int) {
        pumpLevelData.postValue(level)
    }


}
