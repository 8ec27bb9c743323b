/*
 * Logs, edits and deletes bottle feeds on LogBottleActivity under Robolectric, in millilitres and
 * in ounces. signInWithBaby signs up a user, saves one baby and checks that it became
 * first_baby_id. logScreen opens the activity with the given extras, and save moves the amount
 * seek bar and taps save. feeds reads the baby's events back over AppSync and keeps the GarsaRex
 * ones. One test follows the congratulations screen into setting a reminder; the other checks that
 * a feed for a removed baby is refused.
 */
package com.zaldetec.babyapp.trackers

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import app.analytics.MeasurementHolder
import app.data.AppSyncSuccess
import app.graphql.DeleteBabyMutation
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRemindersQuery
import app.dashboard.TimePickerDialog
import app.graphql.GetUserProfileQuery
import app.model.Baby
import app.overview2.BabyListCallback
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import app.model.Gender
import app.model.ActivityType
import app.model.VolumeUnit
import app.overview2.BabyTrackerViewModel
import app.util.AppSyncHolder
import app.util.AppUtils
import app.util.BabyPrefs
import app.util.SharedPrefs
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditGarsaRex
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Calendar

/** Bottle feeds logged on LogBottleActivity, as the baby sheet and the timeline open it. */
@RunWith(RobolectricTestRunner::class)
class LogBottleTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The confirmation code is the tail of the newest AWSMobileClient log line, so it must be read
     * right after signUp.
     */
    private fun signInWithBaby(id: String): String {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val mc = AWSMobileClient.getInstance()
        val cb = object : Callback<Any?> { override fun onResult(r: Any?) {}; override fun onError(e: Exception) { throw e } }
        mc.signUp("$id@example.com", "Passw0rd!", emptyMap(), null, cb as Callback<com.amazonaws.mobile.client.results.SignUpResult>)
        val code = ShadowLog.getLogsForTag("AWSMobileClient").last().msg.takeLast(6)
        mc.confirmSignUp("$id@example.com", code, cb as Callback<com.amazonaws.mobile.client.results.SignUpResult>)
        mc.signIn("$id@example.com", "Passw0rd!", null, cb as Callback<com.amazonaws.mobile.client.results.SignInResult>)
        val vm = BabyTrackerViewModel()
        // Assigning babyRecordInput while saveBabyRecordResult is observed saves the baby once
        // idle runs the queued work.
        vm.saveBabyRecordResult.observeForever {}
        vm.babyRecordInput = Baby.builder().setId(id).setName("Mia").setGender(Gender.FEMALE).setDateOfBirth("2024-01-01")
        idle()
        AppSyncHolder.client.query(GetUserProfileQuery()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(BabyListCallback())
        idle()
        // The profile query handled by BabyListCallback must have stored this baby as
        // first_baby_id.
        assertEquals(id, SharedPrefs.getString("first_baby_id", null))
        return id
    }

    /**
     * The last value babyEventsResult posts after idle must be an AppSyncSuccess, or the cast
     * fails; only GarsaRex events are kept.
     */
    private fun feeds(babyId: String): List<GetBabyEventsQuery.AsGarsaRexEvent> {
        val vm = BabyTrackerViewModel()
        var last: Any? = null
        vm.babyEventsResult.observeForever { last = it }
        vm.setBabyIdForRecords(babyId)
        idle()
        return ((last as AppSyncSuccess).value.data() as GetBabyEventsQuery.Data).babyEvents.mapNotNull { it.asGarsaRexEvent }
    }

    private fun logScreen(extras: Intent.() -> Unit) = Robolectric.buildActivity(LogBottleActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LogBottleActivity::class.java).apply(extras)).setup().get().also { idle() }

    /**
     * The seek bar progress is the amount saved: 120 shows as 120 ml in ml mode, while in oz mode
     * 40 is saved as 4.0 oz.
     */
    private fun LogBottleActivity.save(progress: Int) {
        findViewById<SeekBar>(R.id.seekBar).progress = progress
        findViewById<TextView>(R.id.mbSaveSession).performClick()
        idle()
    }

    /**
     * Opens the screen in edit mode for one feed; volume!! requires the stored feed to have a
     * volume.
     */
    private fun edit(babyId: String, f: GetBabyEventsQuery.AsGarsaRexEvent) = logScreen {
        putExtra("is_child", true)
        putExtra("edit_bottle_feed", EditGarsaRex(babyId, f.id(), f.eventTime(), f.volume()!!, f.notes()))
    }

    @Test
    fun bottleInMlIsLoggedEditedAndDeleted() {
        BabyPrefs.saveUnitSystem(VolumeUnit.ML)
        val babyId = signInWithBaby("baby-ml")
        val screen = logScreen { putExtra("is_child", true); putExtra("baby_id", babyId) }
        assertEquals("0 ml", screen.findViewById<TextView>(R.id.tvBottleTotalValue).text.toString())
        screen.save(120)
        val done = shadowOf(screen).nextStartedActivity
        assertEquals(CongratulationsActivity::class.java.name, done.component!!.className)
        // "set a reminder" there: a bottle-feeding reminder for this baby
        val congrats = Robolectric.buildActivity(CongratulationsActivity::class.java, done).setup().get()
        // The reminder button starts AddReminder, which is built from that intent.
        congrats.findViewById<View>(R.id.mbReminder).performClick()
        val reminder = Robolectric.buildActivity(AddReminder::class.java, shadowOf(congrats).nextStartedActivity).setup().get()
        idle()
        reminder.findViewById<View>(R.id.txtReminder).performClick(); idle()
        // The dialog tagged reminder gets 1 on its hourPicker and is confirmed.
        reminder.supportFragmentManager.findFragmentByTag("reminder")!!.requireView().run { findViewById<NumberPicker>(R.id.hourPicker).value = 1; findViewById<View>(R.id.dialogConfirButton).performClick() }
        reminder.findViewById<View>(R.id.txtTime).performClick(); idle()
        // The time is set by calling onTimeSet directly with a time two minutes from now, instead
        // of turning the dialog's wheels.
        val at = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }
        (reminder.supportFragmentManager.findFragmentByTag("time") as TimePickerDialog).onTimeSet(null, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
        reminder.findViewById<View>(R.id.mbReminderSave).performClick(); idle()
        val vm = BabyTrackerViewModel(); var last: Any? = null
        vm.remindersResult.observeForever { last = it }; vm.setBabyIdForReminders(babyId); idle()
        // The baby now has exactly one reminder, of type GARSAREX.
        assertEquals(listOf(ActivityType.GARSAREX), ((last as AppSyncSuccess).value.data() as GetBabyRemindersQuery.Data).reminders().map { it.activityType() })
        val feed = feeds(babyId).single()
        assertEquals(120.0, feed.volume()!!, 0.0)
        val day = { ms: Long -> Calendar.getInstance().apply { timeInMillis = ms }.get(Calendar.DAY_OF_YEAR) }
        // The feed is dated today: the day of year of its parsed event time matches the current
        // one.
        assertEquals(day(System.currentTimeMillis()), day(AppUtils.parseAwsDateToMillis(feed.eventTime())))

        val editor = edit(babyId, feed)
        assertEquals("120 ml", editor.findViewById<TextView>(R.id.tvBottleTotalValue).text.toString())
        // Saving 150 in edit mode updates the same feed rather than adding one.
        editor.save(150)
        assertEquals(listOf(feed.id() to 150.0), feeds(babyId).map { it.id() to it.volume() })

        val deleter = edit(babyId, feeds(babyId).single())
        // Delete here shows no confirmation dialog.
        deleter.findViewById<TextView>(R.id.mbDelete).performClick()
        idle()
        assertTrue(deleter.isFinishing)
        assertTrue(feeds(babyId).isEmpty())
    }

    @Test
    fun bottleInOzIsStoredAsMlAndARemovedBabyIsRefused() {
        BabyPrefs.saveUnitSystem(VolumeUnit.OZ)
        val babyId = signInWithBaby("baby-oz")
        val screen = logScreen { putExtra("is_child", true); putExtra("baby_id", babyId) }
        screen.save(40)
        // Progress 40 in oz mode is 4.0 oz, stored as its ml equivalent under the current
        // measurement; the delta allows for rounding.
        assertEquals(MeasurementHolder.get().convertToMl(4.0), feeds(babyId).single().volume()!!, 0.001)

        // Removes the baby through a DeleteBabyMutation enqueued with no callback.
        AppSyncHolder.client.mutate(DeleteBabyMutation.builder().babyId(babyId).build()).enqueue(null)
        idle()
        val again = logScreen { putExtra("is_child", true); putExtra("baby_id", babyId) }
        again.save(40)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = mutableListOf<String>()
        // Gathers the text of every TextView in the dialog's view tree, so the check does not
        // depend on which view holds the message.
        fun collect(v: android.view.View) { if (v is TextView) texts += v.text.toString(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.contains(again.getString(R.string.msg_baby_removed)))
        // No feed is listed: the refused save stored none, and the earlier feed no longer shows
        // for the removed baby.
        assertTrue(feeds(babyId).isEmpty())
    }
}
