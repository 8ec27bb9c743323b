/*
 * Runs a pumping session end to end with a pump registered earlier, reporting suction 6 and
 * battery 2. Home's pump entry opens the connection screen, the BluetoothService start is run by
 * hand, and the session screen follows. Its timer must advance, the suction meter and battery icon
 * must follow the pump's changing values, and after the pump is switched off the start button
 * leads through bottle scale and review back to Home. The test then checks the timeline entry and
 * reads the saved event from the server, whose duration must equal the timer text shown once the
 * pump stopped.
 */
package com.zaldetec.babyapp.pump

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.graphql.UserEventsQuery
import app.model.ActivityType
import app.util.AppSyncHolder
import app.overview2.BabyTrackerViewModel
import app.util.parseDuration
import Z.c_2
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.bluetooth.BluetoothService
import standin.pump.SmartPump
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.smartpump.BottleScaleActivity
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class SmartPumpSessionTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Advances the paused main looper by s seconds and runs the tasks due by then; with 0 only
     * tasks already due run.
     */
    private fun idle(s: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    /**
     * Pops the next activity from started, asserts its class, sets it up through resume and idles
     * once.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    @Test
    fun sessionRunsWithThePumpAndIsSavedAfterBottleScaleAndReview() {
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "mom-1", "email" to "mom@example.com") }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // observeForever keeps the registration's LiveData active with no lifecycle owner, and the
        // idle lets the registration finish before Home starts.
        BabyTrackerViewModel().apply { registerPumpLiveData.observeForever { } }.registerPump("4711") // set up earlier
        idle()
        // Suction and battery are set before the pump is switched on, so its first readings
        // already carry 6 and 2.
        val pump = SmartPump("4711").apply { suction = 6; battery = 2; switchOn() }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(1)
        home.findViewById<View>(R.id.fab).performClick()
        idle()
        (home.supportFragmentManager.findFragmentByTag("baby_select_sheet") as DialogFragment).dialog!!
            .findViewById<View>(R.id.tvSheetSmartPump).performClick()
        idle()
        val connecting = next(home, BleConnectionActivity::class.java)
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == BluetoothService::class.java.name }
        // Flags 0 and start id 1, as for the first start of the service.
        Robolectric.buildService(BluetoothService::class.java, service).create().startCommand(0, 1)
        // Three seconds of looper time let the connection finish, after which the connection
        // screen has started the session screen.
        idle(3)
        val session = next(connecting, SmartPumpActivity::class.java)
        idle(2)
        val time = session.findViewById<TextView>(R.id.smartPumpFor)
        val early = time.text.toString()
        idle(5)
        // The text is read after 2 s and again 5 s later; a difference shows the timer is ticking
        // with the looper clock.
        assertNotEquals(early, time.text.toString())
        val meter = session.findViewById<View>(R.id.suctionBatteryIndicator)
        val battery = session.findViewById<View>(R.id.ivBatterySource)
        // Counts the eight named meter segments whose lookup on the meter's tag has a fill colour
        // set: with suction 6 it should be 6, and after suction becomes 2 it should be 2.
        fun lit() = listOf("one", "two", "three", "four", "five", "six", "seven", "eight").count { (meter.tag as c_2).a(it).fillColor != null }
        assertEquals(6, lit())
        assertEquals(View.VISIBLE, battery.visibility)
        assertEquals(0f, (battery.tag as c_2).a("batterySegmentOne").fillAlpha, 0f) // level 2: the segments are dark
        pump.suction = 2; pump.battery = 6
        // Two seconds of looper time let the pump's new readings reach the screen before they are
        // checked.
        idle(2)
        assertEquals(2, lit())
        // With battery now 6, the same segment has alpha 1 instead of 0, with no tolerance in
        // either check.
        assertEquals(1f, (battery.tag as c_2).a("batterySegmentOne").fillAlpha, 0f)

        pump.switchOff()
        idle(1)
        // Captured once the pump is off and a second has passed; it is compared exactly with the
        // saved duration below.
        val pumped = time.text.toString()
        assertEquals(View.VISIBLE, session.findViewById<View>(R.id.buttonStart).visibility)
        session.findViewById<View>(R.id.buttonStart).performClick()
        idle()
        val scale = next(session, BottleScaleActivity::class.java)
        // Progress is set directly; it is the 40 that the timeline and the saved quantity below
        // are based on.
        scale.findViewById<SeekBar>(R.id.bottleScaleSeekBar).progress = 40
        scale.findViewById<View>(R.id.btnBottleScaleNext).performClick()
        idle()
        val review = next(scale, ReviewPumpActivity::class.java)
        review.findViewById<View>(R.id.btnReviewSave).performClick()
        idle()
        val timeline = next(review, HomeActivity::class.java).findViewById<RecyclerView>(R.id.recycler_user_timeline)
        idle(1)
        // Exactly one timeline entry is expected, the session just saved.
        assertEquals(1, timeline.adapter!!.itemCount)
        assertEquals(app.getString(R.string.title_smart_pumping), timeline.findViewById<TextView>(R.id.tvTimelinePumpTitle).text)
        assertEquals("1.7 oz", timeline.findViewById<TextView>(R.id.tvPumpLeft).text.toString()) // the scale's 40 %, in the default unit

        var events: List<UserEventsQuery.GetUserEvent>? = null
        // NETWORK_ONLY skips the cache, so the events come from the server; a failure leaves
        // events null and the !! below fails.
        AppSyncHolder.client.query(UserEventsQuery()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .enqueue(object : GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
                override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) { events = response.data()?.events }
                override fun onFailure(e: ApolloException) {}
            })
        idle()
        // single throws unless exactly one SMARTPUMP event was saved.
        val saved = events!!.single { it.activityType == ActivityType.SMARTPUMP }.asSmartpumpEvent
        // A tolerance of 0.1 lets 50.2 to 50.4 pass.
        assertEquals(50.3, saved.leftQuantity, 0.1)
        // Tolerance 0.0: the duration as parseDuration reads the timer text must equal the saved
        // one exactly.
        assertEquals(pumped.parseDuration().toDouble(), saved.duration!!, 0.0)
    }
}
