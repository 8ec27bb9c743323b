package com.zaldetec.babyapp.history

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.garsarex.GarsaRexGraphFragment
import app.garsarex.GrowthChartFragment
import app.model.ActivityEvent
import app.model.ActivityType
import app.model.VolumeEvent
import app.overview2.BabyTrackerViewModel
import app.util.AppUtils
import app.util.SharedPrefs
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.history.GraphActivity
import com.zaldetec.babyapp.ui.activites.history.GrowthHistoryActivity
import com.zaldetec.babyapp.ui.activites.history.OverviewHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.Callable

/** History screens (issue 15) drawing what was logged through the tracker view model, from the on-device AppSync backend. */
@RunWith(RobolectricTestRunner::class)
class HistoryChartsTest {
    private val vm = BabyTrackerViewModel()

    @Before fun signInOnline() {
        SharedPrefs.save { putBoolean("is_metric", true) }
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "parent-1", "email" to "parent@example.com") }
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun daysAgo(n: Int, hour: Int = 12) = Calendar.getInstance().apply { add(Calendar.DATE, -n); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0) }

    private fun bottle(baby: String, daysAgo: Int, ml: Double, hour: Int = 12) {
        vm.addGarsaRexResult.observeForever { }
        vm.garsaRexInput = VolumeEvent.builder().setId("$baby-$daysAgo-$hour").setBabyId(baby).setActivityType(ActivityType.GARSAREX)
            .setEventTime(AppUtils.formatAwsDateTime(daysAgo(daysAgo, hour))).setVolume(ml)
        idle()
    }

    private fun points(set: Any) = (set as DataSet<*>).entries.map { (it as Entry).x to it.y }

    private inline fun <reified F : Fragment> FragmentActivity.page() = supportFragmentManager.fragments.filterIsInstance<F>().first()

    @Test
    fun weeklyBottleChartShowsEachDaysTotal() {
        bottle("baby-1", 0, 100.0, 9); bottle("baby-1", 0, 50.0, 15); bottle("baby-1", 2, 80.0); bottle("baby-1", 4, 120.0)
        val intent = Intent().putExtra("id", 22).putExtra("baby_id", "baby-1").putExtra("title", "Bottle")
        val graph = Robolectric.buildActivity(GraphActivity::class.java, intent).setup().get()
        idle()
        val chart = graph.page<GarsaRexGraphFragment>().requireView().findViewById<BarChart>(R.id.garsaRexBarGraph)
        // x = the day's place in the last seven days (7 = today)
        assertEquals(listOf(3f to 120f, 5f to 80f, 7f to 150f), points(chart.barData.dataSets[0]).sortedBy { it.first })
    }

    @Test
    fun growthHistoryListsMeasurementsInOrder() {
        SharedPrefs.save { putString("actual_date_1", "%tF".format(daysAgo(100))); putString("expected_date_1", "%tF".format(daysAgo(100))) }
        vm.addGrowthDetailsResult.observeForever { }
        for ((ago, cm) in listOf(60 to 55.0, 90 to 51.0)) {
            vm.babyGrowthInput = ActivityEvent.builder().setId("growth-$ago").setBabyId("baby-2").setActivityType(ActivityType.GROWTH)
                .setEventTime(AppUtils.formatAwsDateTime(daysAgo(ago))).setWeight(4000.0).setHeight(cm).setHeadCircumference(38.0)
            idle()
        }
        val growth = Robolectric.buildActivity(GrowthHistoryActivity::class.java, Intent().putExtra("baby_id", "baby-2")).setup().get()
        idle()
        val chart = growth.page<GrowthChartFragment>().requireView().findViewById<LineChart>(R.id.growthHistoryLC)
        // page 1 is height; the older measurement comes first
        assertEquals(listOf(51f, 55f), points(chart.lineData.dataSets.last()).map { it.second })
    }

    @Test
    fun dayOverviewShowsTheDaysEvents() {
        bottle("baby-3", 0, 90.0, 8); bottle("baby-3", 1, 90.0, 14)
        val overview = Robolectric.buildActivity(OverviewHistoryActivity::class.java, Intent().putExtra("baby_id", "baby-3")).setup().get()
        val chart = overview.findViewById<LineChart>(R.id.overviewChart)
        for (i in 1..50) { idle(); if (chart.lineData.dataSetCount > 0) break; Thread.sleep(20) }
        // one circle per event: x = day (7 = today), y = hour of day
        assertEquals(listOf(6f to 14f, 7f to 8f), chart.lineData.dataSets.flatMap { points(it) }.sortedBy { it.first })
    }
}
