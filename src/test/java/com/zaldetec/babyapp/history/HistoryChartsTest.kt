/*
 * Robolectric tests that log events through a BabyTrackerViewModel, open Home, switch to its
 * history tab and pick a person, then open a chart screen from the intent that tab starts and read
 * the plotted points back out of the chart views. The @Before step marks the network online and
 * keeps every save result LiveData observed before any input is set. Each test signs in its own
 * user and baby. Data flows signIn, then event inputs on the view model, then historyTab and open,
 * then page and points. Charts number days 1 to 7, with today as 7.
 */
package com.zaldetec.babyapp.history

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.garsarex.BreastfeedGraphFragment
import app.garsarex.BreastfeedGraphFragment2
import app.garsarex.DiaperGraphFragment
import app.garsarex.GarsaRexGraphFragment
import app.garsarex.GrowthChartFragment
import app.model.ActivityEvent
import app.model.ActivityType
import app.model.Baby
import app.model.BreastfeedEvent
import app.model.BreastfeedingEvent
import app.model.DiaperChangeEvent
import app.model.DiaperChangeType
import app.model.Gender
import app.model.VolumeEvent
import app.model.VolumeUnit
import app.overview2.BabyTrackerViewModel
import app.util.AppUtils
import app.util.SharedPrefs
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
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
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.Callable

/** History: each chart screen, opened from Home's history tab, draws what was logged through the tracker view model. */
@RunWith(RobolectricTestRunner::class)
class HistoryChartsTest {
    /**
     * JUnit builds a new instance of this class for each test, so every test gets its own view
     * model.
     */
    private val vm = BabyTrackerViewModel()

    @Before fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The shadow connectivity manager reports the internet capability on the active network,
        // so the app treats itself as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // A no-op observer keeps each of these results active for the whole test, so setting an
        // input and idling is enough to reach its save.
        for (r in listOf(vm.saveBabyRecordResult, vm.saveUnitMeasurementResult, vm.addGarsaRexResult, vm.saveBreastFeedResult, vm.changeDiaperResult, vm.addDorteTixResult, vm.saveBabyGrowthResult)) r.observeForever { }
    }

    /**
     * Advances the fake main-looper clock by one second and runs every task that falls due in that
     * time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Goes back n calendar days and sets the hour, with minutes at zero; seconds and milliseconds
     * keep their current values. For example, daysAgo(2, 9) is two days back at 09:00.
     */
    private fun daysAgo(n: Int, hour: Int = 12) = Calendar.getInstance().apply { add(Calendar.DATE, -n); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0) }

    private fun at(daysAgo: Int, hour: Int = 12) = AppUtils.formatAwsDateTime(daysAgo(daysAgo, hour))

    /** A parent of her own (records are kept per user) with one baby, using millilitres. */
    private fun signIn(user: String, baby: String) {
        // The Callable supplies the signed-in user's sub and email, so each test writes under a
        // different user.
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to user, "email" to "$user@example.com") }
        vm.setMeasurementUnit(VolumeUnit.ML)
        // "%tF" formats the birth date as an ISO yyyy-MM-dd date, 100 days back.
        vm.babyRecordInput = Baby.builder().setId(baby).setName("Leo").setGender(Gender.MALE).setDateOfBirth("%tF".format(daysAgo(100)))
        idle()
    }

    private fun bottle(baby: String, daysAgo: Int, ml: Double, hour: Int = 12) {
        // The id joins baby, day and hour, so two feeds on the same day at different hours stay
        // separate records.
        vm.garsaRexInput = VolumeEvent.builder().setId("$baby-$daysAgo-$hour").setBabyId(baby).setActivityType(ActivityType.GARSAREX).setEventTime(at(daysAgo, hour)).setVolume(ml)
        idle()
    }

    /** Starts Home, taps its history tab and picks [who] there (R.id.tv_mom, R.id.tv_kid_1). */
    private fun historyTab(who: Int): HomeActivity {
        // setup() takes Home through create, start and resume before the tab is clicked.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.history).performClick()
        idle()
        pick(home, who)
        return home
    }

    private fun pick(home: HomeActivity, who: Int) {
        home.findViewById<View>(R.id.tvToolSelected).performClick()
        // The person picker shows as a popup window, and the shadow application returns the most
        // recently shown one.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(who).performClick()
        idle()
    }

    /** Taps an entry of the history tab and opens the screen it starts. */
    private fun <A : Activity> open(home: HomeActivity, entry: Int, screen: Class<A>): A {
        home.findViewById<View>(entry).performClick()
        // nextStartedActivity removes and returns the intent the click started; the class check
        // fails the test if the tab opened a different screen.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // The screen is built from the captured intent, so it receives whatever extras the tab put
        // on it.
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    /**
     * Returns the view of the first fragment of type F; first() throws if no such fragment is
     * attached.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page() = supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

    /**
     * Maps each chart entry to its (x, y) pair.
     */
    private fun points(set: Any) = (set as DataSet<*>).entries.map { (it as Entry).x to it.y }

    /** Each set's non-zero points (left bars, right bars, sums) as day (7 = today; grouped bars sit inside their day) to value. */
    private fun CombinedChart.drawn() = data.dataSets.map { set -> points(set).filter { it.second > 0 }.map { it.first.toInt() to it.second } }

    @Test
    fun weeklyBottleChartShowsEachDaysTotal() {
        signIn("parent-1", "baby-1")
        // Bottle volumes per day: 100 + 50 today, 80 two days back and 120 four days back.
        bottle("baby-1", 0, 100.0, 9); bottle("baby-1", 0, 50.0, 15); bottle("baby-1", 2, 80.0); bottle("baby-1", 4, 120.0)
        val graph = open(historyTab(R.id.tv_kid_1), R.id.bottleLayout, GraphActivity::class.java)
        val chart = graph.page<GarsaRexGraphFragment>().findViewById<BarChart>(R.id.garsaRexBarGraph)
        // The sums go into day slots: 4 days back is x = 3 (120), 2 days back is x = 5 (80), and
        // today is x = 7 (100 + 50 = 150).
        assertEquals(listOf(3f to 120f, 5f to 80f, 7f to 150f), points(chart.barData.dataSets[0]).sortedBy { it.first })
    }

    @Test
    fun breastfeedingDiaperAndPumpingChartsShowTheLoggedSessions() {
        signIn("parent-2", "baby-2")
        // The left and right durations are in seconds: 3600 and 1800.
        vm.setBreastFeedInputs("baby-2", BreastfeedingEvent.builder().setId("bf-1").setActivityType(ActivityType.BREASTFEED).setEventTime(at(1)).setLeftDuration(3600.0).setRightDuration(1800.0))
        for ((id, ago, type) in listOf(Triple("d-1", 0, DiaperChangeType.PEE), Triple("d-2", 0, DiaperChangeType.POO), Triple("d-3", 1, DiaperChangeType.BOTH)))
            // Two diapers are logged today (pee, poo) and one yesterday (both), all at 09:00.
            vm.setDiaperChangeInput(DiaperChangeEvent.builder().setId(id).setBabyId("baby-2").setActivityType(ActivityType.DIAPER_CHANGE).setEventTime(at(ago, 9)).setDiaperChangeType(type)).also { idle() }
        // A pump event of 60 and 40 in millilitres, logged today.
        vm.setDorteTixInput(BreastfeedEvent.builder().setId("pump-1").setActivityType(ActivityType.NON_SMARTPUMP).setEventTime(at(0)).setLeftQuantity(60.0).setRightQuantity(40.0).setDuration(600.0))
        idle()
        val home = historyTab(R.id.tv_kid_1)

        // hours at the left and the right breast yesterday, and their sum
        val feeds = open(home, R.id.pumpLayout, GraphActivity::class.java).page<BreastfeedGraphFragment>().findViewById<CombinedChart>(R.id.breastfeedChart)
        // The breastfeeding chart plots yesterday at x = 6 in hours: 3600 s is 1 h on the left,
        // 1800 s is 0.5 h on the right, and their sum is 1.5 h.
        assertEquals(listOf(listOf(6 to 1f), listOf(6 to 0.5f), listOf(6 to 1.5f)), feeds.drawn())
        // one stacked bar a day: poo, pee, both
        val diapers = open(home, R.id.diaperLayout, GraphActivity::class.java).page<DiaperGraphFragment>().findViewById<CombinedChart>(R.id.diaperChart)
        // Each stacked bar's yVals run poo, pee, both. Today's pee and poo give [1, 1, 0] at x =
        // 7, and yesterday's both gives [0, 0, 1] at x = 6.
        assertEquals(listOf(6f to listOf(0f, 0f, 1f), 7f to listOf(1f, 1f, 0f)), (diapers.barData.dataSets[0] as DataSet<*>).entries.map { (it as BarEntry).x to it.yVals.toList() }.sortedBy { it.first })

        // Choosing the mother makes the same pump entry open BreastfeedGraphFragment2 instead of
        // BreastfeedGraphFragment.
        pick(home, R.id.tv_mom)
        // millilitres of each side today, and their sum
        val pumped = open(home, R.id.pumpLayout, GraphActivity::class.java).page<BreastfeedGraphFragment2>().findViewById<CombinedChart>(R.id.breastfeedChart)
        // The pump chart shows 60 ml on the left, 40 ml on the right and 100 ml in all, at x = 7.
        assertEquals(listOf(listOf(7 to 60f), listOf(7 to 40f), listOf(7 to 100f)), pumped.drawn())
    }

    @Test
    fun growthHistoryListsMeasurementsInOrder() {
        signIn("parent-3", "baby-3")
        // what signing in keeps of the baby's profile
        SharedPrefs.save { putString("actual_date_1", "%tF".format(daysAgo(100))).putString("expected_date_1", "%tF".format(daysAgo(100))).putString("first_baby_gender", "boy") }
        // Two measurements: 60 days back at 55 cm and 90 days back at 51 cm, with the same weight
        // and head size.
        for ((ago, cm) in listOf(60 to 55.0, 90 to 51.0)) {
            vm.babyGrowthInput = ActivityEvent.builder().setId("growth-$ago").setBabyId("baby-3").setActivityType(ActivityType.GROWTH)
                .setEventTime(at(ago)).setWeight(4000.0).setHeight(cm).setHeadCircumference(38.0)
            idle()
        }
        val growth = open(historyTab(R.id.tv_kid_1), R.id.growthLayout, GrowthHistoryActivity::class.java)
        val chart = growth.page<GrowthChartFragment>().findViewById<LineChart>(R.id.growthHistoryLC)
        // page 1 is height; the older measurement comes first
        assertEquals(listOf(51f, 55f), points(chart.lineData.dataSets.last()).map { it.second })
        // refreshed, it shows them once
        growth.page<GrowthChartFragment>().findViewById<View>(R.id.refresh_btn).performClick(); idle()
        // The list after refresh is unchanged, so the refresh replaced the entries rather than
        // adding a second copy.
        assertEquals(listOf(51f, 55f), points(chart.lineData.dataSets.last()).map { it.second })
        // each page is titled by what it plots: 1 height, 2 weight, 3 head circumference
        assertEquals(listOf("Height chart", "Weight chart", "Head circumference chart"), growth.supportFragmentManager.fragments.filterIsInstance<GrowthChartFragment>()
            .sortedBy { it.requireArguments().getInt("fragment") }.map { it.requireView().findViewById<TextView>(R.id.growth_title).text.toString() })
    }

    @Test
    fun dayOverviewShowsTheDaysEvents() {
        signIn("parent-4", "baby-4")
        // Bottles today at 08:00 and yesterday at 14:00 should become the points (7, 8) and (6,
        // 14).
        bottle("baby-4", 0, 90.0, 8); bottle("baby-4", 1, 90.0, 14)
        val overview = open(historyTab(R.id.tv_kid_1), R.id.overviewLayout, OverviewHistoryActivity::class.java)
        val chart = overview.findViewById<LineChart>(R.id.overviewChart)
        // The overview data can arrive after background work, so the loop idles and sleeps up to
        // 50 times. That is up to 50 s of looper time and about 1 s of real time, stopping once
        // any data set exists.
        for (i in 1..50) { idle(); if (chart.lineData.dataSetCount > 0) break; Thread.sleep(20) }
        // one circle per event: x = day (7 = today), y = hour of day
        assertEquals(listOf(6f to 14f, 7f to 8f), chart.lineData.dataSets.flatMap { points(it) }.sortedBy { it.first })
    }
}
