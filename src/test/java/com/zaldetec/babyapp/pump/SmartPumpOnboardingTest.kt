package com.zaldetec.babyapp.pump

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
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
import com.zaldetec.babyapp.pump.stubs.SmartPump
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity
import com.zaldetec.babyapp.ui.activites.evlalia.ManualQRCodeActivity
import com.zaldetec.babyapp.ui.activites.evlalia.VerifyPumpActivity
import com.zaldetec.babyapp.ui.activites.tutorial.DemoBleConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class SmartPumpOnboardingTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle(s: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    @Test
    fun typedSerialIsVerifiedOverBluetoothRegisteredAndSaved() {
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "mom-1", "email" to "mom@example.com") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT)
        SmartPump("4711").switchOn()

        val manual = Robolectric.buildActivity(ManualQRCodeActivity::class.java).setup().get()
        manual.findViewById<EditText>(R.id.etPumpCode).setText("LSP4711")
        manual.findViewById<android.view.View>(R.id.btnSubmitCode).performClick()
        idle()
        val verify = Robolectric.buildActivity(VerifyPumpActivity::class.java, shadowOf(manual).nextStartedActivity).setup().get()
        idle()
        val si = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == BluetoothService::class.java.name }
        Robolectric.buildService(BluetoothService::class.java, si).create().startCommand(0, 1)
        idle(3)

        assertEquals(app.getString(R.string.pump_found), verify.findViewById<TextView>(R.id.txt_pump_search).text)
        val demo: Intent = shadowOf(verify).nextStartedActivity
        assertEquals(DemoBleConnectionActivity::class.java.name, demo.component!!.className)
        val registered = Robolectric.buildActivity(DemoBleConnectionActivity::class.java, demo).setup().get()
        idle()
        assertEquals(StartSessionActivity::class.java.name, shadowOf(registered).nextStartedActivity.component!!.className)
        assertEquals("4711", SharedPrefs.getString("pump_sl_no", null))
        var profile: GetUserProfileQuery.GetUser? = null
        AppSyncHolder.client.query(GetUserProfileQuery()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .enqueue(object : GraphQLCall.Callback<GetUserProfileQuery.Data>() {
                override fun onResponse(response: Response<GetUserProfileQuery.Data>) { profile = response.data()?.user }
                override fun onFailure(e: ApolloException) {}
            })
        idle()
        assertEquals("4711", profile!!.activePumpSlNo)
    }
}
