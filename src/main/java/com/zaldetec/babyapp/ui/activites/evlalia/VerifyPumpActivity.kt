package com.zaldetec.babyapp.ui.activites.evlalia

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.bluetooth.BluetoothLiveData
import app.callback.ViewClickListener
import app.evlalia.listeners.VerifyPumpObserver
import app.util.SharedPrefs
import app.util2.Utils
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

/**
 * Looks for the pump with the given serial number (extra pump_sl_num) over Bluetooth for 60 s;
 * once it answers, VerifyPumpObserver moves on to registering it.
 */
class VerifyPumpActivity : BaseActivity() {

    private val countdown by lazy { PumpConnectCountdownTimer(this) }

    companion object {
        @JvmStatic
        fun handleVerifyResult(activity: VerifyPumpActivity, found: Boolean?) {
            if (found == true) {
                activity.countdown.cancel()
                activity.findViewById<TextView>(R.id.txt_pump_search).text = activity.getString(R.string.pump_found)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_pump)
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(currentTitle = getString(R.string.title_verify_pump))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvEnterCodeManually).setOnClickListener(ViewClickListener(this))
        findViewById<TextView>(R.id.btnBack).setOnClickListener { onBackPressed() }
        // A new pump: the saved address of an earlier one must not be used.
        SharedPrefs.edit { remove("mac") }
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        ) else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        Utils.requestPermissions(supportFragmentManager, permissions, VerifyPumpPermissionHandler(this))
        BluetoothLiveData.connectionReady.observe(this, VerifyPumpObserver(this, 0))
        BluetoothLiveData.connectionReady.observe(this, VerifyPumpObserver(this, 1))
        countdown.start()
    }

    override fun onStop() {
        super.onStop()
        countdown.cancel()
    }
}
