package com.zaldetec.babyapp.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.model.ActivityType
import app.model.Baby
import app.model.Gender
import app.model.VolumeEvent
import app.overview2.BabyTrackerViewModel
import app.util.AppUtils
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun <T> ok() = object : Callback<T> { override fun onResult(r: T) {}; override fun onError(e: Exception) = throw e }

    private fun LiveData<AppSyncResult>.await(): AppSyncResult? { var last: AppSyncResult? = null; observeForever { last = it }; return { idle(); last }() }

    @Test
    fun homeShowsTodaysBottleFeedOpensSheetsAndMovesByDay() {
        val client = AWSMobileClient.getInstance()
        client.signUp("mom@example.com", "Passw0rd!", mapOf("email" to "mom@example.com"), null, ok())
        val code = ShadowLog.getLogsForTag("AWSMobileClient").last().msg.substringAfterLast(": ")
        client.confirmSignUp("mom@example.com", code, ok())
        client.signIn("mom@example.com", "Passw0rd!", null, ok())

        val vm = BabyTrackerViewModel()
        val saved = vm.saveBabyRecordResult
        vm.babyRecordInput = Baby.builder().setId("baby-1").setName("Leo").setGender(Gender.MALE).setDateOfBirth("2024-05-01")
        assertTrue(saved.await() is AppSyncSuccess)
        val fed = vm.addGarsaRexResult
        vm.garsaRexInput = VolumeEvent.builder().setId("feed-1").setBabyId("baby-1").setActivityType(ActivityType.GARSAREX)
            .setEventTime(AppUtils.formatAwsDateTime(Calendar.getInstance())).setVolume(90.0)
        assertTrue(fed.await() is AppSyncSuccess)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.tvToolSelected).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_kid_1).performClick()
        idle()
        val timeline = home.findViewById<RecyclerView>(R.id.recycler_baby_timeline)
        assertEquals(1, timeline.adapter!!.itemCount)

        home.findViewById<View>(R.id.toolCalPrevious).performClick()
        idle()
        assertEquals(0, timeline.adapter!!.itemCount)
        home.findViewById<View>(R.id.toolCalNext).performClick()
        idle()
        assertEquals(1, timeline.adapter!!.itemCount)

        home.findViewById<View>(R.id.fab).performClick()
        idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("baby_select_sheet") as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.tvGarsaRexBaby).performClick()
        idle()
        assertEquals(LogBottleActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
