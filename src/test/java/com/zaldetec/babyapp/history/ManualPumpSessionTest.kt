/*
 * One Robolectric test follows a manual pump session from start to saved record.
 * DorteTixSessionActivity's start button sends a command to DorteTixService. Robolectric only
 * records started services, so deliverServiceIntent builds the service and runs that command
 * itself. With the session screen destroyed, advancing the clock must still raise
 * DorteTixService.elapsedLiveData and show the session banner on Home. Finishing leads to
 * ReviewPumpActivity, where amounts are picked and saved. A fetch through fetchUnitMeasurement
 * then checks the stored duration and both amounts.
 */
package com.zaldetec.babyapp.history

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.data.AppSyncSuccess
import app.dialog.DurationPickerDialog
import app.graphql.UserEventsQuery
import app.model.VolumeUnit
import app.overview2.BabyTrackerViewModel
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.DorteTixService
import com.zaldetec.babyapp.ui.activites.non_smartpump.DorteTixSessionActivity
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable

/** Manual pump: a timed session kept by DorteTixService, shown on Home, saved with amounts and its duration. */
@RunWith(RobolectricTestRunner::class)
class ManualPumpSessionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Moves the main-looper clock forward by the given seconds and runs every task due in that
     * time; 0 runs only what is already due.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the service command the app just sent, as the system would. */
    private fun deliverServiceIntent() {
        // Pops recorded service intents until one targets DorteTixService, dropping any others.
        // first() throws if the sequence reaches null without a match.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == DorteTixService::class.java.name }
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(DorteTixService::class.java, intent).create().startCommand(0, 1)
        idleFor(0)
    }

    private fun pickAmount(review: ReviewPumpActivity, field: Int, ml: Int) {
        review.findViewById<View>(field).performClick()
        idleFor(0)
        // The amount dialog is found by its "spinner" tag. Its hourPicker carries the millilitre
        // value.
        val picker = review.supportFragmentManager.findFragmentByTag("spinner") as DurationPickerDialog
        picker.requireView().findViewById<NumberPicker>(R.id.hourPicker).value = ml
        picker.requireView().findViewById<View>(R.id.dialogConfirButton).performClick()
        idleFor(0)
    }

    @Test
    fun timedSessionRunsWithScreenClosedShowsOnHomeAndIsSavedWithItsDuration() {
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "mom-1", "email" to "mom@example.com") }

        val vm = BabyTrackerViewModel()
        vm.saveUnitMeasurementResult.observeForever { }
        vm.setMeasurementUnit(VolumeUnit.ML)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleFor(1)
        // Home is paused while the session screen is in front, as happens when one activity covers
        // another.
        home.pause()
        val screen = Robolectric.buildActivity(DorteTixSessionActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.btnDorteTixStart).performClick()
        deliverServiceIntent()
        // The session screen is fully destroyed, so from here on only the service can keep
        // counting.
        screen.pause().stop().destroy()
        home.resume()
        // After 90 s, the elapsed value must be exactly 90 and Home's banner text must read "1".
        idleFor(90)
        assertEquals(90L, DorteTixService.elapsedLiveData.value)
        assertEquals(View.VISIBLE, home.get().findViewById<View>(R.id.sessionLayout).visibility)
        assertEquals("1", home.get().findViewById<TextView>(R.id.sessionText).text.toString())

        val reopened = Robolectric.buildActivity(DorteTixSessionActivity::class.java).setup().get()
        // The test reads the service's count rather than assuming 90 + 29, then checks the timer's
        // "Xm Ys" form; for example, 119 s reads "1m 59s".
        idleFor(29)
        val seconds = DorteTixService.elapsedLiveData.value!!
        assertEquals("${seconds / 60}m ${seconds % 60}s", reopened.findViewById<TextView>(R.id.tvDorteTixTimer).text.toString())
        reopened.findViewById<View>(R.id.btnDorteTixFinish).performClick()
        deliverServiceIntent()
        // The review screen is built from the intent the session screen started when Finish was
        // clicked.
        val review = Robolectric.buildActivity(ReviewPumpActivity::class.java, shadowOf(reopened).nextStartedActivity).setup().get()
        pickAmount(review, R.id.mlFirstBreast, 60)
        pickAmount(review, R.id.mlSecondBreast, 40)
        review.findViewById<View>(R.id.btnReviewSave).performClick()
        idleFor(1)

        vm.userPreferencesResult.observeForever { }
        // This fetch answers with UserEventsQuery data, from which the saved events are read.
        vm.fetchUnitMeasurement()
        idleFor(1)
        val data = (vm.userPreferencesResult.value as AppSyncSuccess).value.data() as UserEventsQuery.UserEventsData
        // single() fails unless exactly one DorteTix event was stored.
        val session = data.events().mapNotNull { it.asDorteTixEvent() }.single()
        // The stored duration equals the counted seconds as a Double, with 60 and 40 as the left
        // and right amounts.
        assertEquals(listOf(seconds.toDouble(), 60.0, 40.0), listOf(session.duration(), session.leftQuantity(), session.rightQuantity()))
    }
}
