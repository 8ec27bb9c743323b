package app.ui.handlers

import android.view.View
import androidx.lifecycle.Observer
import app.util.SharedPrefs
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

/**
 * BaseActivity's observers: the toolbar's Bluetooth icon shows while the pump connection is ready,
 * and a pump serial number that the pump reports is kept as the associated pump.
 */
class ActivityObserver(private val activity: BaseActivity) {
    fun onNetworkStatusObtained() = Observer<Boolean> { ready ->
        activity.findViewById<View>(R.id.ivBle)?.visibility = if (ready == true) View.VISIBLE else View.GONE
    }

    // A new observer per activity: the pump serial LiveData is shared by every screen.
    fun onPumpSerialAvailable() = object : Observer<String> {
        override fun onChanged(serial: String?) {
            if (!serial.isNullOrEmpty()) SharedPrefs.save { putString("pump_sl_no", serial) }
        }
    }
}
