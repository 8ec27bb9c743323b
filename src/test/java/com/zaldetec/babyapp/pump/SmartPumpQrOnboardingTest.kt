package com.zaldetec.babyapp.pump

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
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
import com.zaldetec.babyapp.pump.stubs.QrCamera
import com.zaldetec.babyapp.pump.stubs.SmartPump
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity
import com.zaldetec.babyapp.ui.activites.evlalia.ConnectPumpActivity
import com.zaldetec.babyapp.ui.activites.evlalia.QRCodeScanningActivity
import com.zaldetec.babyapp.ui.activites.evlalia.VerifyPumpActivity
import com.zaldetec.babyapp.ui.activites.tutorial.DemoBleConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [QrCamera::class])
class SmartPumpQrOnboardingTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle(s: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }
    private var service: ServiceController<BluetoothService>? = null
    /** Home's and the verification screen's pump service starts, run on one service as the system would. */
    private fun runServiceCommands() = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == BluetoothService::class.java.name }.forEachIndexed { i, it ->
            service = (service ?: Robolectric.buildService(BluetoothService::class.java, it).create()).withIntent(it).startCommand(0, i + 1) }

    @Test
    fun pumpQrCodeScannedWithTheCameraIsVerifiedAndRegistered() {
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "mom-2", "email" to "mom2@example.com") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT)
        SmartPump("4712").switchOn()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(1)
        home.findViewById<View>(R.id.fab).performClick()
        idle()
        (home.supportFragmentManager.findFragmentByTag("baby_select_sheet") as DialogFragment).dialog!!
            .findViewById<View>(R.id.tvSheetSmartPump).performClick()
        val connect = next(home, ConnectPumpActivity::class.java)
        connect.findViewById<View>(R.id.btConnectPump).performClick()
        val scan = next(connect, QRCodeScanningActivity::class.java)
        val asked = shadowOf(scan).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val surface = shadowOf(scan.findViewById<ViewGroup>(R.id.cameraPreview).getChildAt(0) as SurfaceView).fakeSurfaceHolder
        surface.callbacks.forEach { it.surfaceCreated(surface) }
        QrCamera.previewing!!.show("LSP4712")
        idle()

        val verify = next(scan, VerifyPumpActivity::class.java)
        runServiceCommands()
        idle(3)
        assertEquals(app.getString(R.string.pump_found), verify.findViewById<TextView>(R.id.txt_pump_search).text)
        val registered = next(verify, DemoBleConnectionActivity::class.java)
        assertEquals(StartSessionActivity::class.java.name, shadowOf(registered).nextStartedActivity.component!!.className)
        assertEquals("4712", SharedPrefs.getString("pump_sl_no", null))
        var profile: GetUserProfileQuery.GetUser? = null
        AppSyncHolder.client.query(GetUserProfileQuery()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .enqueue(object : GraphQLCall.Callback<GetUserProfileQuery.Data>() {
                override fun onResponse(response: Response<GetUserProfileQuery.Data>) { profile = response.data()?.user }
                override fun onFailure(e: ApolloException) {}
            })
        idle()
        assertEquals("4712", profile!!.activePumpSlNo)
    }
}
