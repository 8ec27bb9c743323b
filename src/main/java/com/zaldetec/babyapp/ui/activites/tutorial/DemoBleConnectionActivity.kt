/*
 * Registers the pump serial number that the launching intent carries through the view model, then
 * reacts to the result. onCreate has to create the view model before it calls registerPump and
 * observes registerPumpLiveData. Each result goes to handleConnectionState. That method either
 * shows a cloud error dialog, or stores the serial, logs the connection event and moves on to the
 * session screen with a demo flag.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.util.AnalyticsTracker
import app.util.SharedPrefs
import app.overview2.BabyTrackerViewModel

class DemoBleConnectionActivity : BaseActivity() {

    /**
     * Read once, on first use. If the extra is missing, the string "0" is what gets registered
     * and, on success, saved.
     */
    private val pumpSlNumber by lazy {
        intent.extras?.getString("pump_sl_num") ?: "0"
    }

    private lateinit var networkViewModel: BabyTrackerViewModel

    /**
     * Back leads to the home screen through launchActivityAndFinish instead of the default back
     * behaviour.
     */
    override fun onBackPressed() {
        launchActivityAndFinish(HomeActivity::class.java)
        overridePendingTransition(R.anim.fade_out, R.anim.do_nothing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo_ble_connection)
        networkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)
        hideSoftKeyboard() // hide soft input
        networkViewModel.registerPump(pumpSlNumber)
        networkViewModel.registerPumpLiveData.observe(this, Observer { handleConnectionState(it) })
    }

    /**
     * On ErrorResult the user stays on this screen with a dialog. On AppSyncSuccess the screen
     * hands off and finishes. Any other AppSyncResult subtype falls through the when and does
     * nothing.
     */
    fun handleConnectionState(result: AppSyncResult) {
        when (result) {
            is ErrorResult -> {
                showErrorDialog(getString(R.string.cannot_connect_cloud))
            }
            is AppSyncSuccess -> {
                // save serial number
                SharedPrefs.save {
                    // Stored under pump_sl_no, which is a different key from the pump_sl_num
                    // intent extra the value came from.
                    putString("pump_sl_no", pumpSlNumber)
                }
                val bundle = Bundle().apply {
                    putBoolean("show_demo", true)
                    // Forwards the caller's settings_add_smartpump flag, and uses false when the
                    // extra is missing.
                    putBoolean(
                        "settings_add_smartpump",
                        intent.extras?.getBoolean("settings_add_smartpump") ?: false
                    )
                }
                AnalyticsTracker.log(SmartPumpConnectedLogger)
                launchActivity(StartSessionActivity::class.java, bundle)
                finish()
            }
        }
    }
}
