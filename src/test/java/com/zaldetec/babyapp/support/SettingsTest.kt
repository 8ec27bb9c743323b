/*
 * Drives the settings screen end to end under Robolectric. Each test signs a fresh user in through
 * signIn, which also marks the network as online. It then opens SettingsActivity directly or
 * reaches it from HomeActivity, clicks views, and runs the main looper with idle so posted work
 * finishes before anything is read. Results are checked in the profile read back over AppSync, the
 * stored feedback document, started intents, dialogs and posted notifications.
 */
package com.zaldetec.babyapp.support

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.RatingBar
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MeasurementHolder
import app.analytics.MetricMeasurement
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.graphql.GetUserProfileQuery
import app.model.VolumeUnit
import app.overview2.BabyTrackerViewModel
import app.ui.listeners.LeftStartedState
import app.ui.listeners.BreastfeedTimerState
import app.ui.listeners.IdleState
import app.util.SharedPrefs
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignUpResult
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.home.fillProfile
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService
import com.zaldetec.babyapp.ui.activites.feedback.FeedbackActivity
import com.zaldetec.babyapp.ui.activites.help_tutorials.HelpTutorialActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity
import com.zaldetec.babyapp.ui.activites.reminders.TimerReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Settings and support: trackers, units, babies, feedback, help videos and sign-out from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The application of the current test; its shadow records the started intents, popups and
     * services that the asserts read.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val aws = AWSMobileClient.getInstance()

    /**
     * Runs every task queued on the main looper, so results and started activities exist before a
     * test reads them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Wraps an AWSMobileClient call in a callback that ignores the result and rethrows any
     * reported error, so a failing sign-up or sign-in step fails the test instead of being
     * dropped.
     */
    private fun <R> call(op: (Callback<R>) -> Unit) = op(object : Callback<R> {
        override fun onResult(result: R) {}
        override fun onError(e: Exception) = throw e
    })

    /**
     * The user is signed in and user_id saved before setup() takes the screen through create,
     * start and resume.
     */
    private fun openSettings(email: String): SettingsActivity {
        signIn(email)
        return Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }
    }

    private fun signIn(email: String) {
        call<SignUpResult> { aws.signUp(email, "Secret#123", mapOf("email" to email), null, it) }
        // The confirmation code is the last six characters of the newest AWSMobileClient log line,
        // so it must be read right after signUp, before anything else logs under that tag.
        val code = ShadowLog.getLogsForTag("AWSMobileClient").last().msg.takeLast(6)
        call<SignUpResult> { aws.confirmSignUp(email, code, it) }
        call<SignInResult> { aws.signIn(email, "Secret#123", null, it) }
        // Stores the signed-in user's sub attribute as user_id and the email as username in
        // SharedPrefs.
        SharedPrefs.save { putString("user_id", aws.userAttributes["sub"]).putString("username", email) }
        // Gives the active network the INTERNET capability, so connectivity checks made through
        // ConnectivityManager report a connection.
        val net = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Fills the profile screen the app started as a user does and saves it. */
    private fun profile(intent: Intent, name: String) = fillProfile(intent, name, ::idle)

    /** The babies Home's selector offers. */
    private fun selector(home: HomeActivity): List<String> {
        // Tapping the toolbar title opens a popup. The latest tracked popup is read, and only
        // visible kid rows are kept, in tv_kid_1 then tv_kid_2 order, so at most two names come
        // back.
        home.findViewById<View>(R.id.tvToolSelected).performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        return listOf(R.id.tv_kid_1, R.id.tv_kid_2).map { popup.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
    }

    /**
     * Delivers a water reminder broadcast straight to TimerReceiver; the id tells one firing from
     * another.
     */
    private fun waterReminder(id: Int) = TimerReceiver().onReceive(app, Intent(app, TimerReceiver::class.java)
        .putExtra("reminder_id", id).putExtra("reminder_title", app.getString(R.string.log_water)))

    /**
     * The newest dialog shown; the cast fails if it is not an androidx AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Sends the timer action, then builds the service from the intent that call started and runs
     * onStartCommand, so the service holds the state before the next step.
     */
    private fun breastfeeding(state: BreastfeedTimerState) {
        BreastfeedingService.sendTimerAction(app, state)
        Robolectric.buildService(BreastfeedingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        idle()
    }

    @Test
    fun waterOffAndOuncesAreSavedToTheProfileAndWaterRemindersStaySilent() {
        // Starts metric in both prefs and MeasurementHolder, so the imperial tap below is a real
        // change.
        SharedPrefs.save { putBoolean("is_metric", true) }
        MeasurementHolder.setMeasurement(MetricMeasurement)
        val settings = openSettings("water@example.com")
        // Reminder 1 fires while water tracking is still on; it is the one notification counted at
        // the end.
        waterReminder(1)
        settings.findViewById<View>(R.id.watertrack_switch).performClick()
        settings.findViewById<View>(R.id.unit_imperial_button).performClick()
        idle()
        // 4.0 now formats as oz, so the imperial tap replaced the global measurement at once.
        assertEquals("4.0 oz", MeasurementHolder.measurement.formatVolume(4.0, settings))

        val vm = BabyTrackerViewModel()
        var last: AppSyncResult? = null
        vm.babiesResult.observeForever { last = it }
        // NETWORK_ONLY skips the cache, so the profile read back is the one the settings taps
        // saved.
        vm.fetchBabies(AppSyncResponseFetchers.NETWORK_ONLY)
        idle()
        val user = ((last as AppSyncSuccess).value.data() as GetUserProfileQuery.Data).user()
        assertEquals(false, user.notificationSettings().waterIntakeNotification())
        assertEquals(VolumeUnit.OZ, user.unit())
        // Reminder 2 fires after water tracking was switched off, so the count stays at 1.
        waterReminder(2)
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun settingsShowsTheBabiesAndEditsAddsAndRemovesThem() {
        signIn("babies@example.com")
        // With is_sign_up the profile screen acts as on first sign-up and, after saving, starts
        // HomeActivity, which is built from that intent.
        val first = profile(Intent(app, MideNixActivity::class.java).putExtra("is_sign_up", true), "Ava")
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        idle()
        home.findViewById<View>(R.id.ivAppBarSettings).performClick()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        idle()
        val settings = screen.get()
        // The name, gender and both dates entered on the profile screen appear in the first baby's
        // settings fields.
        assertEquals(listOf("Ava", "Girl", "May 03, 2024", "May 01, 2024"), listOf(R.id.etSettingsBabyName, R.id.baby_gender_edit,
            R.id.etSettingsActual, R.id.etSettingsExpected).map { settings.findViewById<TextView>(it).text.toString() })

        // add_baby_icon opens the profile of the existing baby, which renames it; tvAddBaby opens
        // an empty profile for a second baby.
        settings.findViewById<View>(R.id.add_baby_icon).performClick()
        profile(shadowOf(settings).nextStartedActivity, "Ava Rose")
        settings.findViewById<View>(R.id.tvAddBaby).performClick()
        profile(shadowOf(settings).nextStartedActivity, "Ben")
        // Pausing and resuming makes the screen reload the babies, so the second one shows in the
        // second name field.
        screen.pause().resume()
        idle()
        assertEquals("Ben", settings.findViewById<TextView>(R.id.etSettingsBabyName2).text.toString())
        assertEquals(listOf("Ava Rose", "Ben"), selector(home))

        settings.findViewById<View>(R.id.add_second_baby_icon).performClick()
        val edit = Robolectric.buildActivity(MideNixActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        // Skip on the second baby's profile, confirmed in its dialog, removes that baby and starts
        // SettingsActivity again.
        edit.findViewById<View>(R.id.btBabySkip).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(edit).nextStartedActivity).setup()
        idle()
        assertEquals(listOf("Ava Rose"), selector(home))
    }

    @Test
    fun feedbackIsStoredEmptyFeedbackRefusedAndHelpVideosOpen() {
        val settings = openSettings("feedback@example.com")
        settings.findViewById<View>(R.id.settings_feedback).performClick()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Submitting with no text sets the empty-feedback error on the input layout.
        feedback.findViewById<View>(R.id.mbSubmitFeedback).performClick()
        assertEquals(feedback.getString(R.string.message_feedback_empty), feedback.findViewById<TextInputLayout>(R.id.til_feedback_holder).error)

        feedback.findViewById<TextView>(R.id.etEnterFeedback).text = "Love the diaper log"
        feedback.findViewById<RatingBar>(R.id.rating_feedback_bar).rating = 4f
        feedback.findViewById<View>(R.id.mbSubmitFeedback).performClick()
        idle()
        // FirebaseApp outlives Robolectric's per-test application: its context holds the store.
        val stored = FirebaseApp.getInstance().applicationContext.getSharedPreferences("firestore", Context.MODE_PRIVATE).all.filterKeys { it.startsWith("feedback/") }.values
        // single() also proves the empty submit stored nothing.
        val doc = JSONObject(stored.single() as String)
        assertEquals("Love the diaper log", doc.getString("feedback"))
        assertEquals(4.0, doc.getDouble("rating"), 0.0)
        assertEquals("feedback@example.com", doc.getString("email"))

        // help: the videos of the links query; a tap opens one
        settings.findViewById<View>(R.id.settings_help).performClick()
        val help = Robolectric.buildActivity(HelpTutorialActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        // Position 0 must already be laid out, or the !! fails.
        val row = help.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Getting started", row.findViewById<TextView>(R.id.tvTutorialTitle).text.toString())
        row.performClick()
        // A tap starts an activity whose data is a vnd.youtube URI for that video.
        assertEquals("vnd.youtube:getting-started", shadowOf(help).nextStartedActivity.dataString)
    }

    @Test
    fun signOutIsRefusedWhileBreastfeedingAndOtherwiseReturnsToLogin() {
        val settings = openSettings("signout@example.com")
        // A left-side breastfeeding session is running when sign-out is tapped.
        breastfeeding(LeftStartedState)
        settings.findViewById<View>(R.id.logout_button).performClick()
        assertEquals(settings.getString(R.string.logout_running_session_message),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Confirming the refusal only closes the dialog; no activity is started.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(shadowOf(settings).nextStartedActivity)

        breastfeeding(IdleState)
        settings.findViewById<View>(R.id.logout_button).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // user_id is overwritten with an empty string rather than removed, and the AWS client is
        // signed out.
        assertEquals("", SharedPrefs.getString("user_id", null))
        assertFalse(aws.isSignedIn)
    }
}
