/*
 * Base class for the pump-association tests, sharing the application, a main-looper idler and a
 * screen-to-screen stepper. openQrScreen signs a user in, grants the Bluetooth and location
 * permissions, switches the pump on and taps from Home's floating button through the baby sheet to
 * the connect screen and then the QR screen. Subclasses then reach the verification screen in
 * their own way and pass the screen that opened it to assertVerifiedAndRegistered. That method
 * runs every queued BluetoothService start on one service instance, waits for the scan, and checks
 * the found message, the next screens, the saved serial and the server profile.
 */
package com.zaldetec.babyapp.pump

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.graphql.GetUserProfileQuery
import app.util.AppSyncHolder
import app.util.SharedPrefs
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.bluetooth.BluetoothService
import standin.pump.SmartPump
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity
import com.zaldetec.babyapp.ui.activites.evlalia.ConnectPumpActivity
import com.zaldetec.babyapp.ui.activites.evlalia.QRCodeScanningActivity
import com.zaldetec.babyapp.ui.activites.evlalia.VerifyPumpActivity
import com.zaldetec.babyapp.ui.activites.tutorial.DemoBleConnectionActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration
import java.util.concurrent.Callable

/** The onboarding route both pump-association tests share: Home -> mom sheet -> connect pump -> QR screen, and verify -> register. */
abstract class PumpOnboarding {
    protected val app = RuntimeEnvironment.getApplication()
    /**
     * Advances the paused main looper by s seconds and runs every task due by then. With the
     * default 0, only tasks already due run and the clock does not move.
     */
    protected fun idle(s: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    /**
     * Pops the next activity that from started, so a second call sees the one after it. It asserts
     * that activity's class, then builds it through create, start and resume and idles once so its
     * posted work runs.
     */
    protected fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }
    /**
     * Null until the first BluetoothService start is run; after that, later intents reuse this
     * controller, so they all reach one service instance as repeated starts of a running service
     * would.
     */
    private var service: ServiceController<BluetoothService>? = null
    /** Home's and the verification screen's pump service starts, run on one service as the system would. */
    private fun runServiceCommands() = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == BluetoothService::class.java.name }.forEachIndexed { i, it ->
            service = (service ?: Robolectric.buildService(BluetoothService::class.java, it).create()).withIntent(it).startCommand(0, i + 1) }

    /** Signed in as [user] with the pump [serial] switched on, from Home to the QR screen; [atConnect] sees the connect screen first. */
    protected fun openQrScreen(user: String, serial: String, atConnect: (ConnectPumpActivity) -> Unit = {}): QRCodeScanningActivity {
        // The signed-in user is supplied as a Callable whose sub attribute is the user argument,
        // so two tests passing different users are kept apart.
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to user, "email" to "$user@example.com") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT)
        // The pump is switched on before any screen exists, so it is already on when Home and the
        // service start looking for it.
        SmartPump(serial).switchOn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // One second of looper time lets Home's delayed start-up tasks run before the floating
        // button is tapped.
        idle(1)
        home.findViewById<View>(R.id.fab).performClick()
        idle()
        (home.supportFragmentManager.findFragmentByTag("baby_select_sheet") as DialogFragment).dialog!!
            .findViewById<View>(R.id.tvSheetSmartPump).performClick()
        val connect = next(home, ConnectPumpActivity::class.java)
        // The hook runs once the connect screen is set up and before its connect button is
        // pressed; any screen it starts is popped with next, so the following next call still
        // finds the QR screen.
        atConnect(connect)
        connect.findViewById<View>(R.id.btConnectPump).performClick()
        return next(connect, QRCodeScanningActivity::class.java)
    }

    /** The verification screen [from] opened finds the pump over Bluetooth; it is registered in the profile and saved. */
    protected fun assertVerifiedAndRegistered(from: Activity, serial: String) {
        val verify = next(from, VerifyPumpActivity::class.java)
        // This must follow building the verification screen, because that screen's own start of
        // BluetoothService has to be queued too. With Home's start and the screen's start queued,
        // they run with start ids 1 and 2.
        runServiceCommands()
        // Three seconds of looper time let the scan and connection tasks run before the found
        // message is read.
        idle(3)
        assertEquals(app.getString(R.string.pump_found), verify.findViewById<TextView>(R.id.txt_pump_search).text)
        val registered = next(verify, DemoBleConnectionActivity::class.java)
        // The registered screen has already started StartSessionActivity by the time next has set
        // it up, so that start is checked here without building it.
        assertEquals(StartSessionActivity::class.java.name, shadowOf(registered).nextStartedActivity.component!!.className)
        assertEquals(serial, SharedPrefs.getString("pump_sl_no", null))
        var profile: GetUserProfileQuery.GetUser? = null
        // NETWORK_ONLY skips the cache, so the profile read is the server's copy and shows whether
        // the pump serial reached it.
        AppSyncHolder.client.query(GetUserProfileQuery()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .enqueue(object : GraphQLCall.Callback<GetUserProfileQuery.Data>() {
                override fun onResponse(response: Response<GetUserProfileQuery.Data>) { profile = response.data()?.user }
                // A failed query is ignored here; profile then stays null and the !! below fails
                // the test.
                override fun onFailure(e: ApolloException) {}
            })
        idle()
        assertEquals(serial, profile!!.activePumpSlNo)
    }
}
