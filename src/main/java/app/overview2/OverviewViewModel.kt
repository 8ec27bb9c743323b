/*
 * Builds overview summaries for either the users or the baby. A load works out a seven-day window
 * before a given date, then, on a background coroutine, clears the running totals and hands this
 * view model, the list and the window to a calculator. The internal update methods add into those
 * totals and keep the latest event time for each category. The publish methods turn the totals
 * into summary objects, comparing each day figure with a seventh of its week total, and post them
 * to the matching LiveData. All loads share one job field, and a failure publishes whatever had
 * been summed so far.
 */
package app.overview2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.MeasurementHolder
import app.util.debug
import com.zaldetec.babyapp.data.BreastFed
import com.zaldetec.babyapp.data.OverViewBabyGrowth
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewBabyBottleFed
import com.zaldetec.babyapp.data.OverviewBabyBreastFed
import com.zaldetec.babyapp.data.OverviewBabyDiaper
import com.zaldetec.babyapp.data.OverviewUsers
import com.zaldetec.babyapp.data.Pumped
import com.zaldetec.babyapp.data.WaterInTake
import app.graphql.GetBabyEventsQuery.GetBabyEvent as BabyInfo
import app.graphql.GetBabyEventsQuery.GetBabyEvent as GrowthHistory
import app.graphql.UserEventsQuery.GetUserEvent as UserInfo
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverviewViewModel : ViewModel() {

    /**
     * Written from background coroutines through postValue; outside code sees only the read-only
     * LiveData views below.
     */
    private val usersData = MutableLiveData<OverviewUsers>()
    private val babyData = MutableLiveData<OverviewBaby>()
    val usersLiveData: LiveData<OverviewUsers> = usersData
    val babyLiveData: LiveData<OverviewBaby> = babyData
    /**
     * Tells the exception handler which publish to call; each load sets it before launching its
     * work.
     */
    var showingUsers: Boolean = true
        private set

    /**
     * Holds the date passed to the latest load, stored after the launch; the window is computed
     * from the parameter, not from this field.
     */
    internal var lastDate = System.currentTimeMillis()

    /**
     * Replaced whenever a load finds it cancelled, and the scope is rebuilt with it so new
     * launches attach to a live job; onCleared cancels whichever job is current.
     */
    private var job = Job()
    private var scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Running totals: plain fields hold the summed day figures, the WeekTotal fields hold sums
     * over the seven-day window, and the Time fields hold the latest event time seen. resetFields
     * sets them back before each calculation.
     */
    internal var leftBreast = 0.0
    internal var rightBreast = 0.0
    internal var breastFedTime = System.currentTimeMillis()
    internal var leftBreastWeekTotal = 0.0
    internal var rightBreastWeekTotal = 0.0

    internal var waterDrank = 0.0
    internal var waterWeekTotal = 0.0
    /**
     * Starts at 0 here, but resetFields sets it to the current time, as it does most Time fields;
     * only pumpedTime is reset to 0.
     */
    internal var waterTime = 0L

    internal var pumpedCount = 0
    internal var pumpedVolume = 0.0
    internal var pumpedWeekCount = 0
    internal var pumpedWeekVolume = 0.0
    internal var leftPumpedVolume = 0.0
    internal var rightPumpedVolume = 0.0
    internal var leftPumpedWeekTotal = 0.0
    internal var rightPumpedWeekTotal = 0.0
    internal var pumpedTime = 0L

    internal var bottleVolume = 0.0
    internal var bottleWeekTotal = 0.0
    internal var bottleTime = System.currentTimeMillis()

    internal var diaperTime = System.currentTimeMillis()
    internal var diaperCount = 0.0
    internal var diaperWeekTotal = 0.0
    internal var wetDiapers = 0
    internal var wetDiapersWeekTotal = 0
    internal var soiledDiapers = 0
    internal var soiledDiapersWeekTotal = 0
    internal var mixedDiapers = 0
    internal var mixedDiapersWeekTotal = 0

    internal var weight = 0.0
    internal var height = 0.0
    internal var growthCount = 0.0
    internal var headCircumference = 0.0
    internal var growthTime = System.currentTimeMillis()

    /**
     * The seven-day window is the week before the passed lastDate, which is also stored.
     */
    fun loadUsersOverview(userList: Collection<UserInfo>, lastDate: Long) {
        showingUsers = true
        // Home's overview reloads for each result it observes, several at once. The load before is
        // cancelled; this one clears the totals and adds only once that one (and so every earlier
        // one) has stopped adding, even when a newer load cancels this one while it waits.
        val previous = job
        previous.cancel()
        //get the bounds of the seven days before the last date
        val cal = Calendar.getInstance()
        cal.timeInMillis = lastDate
        cal.add(Calendar.DAY_OF_MONTH, -1)
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        val endDate = cal.timeInMillis
        cal.add(Calendar.DAY_OF_MONTH, -6)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        val startDate = cal.timeInMillis

        // The job was cancelled above, and a cancelled Job cannot start children. A fresh job and
        // scope are built before the launch. A publish leaves the job alone: the job it would
        // read may already belong to a newer load.
        if (!job.isActive) {
            job = Job()
            scope = CoroutineScope(Dispatchers.Default + job)
            debug("jobbb", job.isActive.toString())
        }
        // The handler receives failures other than cancellation; a cancelled load just stops,
        // since CancellationException never reaches a CoroutineExceptionHandler.
        scope.launch(exceptionHandler) {
            // The join runs under NonCancellable so that a cancel arriving now cannot skip the
            // wait. resetFields must not run while the earlier calculation may still be adding, or
            // that calculation's numbers would mix into this load's totals.
            withContext(NonCancellable) { previous.join() }
            resetFields()
            UserDataCalculation(
                this@OverviewViewModel,
                userList,
                startDate,
                endDate
            ).calculate()
        }

        this.lastDate = lastDate
    }

    /**
     * Follows the same steps as loadUsersOverview, but switches to baby mode and runs
     * BabyDataCalculator on the baby list.
     */
    fun loadBabyOverview(
        babyList: Collection<BabyInfo>,
        lastDate: Long,
        growthRecords: Collection<GrowthHistory>
    ) {
        showingUsers = false
        val previous = job
        previous.cancel()
        //get the bounds of the seven days before the last date
        val cal = Calendar.getInstance()
        cal.timeInMillis = lastDate
        cal.add(Calendar.DAY_OF_MONTH, -1)
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        val endDate = cal.timeInMillis
        cal.add(Calendar.DAY_OF_MONTH, -6)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        val startDate = cal.timeInMillis

        if (!job.isActive) {
            job = Job()
            scope = CoroutineScope(Dispatchers.Default + job)
            debug("jobbb", job.isActive.toString())
        }

        scope.launch(exceptionHandler) {
            withContext(NonCancellable) { previous.join() }
            resetFields()
            BabyDataCalculator(
                this@OverviewViewModel,
                babyList,
                startDate,
                endDate
            ).calculate()
        }

        this.lastDate = lastDate
    }

    /**
     * Adds a day figure and a window total. waterTime moves forward only when date is later, so it
     * ends as the latest time across all calls since the reset.
     */
    internal fun updateWater(water: Double, date: Long, weekTotal: Double) {
        waterDrank += water

        if (waterTime < date)
            waterTime = date

        waterWeekTotal += weekTotal
    }

    /**
     * weekTotal goes only into the left-breast week total; the right side's week total arrives
     * through updateRightBreastWeekTotal, and publishing divides both by 7.
     */
    internal fun updateBreastFed(l: Double, r: Double, date: Long, weekTotal: Double) {
        leftBreast += l
        rightBreast += r
        if (breastFedTime < date)
            breastFedTime = date
        leftBreastWeekTotal += weekTotal
    }

    internal fun updateRightBreastWeekTotal(value: Double) {
        rightBreastWeekTotal += value
    }

    /**
     * Each argument is summed into its field; pumpedTime keeps the largest date, so from its reset
     * value of 0 the first positive date always replaces it.
     */
    internal fun updatePumped(amount: Int, weight: Double, left: Double, right: Double, date: Long,
                              weekAmount: Int, weekPumpedWeight: Double,
                              weekLeftPumpedWeight: Double, weekRightPumpedWeight: Double) {
        pumpedCount += amount
        pumpedVolume += weight
        leftPumpedVolume += left
        rightPumpedVolume += right
        pumpedWeekCount += weekAmount
        pumpedWeekVolume += weekPumpedWeight
        leftPumpedWeekTotal += weekLeftPumpedWeight
        rightPumpedWeekTotal += weekRightPumpedWeight

        if (pumpedTime < date)
            pumpedTime = date
    }

    internal fun updateBottleFed(volume: Double, date: Long, weekTotal: Double) {
        bottleVolume += volume
        if (bottleTime < date)
            bottleTime = date
        bottleWeekTotal += weekTotal
    }

    /**
     * amount is an Int added to the Double diaperCount. The per-type counts and their week totals
     * stay Int, which is why publishing divides them by 7.0 and avoids integer division.
     */
    internal fun updateDiaper(
        amount: Int,
        wet: Int,
        soiled: Int,
        mixed: Int,
        date: Long,
        weekTotal: Double,
        weekWetTotal: Int,
        weekSoiledTotal: Int,
        weekMixedTotal: Int
    ) {
        diaperCount += amount
        if (diaperTime < date)
            diaperTime = date
        diaperWeekTotal += weekTotal
        wetDiapers += wet
        wetDiapersWeekTotal += weekWetTotal
        soiledDiapers += soiled
        soiledDiapersWeekTotal += weekSoiledTotal
        mixedDiapers += mixed
        mixedDiapersWeekTotal += weekMixedTotal

    }

    /**
     * A null weightCount adds nothing to growthCount. Weight, height and head circumference are
     * summed across calls, not averaged.
     */
    internal fun updateGrowth(
        weight: Double,
        height: Double,
        headCircumference: Double,
        time: Long,
        weightCount: Int?
    ) {
        this.weight += weight
        this.height += height
        this.headCircumference += headCircumference

        growthCount += weightCount ?: 0

        if (this.growthTime < time)
            this.growthTime = time
    }

    internal fun publishUsersOverview() {
        // Example: 3.0 drunk today with a week total of 14.0 gives 3.0 - 2.0 = 1.0 against the
        // daily average.
        val water = WaterInTake(waterDrank, waterDrank - (waterWeekTotal / 7), waterTime)

        val breastfed: BreastFed = BreastFed(
            leftBreast + rightBreast,
            (leftBreast + rightBreast) - (leftBreastWeekTotal / 7 + rightBreastWeekTotal / 7),
            leftBreast,
            rightBreast,
            breastFedTime
        )

        // The count difference is truncated toward zero: 2 today with 10 in the week gives 2 -
        // 1.43 = 0.57, published as 0. For the volume difference, only the average is truncated
        // before subtracting.
        val pumped: Pumped = Pumped(
            pumpedCount,
            (pumpedCount - pumpedWeekCount / 7.0).toInt(),
            pumpedVolume,
            pumpedVolume - (pumpedWeekVolume / 7).toInt(),
            MeasurementHolder.getInstance().convertVolume(leftPumpedVolume),
            MeasurementHolder.getInstance().convertVolume((leftPumpedVolume - (leftPumpedWeekTotal / 7))),
            MeasurementHolder.getInstance().convertVolume(rightPumpedVolume),
            MeasurementHolder.getInstance().convertVolume(rightPumpedWeekTotal),
            if (pumpedTime == 0L) System.currentTimeMillis() else pumpedTime
        )

        val overViewUser = OverviewUsers()

        overViewUser.waterDrank = water
        overViewUser.breastFed = breastfed
        overViewUser.pumped = pumped

        // postValue may be called from the Default dispatcher; if several posts land before the
        // main thread runs, observers get only the last one.
        usersData.postValue(overViewUser)
        debug("jobbb", job.isActive.toString())
    }

    internal fun publishBabyOverview() {
        val bottleFed = OverviewBabyBottleFed(
            MeasurementHolder.getInstance().convertVolume(bottleVolume),
            MeasurementHolder.getInstance().convertVolume(bottleVolume - (bottleWeekTotal / 7)),
            bottleTime
        )

        // Each count is compared with a seventh of its week total and truncated with toInt; for
        // example, 4 wet today and 21 in the week give 4 - 3.0 = 1.
        val diaper = OverviewBabyDiaper(
            diaperCount.toInt(),
            (diaperCount - (diaperWeekTotal / 7)).toInt(),
            wetDiapers,
            (wetDiapers - wetDiapersWeekTotal / 7.0).toInt(),
            soiledDiapers,
            (soiledDiapers - soiledDiapersWeekTotal / 7.0).toInt(),
            mixedDiapers,
            (mixedDiapers - mixedDiapersWeekTotal / 7.0).toInt(),
            diaperTime
        )

        val breastFed = OverviewBabyBreastFed(
            leftBreast + rightBreast,
            (leftBreast + rightBreast) - ((leftBreastWeekTotal / 7) + (rightBreastWeekTotal / 7)),
            leftBreast,
            rightBreast,
            breastFedTime
        )

        // growthCount is kept as a Double and truncated to Int here.
        val growth = OverViewBabyGrowth(height, weight, headCircumference, growthTime, growthCount.toInt())

        val overViewBaby = OverviewBaby()

        overViewBaby.breastFed = breastFed
        overViewBaby.diaper = diaper
        overViewBaby.bottleFed = bottleFed
        overViewBaby.growth = growth

        babyData.postValue(overViewBaby)
        debug("jobbb", job.isActive.toString())
    }

    /**
     * Cancels the current job only; each earlier job was already cancelled by the load that
     * replaced it.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Sets every total back to zero and most times to now, so a load never adds onto an earlier
     * load's numbers. It runs inside the coroutine, after the previous job has ended.
     */
    private fun resetFields() {
        waterWeekTotal = 0.0
        waterDrank = 0.0
        waterTime = System.currentTimeMillis()

        leftBreast = 0.0
        rightBreast = 0.0
        breastFedTime = System.currentTimeMillis()

        pumpedWeekCount = 0
        pumpedCount = 0
        leftPumpedVolume = 0.0
        pumpedVolume = 0.0
        leftPumpedWeekTotal = 0.0
        pumpedWeekVolume = 0.0
        rightPumpedVolume = 0.0
        rightPumpedWeekTotal = 0.0
        pumpedTime = 0L

        leftBreastWeekTotal = 0.0
        rightBreastWeekTotal = 0.0

        bottleWeekTotal = 0.0
        bottleVolume = 0.0
        bottleTime = System.currentTimeMillis()

        diaperTime = System.currentTimeMillis()
        diaperWeekTotal = 0.0
        diaperCount = 0.0
        wetDiapersWeekTotal = 0
        wetDiapers = 0
        soiledDiapersWeekTotal = 0
        soiledDiapers = 0
        mixedDiapersWeekTotal = 0
        mixedDiapers = 0

        growthTime = System.currentTimeMillis()
        weight = 0.0
        height = 0.0
        headCircumference = 0.0

        growthCount = 0.0

    }

    /**
     * Runs when a load's coroutine fails. It logs the error, publishes the totals summed up to the
     * failure for the mode that showingUsers names, then clears them. When localizedMessage is
     * null, printStackTrace writes the trace to standard error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val error = throwable.localizedMessage ?: throwable.printStackTrace().let { " \n$it" }
        Log.e("Exc", error)
        if (showingUsers) {
            publishUsersOverview()
        } else {
            publishBabyOverview()
        }
        resetFields()
    }

}
