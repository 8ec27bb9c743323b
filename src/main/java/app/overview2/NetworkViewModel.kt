package app.overview2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.bluetooth.BluetoothLiveData

/**
 * Every instance returns the same shared connectionReady object, so all observers see one state.
 */
class NetworkViewModel : ViewModel() {
    fun observeConnectivity(): LiveData<Boolean> = BluetoothLiveData.connectionReady

    val pumpSerialNumber: LiveData<String> get() = BluetoothLiveData.pumpSerialNumber
}
