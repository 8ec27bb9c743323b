package com.zaldetec.babyapp.pump

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util.SharedPrefs
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.tutorial.TroubleshootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartPumpOffTest {
    @Test
    fun withThePumpOffTheConnectionScreenTimesOutToTroubleshooting() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        SharedPrefs.save { putString("pump_sl_no", "4711") }

        val connecting = Robolectric.buildActivity(BleConnectionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(app.getString(R.string.str_device_connection_failed), connecting.findViewById<TextView>(R.id.tv_message).text)
        connecting.findViewById<View>(R.id.mbTroubleshoot).performClick()
        assertEquals(TroubleshootActivity::class.java.name, shadowOf(connecting).nextStartedActivity.component!!.className)
    }
}
