/*
 * Checks what happens when the pump registered earlier is off: Home's pump entry opens the
 * connection screen directly, the connection attempt runs out, and the user is sent to
 * troubleshooting. The pump is registered through the view model before Home exists, then switched
 * on and off so it is known but not reachable. The test runs the one queued BluetoothService start
 * by hand, lets a minute of looper time pass, and asserts that the app connected to the device
 * more than once, shows the failure message and opens TroubleshootActivity from its button.
 */
package com.zaldetec.babyapp.pump

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.overview2.BabyTrackerViewModel
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.bluetooth.BluetoothService
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.tutorial.TroubleshootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.pump.SmartPump
import java.time.Duration
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class SmartPumpOffTest {
    @Test
    fun withThePumpOffTheConnectionScreenTimesOutToTroubleshooting() {
        val app = RuntimeEnvironment.getApplication()
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "mom-1", "email" to "mom@example.com") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT)
        // Location is switched on as well as permitted, so only the pump being off can hold the
        // connection back.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // observeForever keeps the registration's LiveData active with no lifecycle owner; the
        // idle after it lets the registration finish before Home starts.
        BabyTrackerViewModel().apply { registerPumpLiveData.observeForever { } }.registerPump("4711") // set up earlier
        shadowOf(Looper.getMainLooper()).idle()
        val pump = SmartPump("4711").apply { switchOn(); switchOff() } // seen, then switched off

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (home.supportFragmentManager.findFragmentByTag("baby_select_sheet") as DialogFragment).dialog!!
            .findViewById<View>(R.id.tvSheetSmartPump).performClick()
        val intent = shadowOf(home).nextStartedActivity
        // Because a pump is already registered, the sheet's pump entry goes straight to
        // BleConnectionActivity rather than the connect-and-scan route.
        assertEquals(BleConnectionActivity::class.java.name, intent.component!!.className)
        val connecting = Robolectric.buildActivity(BleConnectionActivity::class.java, intent).setup().get()
        // first drops any other queued service starts before the BluetoothService one and throws
        // if none is queued.
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == BluetoothService::class.java.name }
        // Flags 0 and start id 1, as for a first start by the system.
        Robolectric.buildService(BluetoothService::class.java, service).create().startCommand(0, 1)
        // Sixty-one seconds of looper time run every task delayed by up to that long, including
        // the retry after the failed attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // The failed attempt sends the app back to scanning, and it tries again.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(pump.address)).bluetoothGatts.size > 1)
        // The failure text is read from the connection screen built earlier, which is still the
        // one the user sees.
        assertEquals(app.getString(R.string.str_device_connection_failed), connecting.findViewById<TextView>(R.id.tv_message).text)
        connecting.findViewById<View>(R.id.mbTroubleshoot).performClick()
        assertEquals(TroubleshootActivity::class.java.name, shadowOf(connecting).nextStartedActivity.component!!.className)
    }
}
