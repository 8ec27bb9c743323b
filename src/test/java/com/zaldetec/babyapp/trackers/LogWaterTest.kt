/*
 * Logs, edits and deletes the mother's water intake on LogWaterActivity under Robolectric. signIn
 * marks the network online and signs a user up and in. intakes reads the user's events over
 * AppSync and keeps the water intake ones. logScreen opens the activity with from_user set for the
 * mother's log. Glass and litre taps add up a total in the current measurement, which is saved
 * with the counts and read back after each step.
 */
package com.zaldetec.babyapp.trackers

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.analytics.MeasurementHolder
import app.graphql.UserEventsQuery
import app.model.VolumeUnit
import app.util.AppSyncHolder
import app.util.BabyPrefs
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditWaterInTake
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity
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

/** The mother's water intake on LogWaterActivity, as the mom sheet and the timeline open it. */
@RunWith(RobolectricTestRunner::class)
class LogWaterTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun signIn(user: String) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val mc = AWSMobileClient.getInstance()
        // Errors reported to this callback are rethrown, so a failed step fails the test.
        val cb = object : Callback<Any?> { override fun onResult(r: Any?) {}; override fun onError(e: Exception) { throw e } }
        mc.signUp(user, "Passw0rd!", emptyMap(), null, cb as Callback<com.amazonaws.mobile.client.results.SignUpResult>)
        // The confirmation code is the last six characters of the newest AWSMobileClient log line,
        // read right after signUp.
        mc.confirmSignUp(user, ShadowLog.getLogsForTag("AWSMobileClient").last().msg.takeLast(6), cb as Callback<com.amazonaws.mobile.client.results.SignUpResult>)
        mc.signIn(user, "Passw0rd!", null, cb as Callback<com.amazonaws.mobile.client.results.SignInResult>)
    }

    /**
     * Runs a NETWORK_ONLY events query and idles until its callback has run. A failure is
     * rethrown, and events!! fails if no response arrived.
     */
    private fun intakes(): List<UserEventsQuery.WaterIntakeEvent> {
        var events: List<UserEventsQuery.GetUserEvent>? = null
        AppSyncHolder.client.query(UserEventsQuery()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .enqueue(object : GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
                override fun onResponse(r: Response<UserEventsQuery.UserEventsData>) { events = r.data()!!.events() }
                override fun onFailure(e: ApolloException) { throw e }
            })
        idle()
        return events!!.mapNotNull { it.asWaterIntakeEvent() }
    }

    private fun logScreen(extras: Intent.() -> Unit) = Robolectric.buildActivity(LogWaterActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LogWaterActivity::class.java).apply(extras)).setup().get().also { idle() }

    private fun LogWaterActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    private fun edit(w: UserEventsQuery.WaterIntakeEvent) = logScreen {
        // Opens the screen in edit mode with the event's counts, time and volume copied into
        // EditWaterInTake.
        putExtra("edit_water_intake", EditWaterInTake(w.id(), w.activityType(), w.bottle1ltCount(), w.bottleCount(), w.glassCount(), w.sodaWaterCount(), w.eventTime(), w.volume()))
        putExtra("from_user", true)
    }

    @Test
    fun glassesAndALitreAreSavedEditedAndDeleted() {
        BabyPrefs.saveUnitSystem(VolumeUnit.ML)
        signIn("mom@example.com")
        val m = MeasurementHolder.measurement
        val screen = logScreen { putExtra("from_user", true) }
        // Saving with nothing selected is refused with a dialog and stores nothing.
        screen.tap(R.id.btWaterSave)
        assertEquals("Look like you haven't selected the water intake",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(intakes().isEmpty())

        screen.tap(R.id.tvWaterGlass); screen.tap(R.id.tvWaterGlass); screen.tap(R.id.tvWaterLiter)
        // Two glasses and one litre: the expected total is twice the glass volume plus the litre
        // volume, shown with the measurement's unit label.
        val total = 2 * m.glassVolume() + m.literVolume()
        assertEquals("$total ${m.unitLabel(screen)}", screen.findViewById<TextView>(R.id.tvTotalIntakeData).text.toString())
        screen.tap(R.id.btWaterSave)
        assertEquals(CongratulationsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val saved = intakes().single()
        // The litre tap is counted in bottle1ltCount, and the stored volume equals the shown
        // total.
        assertEquals(listOf(2, 1, total.toDouble()), listOf(saved.glassCount(), saved.bottle1ltCount(), saved.volume()))

        val editor = edit(saved)
        // One more glass gives 3 glasses and one glass volume more, under the same id.
        editor.tap(R.id.tvWaterGlass)
        editor.tap(R.id.btWaterSave)
        val edited = intakes().single()
        assertEquals(listOf(saved.id(), 3, (total + m.glassVolume()).toDouble()), listOf(edited.id(), edited.glassCount(), edited.volume()))

        val deleter = edit(edited)
        // Delete here shows no confirmation; Home is started, the screen finishes and the intake
        // is gone.
        deleter.tap(R.id.mbDelete)
        assertEquals(HomeActivity::class.java.name, shadowOf(deleter).nextStartedActivity.component!!.className)
        assertTrue(deleter.isFinishing)
        assertTrue(intakes().isEmpty())
    }
}
