/*
 * Shows the screen that waits for a Bluetooth pump connection. On creation it requests the
 * Bluetooth permissions, starts a countdown and a ripple animation, and observes
 * BluetoothLiveData.connectionReady. If that value turns true first, SmartPumpActivity opens and
 * this screen finishes. If the countdown ends first, a failure message and image appear and the
 * troubleshooting buttons are shown. Results of the location prompt come back through
 * onActivityResult, and the countdown is cancelled in onStop.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import kotlinx.android.synthetic.main.activity_ble_connection.*
import app.bluetooth.BluetoothLiveData
import app.pump.listeners.BleBackClickListener
import app.pump.listeners.BleTroubleshootNavListener
import app.util2.Utils
import app.util.AppUtils
import app.util.GpsChecker
import app.util.SharedPrefs

class BleConnectionActivity : BaseActivity() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Null when the intent has no extras; true when extras exist but lack the key.
     */
    val showTroubleshoot by lazy {
        intent?.extras?.getBoolean("show_troubleshoot", true)
    }

    // A shorter timeout is used right after the device was restarted
    val connectionTimer = object : CountDownTimer(
        if (SharedPrefs.getBoolean(
                "is_device_restarted",
                false
            )
        ) {
            // The restart flag is read when the activity object is constructed, before onCreate,
            // so the duration is fixed for each instance.
            SharedPrefs.save(DeviceRestartFlagSaver)
            10 * 1000L
        } else {
            60 * 1000L
        }, 1
    ) {
        // Ticks are requested every millisecond but ignored; only onFinish acts.
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            tv_message.text = getString(R.string.str_device_connection_failed)
            AppUtils.hideView(tvBleTurnOn)
            // pump_version defaults to 2, so with nothing saved the standard failure image is
            // used; only version 1 gets the _15 variant.
            iv_pump.setImageDrawable(
                ContextCompat.getDrawable(
                    this@BleConnectionActivity,
                    if (SharedPrefs.getInt(
                            "pump_version",
                            2
                        ) != 1
                    ) {
                        R.drawable.ic_connection_failed
                    } else {
                        R.drawable.ic_connection_failed_15
                    }
                )
            )
            // This stops and hides the ripple, moves the view to bias 0.03 and shows both
            // troubleshooting buttons.
            setConnectingState(connected = true)
        }
    }

    @Suppress("DEPRECATION")
    private fun setConnectingState(connected: Boolean) {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        if (connected) {
            // The transition animates only the move to the connected layout; the waiting layout is
            // applied without animation.
            TransitionManager.beginDelayedTransition(constraint_layout)
            ivBleRipple.stopRippleAnimation()
            AppUtils.hideView(ivBleRipple)
        } else {
            AppUtils.showView(ivBleRipple)
            ivBleRipple.startRippleAnimation()
        }

        val set = ConstraintSet()
        set.clone(constraint_layout)

        // A bias of 0.5 centres the view vertically, while 0.03 places it near the top.
        set.setVerticalBias(
            2131362337,
            if (connected) {
                0.03f
            } else
                0.5f
        )
        set.applyTo(constraint_layout)
        // Both branches show the buttons, so onCreate must hide them after calling this method.
        AppUtils.showView(mbTroubleshoot)
        AppUtils.showView(mbConnectivityProblem)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // On success only request 1010 re-runs the location check; other OK results do
            // nothing.
            if (requestCode == 1010) {
                GpsChecker.checkGpsAndPrompt(
                    this@BleConnectionActivity,
                    BluetoothEnableCallback(this@BleConnectionActivity)
                )

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Any cancelled result, whatever its request code, offers a choice: retry the location
            // prompt or leave the screen through onBackPressed.
            showAlertDialog(
                message = "Turn on location to connect with your smartpump",
                negativeButtonText = getString(R.string.str_explore_app),
                negativeButtonClickListener = {
                    onBackPressed()
                },
                positiveButtonClickListener = {
                    GpsChecker.checkGpsAndPrompt(
                        this@BleConnectionActivity,
                        BluetoothEnableCallback(this@BleConnectionActivity)
                    )
                }
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_connection)
        mbTroubleshoot.setOnClickListener(BleTroubleshootNavListener(this, 0))

        mbConnectivityProblem.setOnClickListener(BleTroubleshootNavListener(this, 1))
        setSupportActionBar(
            toolbar,
            true,
            0,
            null,
            0,
            false,
            0
        )
        toolbar.setNavigationOnClickListener(
            BleBackClickListener(
                this
            )
        )

        ivBleRipple.startRippleAnimation()

        // From Android 12 (API 31) scan and connect are runtime permissions, so they are added.
        // Older versions need only fine location for scanning.
        val requiredBlePermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            else arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )



        Utils.requestPermissions(
            supportFragmentManager, requiredBlePermissions,
            BlePermissionCallback(this)
        )
        tv_message.text = getString(R.string.smartpump_connect_message)
        // Once the pump answers, the session screen takes over.
        BluetoothLiveData.connectionReady.observe(this) { if (it == true) { openActivity(SmartPumpActivity::class.java); finish() } }
        // The countdown starts only here. Once onStop cancels it, returning to the screen does not
        // restart it.
        connectionTimer.start()
        setConnectingState(connected = false)
        // These hides must follow setConnectingState, which shows the buttons.
        AppUtils.hideView(mbTroubleshoot)
        AppUtils.hideView(mbConnectivityProblem)
        // With no saved pump_version the default 2 selects ic_smartpump_connect; only version 1
        // selects the _15 image.
        iv_pump.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (SharedPrefs.getInt(
                        "pump_version",
                        2
                    ) != 1
                ) {
                    R.drawable.ic_smartpump_connect
                } else {
                    R.drawable.ic_smartpump_connect_15
                }
            )
        )
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        connectionTimer.cancel()
    }

}
