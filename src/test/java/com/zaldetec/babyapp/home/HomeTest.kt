/*
 * One long Robolectric test of HomeActivity for a signed-up mother. It seeds two babies, three
 * bottle feeds, a growth record and a glass of water through BabyTrackerViewModel and
 * LogWaterActivity. It then opens Home online and checks the mother's timeline and each person's
 * overview card across every refresh path. After that it checks day navigation on the baby
 * timeline, deleting and changing a feed through its editor, and the add button's sheet.
 * overviewAfter keeps the card checks deterministic: between main-looper tasks, it joins the
 * background children of the overview view models.
 */
package com.zaldetec.babyapp.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.MeasurementHolder
import app.dashboard.DashboardFragment
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.model.ActivityEvent
import app.model.ActivityType
import app.model.Baby
import app.model.Gender
import app.model.VolumeEvent
import app.overview.CalendarFragment
import app.overview2.BabyTrackerViewModel
import app.overview2.OverviewViewModel
import app.overview2.OverviewViewModel2
import app.util.AppUtils
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Each call advances two seconds of main-looper time and runs everything due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun <T> ok() = object : Callback<T> { override fun onResult(r: T) {}; override fun onError(e: Exception) = throw e }

    /**
     * Observes forever, idles, and returns the latest result, or null if nothing was posted.
     */
    private fun LiveData<AppSyncResult>.await(): AppSyncResult? { var last: AppSyncResult? = null; observeForever { last = it }; return { idle(); last }() }

    /** A bottle feed of the baby, stored (or, for an id stored before, changed) as the bottle screen stores it. */
    private fun feed(vm: BabyTrackerViewModel, id: String, ml: Double, secondsAgo: Int = 0, baby: String = "baby-1") {
        // The result LiveData is taken before the input is set, so await sees the save this input
        // triggers.
        val fed = vm.addGarsaRexResult
        vm.garsaRexInput = VolumeEvent.builder().setId(id).setBabyId(baby).setActivityType(ActivityType.GARSAREX)
            .setEventTime(AppUtils.formatAwsDateTime(Calendar.getInstance().apply { add(Calendar.SECOND, -secondsAgo) })).setVolume(ml)
        assertTrue(fed.await() is AppSyncSuccess)
    }

    private fun select(home: HomeActivity, person: Int) {
        home.findViewById<View>(R.id.tvToolSelected).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(person).performClick()
    }

    /**
     * Reads only the rows currently laid out as children, not every item in the adapter.
     */
    private fun RecyclerView.volumes() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvTimelineGarsarex).text.toString() }

    /** What the widget calls once the user has pulled the list down. */
    private fun SwipeRefreshLayout.pull() {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Runs [act], then the main thread's tasks one at a time, each only once the overview's last load, which waits for
     * the loads before it, has posted: each sum runs before the main thread moves on. Returns the overview's first card.
     */
    private fun overviewAfter(home: HomeActivity, act: () -> Unit): String {
        val looper = shadowOf(Looper.getMainLooper())
        act()
        while (true) {
            // The overview screen is whatever DashboardFragment currently holds in flDashboard.
            val overview = home.supportFragmentManager.fragments.first { it is DashboardFragment }.childFragmentManager.findFragmentById(R.id.flDashboard)
            // When that screen is a CalendarFragment, ViewModelProvider hands back its existing
            // OverviewViewModel and OverviewViewModel2. Any other screen yields none, and the loop
            // only drains the looper.
            for (vm in listOf(OverviewViewModel::class.java, OverviewViewModel2::class.java).mapNotNull { (overview as? CalendarFragment)?.let { o -> ViewModelProvider(o)[it] } })
                // Reads each view model's private job by reflection and blocks until all its child
                // coroutines finish. That way no sum is still running when the next main-thread
                // task runs.
                runBlocking { (vm.javaClass.getDeclaredField("job").apply { isAccessible = true }.get(vm) as Job).children.forEach { it.join() } }
            // Once no main-looper task is left, the water card's text is the final sum.
            if (looper.isIdle) return home.findViewById<TextView>(R.id.tvWater).text.toString()
            // Runs exactly one queued task, then joins the background work again before the next
            // one.
            looper.runOneTask()
        }
    }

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
        // feed-2 is 1 s older than feed-1, so feed-1, at 90 ml, is baby-1's newest feed.
        feed(vm, "feed-1", 90.0)
        feed(vm, "feed-2", 60.0, secondsAgo = 1)
        vm.babyRecordInput = Baby.builder().setId("baby-2").setName("Mia").setGender(Gender.FEMALE).setDateOfBirth("2024-05-01")
        assertTrue(saved.await() is AppSyncSuccess)
        feed(vm, "feed-3", 90.0, baby = "baby-2")
        val grown = vm.saveBabyGrowthResult
        // The growth record for baby-2 is 900 g and 57 cm, taken 30 s ago.
        vm.babyGrowthInput = ActivityEvent.builder().setId("growth-1").setBabyId("baby-2").setActivityType(ActivityType.GROWTH)
            .setEventTime(AppUtils.formatAwsDateTime(Calendar.getInstance().apply { add(Calendar.SECOND, -30) })).setWeight(900.0).setHeight(57.0)
        assertTrue(grown.await() is AppSyncSuccess)
        // The from_user extra opens the water screen for the mother; one glass tap and a save log
        // her water.
        val water = Robolectric.buildActivity(LogWaterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LogWaterActivity::class.java).putExtra("from_user", true)).setup().get()
        water.findViewById<View>(R.id.tvWaterGlass).performClick()
        water.findViewById<View>(R.id.btWaterSave).performClick()
        idle()

        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The network is marked online only after seeding, just before Home starts.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        idle()
        // The mother's timeline holds her water only, not the baby's feeds.
        assertEquals(1, home.findViewById<RecyclerView>(R.id.recycler_user_timeline).adapter!!.itemCount)
        // Each overview card shows what its last load summed (one glass counted once): the mother's on opening the
        // overview, each baby's on choosing it there, then after sync and after pull-to-refresh.
        for ((person, shows) in listOf(R.id.tv_mom to "8.0 oz", R.id.tv_kid_1 to "5.1 oz", R.id.tv_kid_2 to "3.0 oz")) {
            // Baby sums in ounces: baby-1 has 90 + 60 = 150 ml, about 5.07 oz, shown as "5.1 oz";
            // baby-2 has 90 ml, about 3.04 oz, shown as "3.0 oz".
            assertEquals(shows, overviewAfter(home) {
                // The mother's card is reached by opening the overview. A baby's card is reached
                // by choosing that baby in the popup while the overview is open.
                if (person == R.id.tv_mom) home.findViewById<View>(R.id.ivDashboardAction).performClick() else select(home, person) })
            // The second baby's growth card: 900 g in whole pounds and ounces as weight, 57 cm as height.
            if (person == R.id.tv_kid_2) assertEquals(listOf("2lb 0oz", MeasurementHolder.measurement.formatLength(57.0, home)),
                listOf(R.id.tvWeightValue, R.id.tvHeightValue).map { home.findViewById<TextView>(it).text.toString() })
            // The app-bar sync must leave the same sum, not add the glass or feeds a second time.
            assertEquals(shows, overviewAfter(home) { home.findViewById<View>(R.id.ivAppBarSync).performClick() })
            assertEquals(shows, overviewAfter(home) { home.findViewById<SwipeRefreshLayout>(R.id.swipe_overview).pull() })
            // Opened again after sync, and after an editor from the timeline returns (cancelled), it still shows them.
            home.findViewById<View>(R.id.ivDashboardAction).performClick(); idle()
            // The click just before this one left the overview; this one reopens it.
            assertEquals(shows, overviewAfter(home) { home.findViewById<View>(R.id.ivDashboardAction).performClick() })
            // Leaves the overview so the timeline, and its edit icon, is on screen.
            home.findViewById<View>(R.id.ivDashboardAction).performClick(); idle()
            // The mother's row offers a water editor, and a baby's row offers a bottle editor.
            home.findViewById<RecyclerView>(if (person == R.id.tv_mom) R.id.recycler_user_timeline else R.id.recycler_baby_timeline)
                .getChildAt(0).findViewById<View>(if (person == R.id.tv_mom) R.id.ivWaterEdit else R.id.ivBottleEdit).performClick()
            // Pops the editor intent that Home started for a result, so a cancelled result can be
            // sent back to Home.
            val edited = shadowOf(home).nextStartedActivityForResult.intent
            assertEquals(shows, overviewAfter(home) {
                // Home is stopped while the editor covers it, gets RESULT_CANCELED, and is then
                // restarted and resumed before the overview opens again.
                controller.pause().stop().also { shadowOf(home).receiveResult(edited, Activity.RESULT_CANCELED, null) }.restart().resume()
                home.findViewById<View>(R.id.ivDashboardAction).performClick() })
        }
        home.findViewById<View>(R.id.ivDashboardAction).performClick()
        idle()
        select(home, R.id.tv_kid_1)
        idle()
        val timeline = home.findViewById<RecyclerView>(R.id.recycler_baby_timeline)
        // baby-1's timeline lists the newest feed first: 90 ml as "3.0 oz", then 60 ml as "2.0
        // oz".
        assertEquals(listOf("3.0 oz", "2.0 oz"), timeline.volumes())

        home.findViewById<View>(R.id.toolCalPrevious).performClick()
        idle()
        // The previous day holds none of the feeds, so the list is empty.
        assertEquals(0, timeline.adapter!!.itemCount)
        home.findViewById<View>(R.id.toolCalNext).performClick()
        idle()
        // Next returns to today, and both feeds are back.
        assertEquals(2, timeline.adapter!!.itemCount)

        // The newest feed deleted from its editor is gone on return; a changed one shows after pull-to-refresh.
        timeline.getChildAt(0).findViewById<View>(R.id.ivBottleEdit).performClick()
        // Pops started-for-result intents until the one that opens LogBottleActivity.
        val editor = generateSequence { shadowOf(home).nextStartedActivityForResult }.first { it.intent.component?.className == LogBottleActivity::class.java.name }
        controller.pause().stop()
        // The editor is built from Home's intent and deletes the row it opened with, the 90 ml
        // feed-1.
        Robolectric.buildActivity(LogBottleActivity::class.java, editor.intent).setup().get().findViewById<View>(R.id.mbDelete).performClick()
        idle()
        // RESULT_OK arrives while Home is still stopped, then Home is restarted and resumed.
        shadowOf(home).receiveResult(editor.intent, Activity.RESULT_OK, null)
        controller.restart().resume()
        idle()
        // Only feed-2, the 60 ml feed, remains on return.
        assertEquals(listOf("2.0 oz"), timeline.volumes())
        // Saving under feed-2's id again changes it to 120 ml, about 4.06 oz.
        feed(vm, "feed-2", 120.0, secondsAgo = 1)
        home.findViewById<SwipeRefreshLayout>(R.id.srlBabyTimeline).pull()
        idle()
        // Pulling the baby timeline reloads it and shows the new volume as "4.1 oz".
        assertEquals(listOf("4.1 oz"), timeline.volumes())

        // Back from the overview, the timeline still shows the baby.
        home.findViewById<View>(R.id.ivDashboardAction).performClick()
        idle()
        // The first click opened the overview; this one closes it.
        home.findViewById<View>(R.id.ivDashboardAction).performClick()
        // idle() runs every task already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
        // isShown is true only if the view and all its ancestors are visible and attached.
        assertTrue(home.findViewById<View>(R.id.recycler_baby_timeline).isShown)

        home.findViewById<View>(R.id.fab).performClick()
        idle()
        // The add button opens a dialog fragment tagged "baby_select_sheet".
        val sheet = home.supportFragmentManager.findFragmentByTag("baby_select_sheet") as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.tvGarsaRexBaby).performClick()
        idle()
        // The sheet's bottle entry must start LogBottleActivity.
        assertEquals(LogBottleActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
