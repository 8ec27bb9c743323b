/*
 * Logs, shows, edits and deletes a baby's growth record on GrowthActivity under Robolectric.
 * signInWithBaby signs a new user in, saves one baby and loads the profile. screen opens the
 * activity with given extras, and pick turns the spinner dialog's number pickers. growths reads
 * the baby's events back over AppSync and keeps the growth ones. The unit system saved in
 * BabyPrefs when a screen opens decides its labels, while the saved record holds grams and
 * centimetres.
 */
package com.zaldetec.babyapp.trackers

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.analytics.MeasurementHolder
import app.data.AppSyncSuccess
import app.graphql.GetBabyEventsQuery
import app.graphql.GetUserProfileQuery
import app.model.Baby
import app.model.Gender
import app.model.VolumeUnit
import app.overview2.BabyListCallback
import app.overview2.BabyTrackerViewModel
import app.util.AppSyncHolder
import app.util.BabyPrefs
import app.util.parseAwsDateToMillis
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditGrowth
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity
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

/** Growth logged on GrowthActivity, as the baby sheet and the timeline open it. */
@RunWith(RobolectricTestRunner::class)
class GrowthTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Marks the network online, then signs up, confirms with the code from the newest
     * AWSMobileClient log line and signs in. The callback rethrows errors, so any failure stops
     * the test. The id is both the baby's id and the email prefix.
     */
    private fun signInWithBaby(id: String): String {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val mc = AWSMobileClient.getInstance()
        val cb = object : Callback<Any?> { override fun onResult(r: Any?) {}; override fun onError(e: Exception) { throw e } }
        mc.signUp("$id@example.com", "Passw0rd!", emptyMap(), null, cb as Callback<com.amazonaws.mobile.client.results.SignUpResult>)
        mc.confirmSignUp("$id@example.com", ShadowLog.getLogsForTag("AWSMobileClient").last().msg.takeLast(6), cb as Callback<com.amazonaws.mobile.client.results.SignUpResult>)
        mc.signIn("$id@example.com", "Passw0rd!", null, cb as Callback<com.amazonaws.mobile.client.results.SignInResult>)
        // Assigning babyRecordInput while saveBabyRecordResult is observed saves the baby once
        // idle runs the queued work.
        val vm = BabyTrackerViewModel()
        vm.saveBabyRecordResult.observeForever {}
        vm.babyRecordInput = Baby.builder().setId(id).setName("Leo").setGender(Gender.MALE).setDateOfBirth("2024-01-01")
        idle()
        // A NETWORK_ONLY profile query handled by BabyListCallback loads the just-saved baby
        // before any screen opens.
        AppSyncHolder.client.query(GetUserProfileQuery()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(BabyListCallback())
        idle()
        return id
    }

    /**
     * setBabyIdForRecords starts the events query. After idle the last posted value must be an
     * AppSyncSuccess, or the cast fails; only growth events are kept.
     */
    private fun growths(babyId: String): List<GetBabyEventsQuery.AsGrowthEvent> {
        val vm = BabyTrackerViewModel()
        var last: Any? = null
        vm.babyEventsResult.observeForever { last = it }
        vm.setBabyIdForRecords(babyId)
        idle()
        return ((last as AppSyncSuccess).value.data() as GetBabyEventsQuery.Data).babyEvents.mapNotNull { it.asGrowthEvent }
    }

    private fun screen(extras: Intent.() -> Unit) = Robolectric.buildActivity(GrowthActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GrowthActivity::class.java).apply(extras)).setup().get().also { idle() }

    private fun GrowthActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    /** Opens a picker from the screen, turns its wheels to the labels and confirms. */
    private fun GrowthActivity.pick(id: Int, main: String, values: List<String>, sub: String? = null) {
        tap(id)
        // The picker is the dialog fragment tagged spinner; its view exists only after tap has let
        // it show.
        val v = (supportFragmentManager.findFragmentByTag("spinner") as DialogFragment).requireView()
        // A wheel's value is the label's index in the list, so values must be the list the picker
        // shows; a missing label gives -1.
        v.findViewById<NumberPicker>(R.id.number_picker_milk_ml).value = values.indexOf(main)
        // The optional second wheel uses the weight fraction labels, as in 5kg plus 200g.
        if (sub != null) v.findViewById<NumberPicker>(R.id.numberPicker2).value = MeasurementHolder.measurement.getWeightFractionValues(this).indexOf(sub)
        v.findViewById<View>(R.id.confirmButton).performClick()
        idle()
    }

    private fun GrowthActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun edit(babyId: String, g: GetBabyEventsQuery.AsGrowthEvent) = screen {
        // Nullable fields get fallback values before going into EditGrowth, and the AWS date is
        // turned into millis.
        putExtra("edit_growth", EditGrowth(babyId, g.id(), g.activityType(), g.eventTime().parseAwsDateToMillis(), g.reminderId() ?: "",
            g.weight() ?: 0.0, g.height() ?: 0.0, g.headCircumference() ?: 10.0, g.notes() ?: ""))
    }

    @Test
    fun metricGrowthIsSavedShownInImperialEditedAndDeleted() {
        // ML selects the metric system, so the pickers show kg and cm labels.
        BabyPrefs.saveUnitSystem(VolumeUnit.ML)
        val babyId = signInWithBaby("baby-growth")
        val m = MeasurementHolder.measurement
        val log = screen { putExtra("is_child", true); putExtra("baby_id", babyId) }
        log.pick(R.id.selectWeight, "5kg", m.getWeightValues(log), "200g")
        log.pick(R.id.selectHeight, "57cm", m.getHeightValues(log))
        log.pick(R.id.selectHead, "38cm", m.getHeadValues(log))
        assertEquals(listOf("5kg 200g", "57cm", "38cm"), listOf(log.text(R.id.tvWeightSelector), log.text(R.id.tvHeightSelector), log.text(R.id.tvHeadSelector)))
        log.tap(R.id.mbSaveGrowth)
        assertEquals(CongratulationsActivity::class.java.name, shadowOf(log).nextStartedActivity.component!!.className)
        val saved = growths(babyId).single()
        // 5kg 200g is stored as 5200.0, so weight is kept in grams.
        assertEquals(listOf(5200.0, 57.0, 38.0), listOf(saved.weight(), saved.height(), saved.headCircumference()))

        val metric = edit(babyId, saved)
        assertEquals(listOf("5kg 200g", "57cm", "38cm"), listOf(metric.text(R.id.tvWeightSelector), metric.text(R.id.tvHeightSelector), metric.text(R.id.tvHeadSelector)))
        // With OZ saved, the same record opens in imperial: 5200 g is about 11.46 lb, shown as
        // 11lb 7oz, and 57 cm is about 22.44 in, shown as 22.5in.
        BabyPrefs.saveUnitSystem(VolumeUnit.OZ)
        val imperial = edit(babyId, saved)
        assertEquals(listOf("11lb 7oz", "22.5in", "15in"), listOf(imperial.text(R.id.tvWeightSelector), imperial.text(R.id.tvHeightSelector), imperial.text(R.id.tvHeadSelector)))
        // Back to metric, so the editor below shows the kg labels its picks name.
        BabyPrefs.saveUnitSystem(VolumeUnit.ML)

        val editor = edit(babyId, saved)
        editor.pick(R.id.selectWeight, "5kg", m.getWeightValues(editor), "500g")
        editor.tap(R.id.mbSaveGrowth)
        // The edit keeps the record's id and changes only the weight, to 5500 g.
        assertEquals(listOf(saved.id() to 5500.0), growths(babyId).map { it.id() to it.weight() })

        val deleter = edit(babyId, growths(babyId).single())
        deleter.tap(R.id.mbDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After the delete, Home is started and this screen finishes.
        assertEquals(HomeActivity::class.java.name, shadowOf(deleter).nextStartedActivity.component!!.className)
        assertTrue(deleter.isFinishing)
        assertTrue(growths(babyId).isEmpty())
    }
}
