/*
 * Drives the breastfeeding screens against a running BreastfeedingService, with a baby set up
 * before each test. The service is built once per test, and idle() delivers every start request
 * the app queues to it, then advances the main-looper clock. Timer durations therefore follow the
 * seconds passed to idle. Saved sessions are checked by reading them back through the timeline
 * query of a new BabyTrackerViewModel.
 */
package com.zaldetec.babyapp.care

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.data.AppSyncSuccess
import app.graphql.GetBabyEventsQuery
import app.model.Baby
import app.model.Gender
import app.overview2.BabyTrackerViewModel
import app.ui.listeners.IdleState
import app.util.SharedPrefs
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedReviewActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService
import com.zaldetec.babyapp.ui.activites.breastfeeding.LogBreastfeedActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.Callable

/** Breastfeeding from the baby sheet: the live timer with its service, a past session, the review and save. */
@RunWith(RobolectricTestRunner::class)
class BreastfeedingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created once per test instance; idle() delivers every queued start intent to this instance
     * instead of creating another.
     */
    private val service = Robolectric.buildService(BreastfeedingService::class.java).create()
    /**
     * Extras for the baby sheet. Tests copy it with Intent(sheet) and set the target class, so
     * this instance stays unchanged.
     */
    private val sheet = Intent().putExtra("is_child", true).putExtra("baby_id", "baby-1")

    @Before fun babyOnDevice() {
        // frames come with the clock: the timer's 1 ms ticks would otherwise never let idleFor return
        ShadowChoreographer.setPaused(true)
        // Fakes the signed-in user's attributes, stores baby-1 as the only baby in SharedPrefs,
        // and sets its record on a view model. The save result is observed so the LiveData is
        // active, and idle runs the queued work.
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "parent-1", "email" to "parent@example.com") }
        SharedPrefs.save { putString("first_baby_id", "baby-1").putString("first_baby_name", "Mia").putInt("total_babies", 1) }
        val vm = BabyTrackerViewModel().apply { saveBabyRecordResult.observeForever { } }
        vm.babyRecordInput = Baby.builder().setId("baby-1").setName("Mia").setGender(Gender.FEMALE).setDateOfBirth("2024-01-01")
        idle()
    }

    private fun idle(seconds: Long = 0) {
        // the app starts its service with startForegroundService: hand each intent to the running service
        var id = 1
        // Each pending service start is popped and handed to startCommand with ids 1, 2 and so on;
        // the elvis break leaves the loop when none is left. Ids restart at 1 on every call.
        while (true) service.withIntent(shadowOf(app).nextStartedService ?: break).startCommand(0, id++)
        // With seconds at 0 only tasks already due run. Otherwise the clock moves that far and the
        // timer ticks in between fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private fun click(a: Activity, id: Int, wait: Long = 0) { a.findViewById<View>(id).performClick(); idle(wait) }

    /**
     * Does not idle first, so callers must already have idled, as click does. When nothing was
     * started, it throws at component!!.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** Saves on the review screen and returns the breastfeeding events the timeline query gives back. */
    private fun saveAndList(review: BreastfeedReviewActivity): List<GetBabyEventsQuery.AsBreastFeedEvent> {
        // Waits two seconds after Save so the save finishes before the congratulations screen is
        // read.
        click(review, R.id.mbSaveSession, 2)
        next(review, CongratulationsActivity::class.java)
        val vm = BabyTrackerViewModel()
        var events: Any? = null
        // Observing forever keeps the LiveData active. Setting the baby id triggers the events
        // query, and idle(1) lets its result arrive.
        vm.babyEventsResult.observeForever { events = it }
        vm.setBabyIdForRecords("baby-1")
        idle(1)
        // Fails with a cast error if the result is not an AppSyncSuccess; mapNotNull keeps only
        // breastfeeding events.
        val data = (events as AppSyncSuccess).value.data() as GetBabyEventsQuery.Data
        return data.babyEvents.mapNotNull { it.asBreastFeedEvent }
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun timedSessionLeftThenRightIsReviewedAndSaved() {
        val timer = Robolectric.buildActivity(BreastfeedActivity::class.java, Intent(sheet).setClass(app, BreastfeedActivity::class.java)).setup().get()
        idle()
        // Left starts, three seconds pass and left stops; right then runs for two seconds. The
        // review shows 0m 3s and 0m 2s.
        click(timer, R.id.ib_left_log, 3)
        click(timer, R.id.ib_left_log)
        click(timer, R.id.ib_right_log, 2)
        click(timer, R.id.ib_right_log)
        click(timer, R.id.btn_save)

        val review = next(timer, BreastfeedReviewActivity::class.java)
        assertEquals("0m 3s", text(review, R.id.breastfeed_review_left_duration_value))
        assertEquals("0m 2s", text(review, R.id.breastfeed_review_right_duration_value))
        // Saved durations are in seconds: the event with right 2.0 must have left 3.0. single
        // fails if no event or several match.
        assertEquals(3.0, saveAndList(review).single { it.rightDuration == 2.0 }.leftDuration, 0.0)
    }

    @Test
    fun serviceKeepsCountingWhileTheScreenIsClosed() {
        val first = Robolectric.buildActivity(BreastfeedActivity::class.java, Intent(sheet).setClass(app, BreastfeedActivity::class.java)).setup()
        idle()
        click(first.get(), R.id.ib_left_log, 2)
        // The screen is fully destroyed two seconds in. After three more seconds a new screen
        // shows 2 + 3 = 0m 5s, counted by the service.
        first.pause().stop().destroy()
        idle(3)
        val again = Robolectric.buildActivity(BreastfeedActivity::class.java, Intent(sheet).setClass(app, BreastfeedActivity::class.java)).setup().get()
        idle()
        assertEquals("0m 5s", text(again, R.id.tv_left_duration))
        click(again, R.id.ib_left_log)
        // Stops the left side and returns the service to idle, so no timer keeps running.
        BreastfeedingService.sendTimerAction(again, IdleState)
        idle()
    }

    /**
     * Opens the duration picker for one side and waits a second for the spinner dialog fragment to
     * show. It sets hourPicker to minutes and numberPicker2 to seconds, then confirms; requireView
     * throws if the dialog has no view.
     */
    private fun pickDuration(log: FragmentActivity, button: Int, minutes: Int, seconds: Int) {
        click(log, button)
        idle(1)
        val dialog = log.supportFragmentManager.findFragmentByTag("spinner")!!.requireView()
        dialog.findViewById<NumberPicker>(R.id.hourPicker).value = minutes
        dialog.findViewById<NumberPicker>(R.id.numberPicker2).value = seconds
        dialog.findViewById<View>(R.id.dialogConfirButton).performClick()
        idle()
    }

    @Test
    fun pastSessionLoggedByHandIsSaved() {
        val log = Robolectric.buildActivity(LogBreastfeedActivity::class.java, Intent(sheet).setClass(app, LogBreastfeedActivity::class.java)).setup().get()
        idle()
        pickDuration(log, R.id.leftStartStop, 5, 30)
        pickDuration(log, R.id.rightStartStop, 2, 15)
        click(log, R.id.save)

        val review = next(log, BreastfeedReviewActivity::class.java)
        // 5m 30s plus 2m 15s is 465 s, shown as 7m 45s.
        assertEquals("7m 45s", text(review, R.id.breastfeed_review_total_duration_value))
        // Durations are stored in seconds: left 5 × 60 + 30 = 330, right 2 × 60 + 15 = 135.
        assertEquals(330.0, saveAndList(review).single { it.rightDuration == 135.0 }.leftDuration, 0.0)
    }
}
