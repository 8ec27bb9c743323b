/*
 * One Robolectric test takes baby profiles through their lifecycle. A baby is created right after
 * sign-up, renamed, joined by a second baby that gets a reminder, and then the second baby is
 * removed along with its reminders. Each step is checked against fresh network data from babies
 * and reminders, and where it shows, in Home's person popup. Sign-up goes through AWSMobileClient,
 * with the confirmation code read from that client's log. All reads wait on result LiveData
 * through await.
 */
package com.zaldetec.babyapp.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserProfileQuery
import app.model.ActivityType
import app.model.RecurringActivityEvent
import app.overview2.BabyTrackerViewModel
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BabyProfileTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * A callback that ignores the result and rethrows any error, so a failed sign-up, confirm or
     * sign-in step fails the test at once.
     */
    private fun <T> ok() = object : Callback<T> { override fun onResult(r: T) {}; override fun onError(e: Exception) = throw e }

    /**
     * Observes the result forever, idles three seconds of looper time, then returns the last value
     * seen, or null if none arrived. The lambda is called on the spot.
     */
    private fun LiveData<AppSyncResult>.await(): AppSyncResult? { var last: AppSyncResult? = null; observeForever { last = it }; return { idle(); last }() }

    private fun babies(vm: BabyTrackerViewModel): List<Pair<String, String>> {
        val result = vm.babiesResult
        // NETWORK_ONLY skips any cached copy, so the list reflects what the server holds after
        // each change.
        vm.fetchBabies(AppSyncResponseFetchers.NETWORK_ONLY)
        return ((result.await() as AppSyncSuccess).value.data() as GetUserProfileQuery.Data).user.baby.map { it.id to it.name }
    }

    private fun reminders(vm: BabyTrackerViewModel, babyId: String): Int {
        val result = vm.remindersResult
        // Setting the baby id starts that baby's reminders fetch, which await then collects.
        vm.setBabyIdForReminders(babyId)
        return ((result.await() as AppSyncSuccess).value.data() as GetBabyRemindersQuery.Data).reminders().size
    }

    /** Fills the profile form as a user does and saves it; gives the screen the app starts next. */
    private fun save(extras: Intent, name: String): Intent? =
        shadowOf(fillProfile(extras.setClass(app, MideNixActivity::class.java), name, ::idle)).nextStartedActivity

    @Test
    fun firstBabyAfterSignUpShowsInHomeIsRenamedAndSecondBabyIsRemovedWithItsReminders() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The shadow connectivity manager reports internet access, so saves are treated as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val client = AWSMobileClient.getInstance()
        client.signUp("dad@example.com", "Passw0rd!", mapOf("email" to "dad@example.com"), null, ok())
        // The confirmation code is the text after the last ": " in the latest message logged under
        // the AWSMobileClient tag.
        client.confirmSignUp("dad@example.com", ShadowLog.getLogsForTag("AWSMobileClient").last().msg.substringAfterLast(": "), ok())
        client.signIn("dad@example.com", "Passw0rd!", null, ok())

        // The is_sign_up extra makes saving the profile lead on to Home.
        val next = save(Intent().putExtra("is_sign_up", true), "Ava")
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        val vm = BabyTrackerViewModel()
        // single() requires that sign-up created exactly one baby. Its id is kept for the rename
        // and later checks.
        val (id, name) = babies(vm).single()
        assertEquals("Ava", name)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle()
        home.findViewById<View>(R.id.tvToolSelected).performClick()
        // The first baby fills the tv_kid_1 slot of the person popup.
        assertEquals("Ava", shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_kid_1).text.toString())

        // An edit with the same baby_id renames the record in place: the list keeps one pair, with
        // the old id.
        save(Intent().putExtra("edit_profile", true).putExtra("baby_id", id).putExtra("baby_name", "Ava"), "Ava Rose")
        assertEquals(listOf(id to "Ava Rose"), babies(vm))
        home.findViewById<View>(R.id.tvToolSelected).performClick()
        assertEquals("Ava Rose", shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_kid_1).text.toString())

        // The add_baby extra creates a second record, picked out below by its name.
        save(Intent().putExtra("add_baby", true), "Ben")
        val second = babies(vm).single { it.second == "Ben" }.first
        val reminder = vm.saveBabyReminderResult
        vm.setBabyReminderInput(RecurringActivityEvent.builder().setId("rem-1").setBabyId(second).setActivityType(ActivityType.GARSAREX)
            .setStartDate("2024-06-01").setEndDate("2024-06-30").setEventTime("08:00:00.000").setRecurring(true))
        // The reminder save must succeed before the count is read.
        assertTrue(reminder.await() is AppSyncSuccess)
        assertEquals(1, reminders(vm, second))

        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        val edit = Robolectric.buildActivity(MideNixActivity::class.java, Intent(app, MideNixActivity::class.java)
            .putExtra("edit_profile", true).putExtra("baby_id", second).putExtra("baby_name", "Ben")).setup().get()
        idle()
        // Skip on an edited profile asks for confirmation in an AlertDialog. Its positive button
        // removes the baby.
        edit.findViewById<View>(R.id.btBabySkip).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(id to "Ava Rose"), babies(vm))
        // Once Ben is gone, the list holds only the renamed first baby, and Ben's id has no
        // reminders left.
        assertEquals(0, reminders(vm, second))
    }
}
