/*
 * Builds a summary of the baby's feeding, diaper and growth records for a selected day and
 * publishes it through the overview LiveData. refresh works out a seven-day window before the
 * selected date and cancels any calculation still running. It then launches a new one that waits
 * for the old one to stop, zeroes the counter fields and hands this view model and the window to
 * BabyDataCalculation. publishOverview turns the counter fields into the OverviewBaby parts. If
 * the launched work fails, OverviewExceptionHandler logs the error, publishes whatever has been
 * gathered, then zeroes the counters.
 */
package app.overview2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.MeasurementHolder
import com.zaldetec.babyapp.data.OverViewBabyGrowth
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewBabyBottleFed
import com.zaldetec.babyapp.data.OverviewBabyBreastFed
import com.zaldetec.babyapp.data.OverviewBabyDiaper
import kotlinx.coroutines.Dispatchers
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverviewViewModel2: ViewModel(){

  /**
   * Replaced in refresh once cancelled, because a cancelled job cannot run new children.
   */
  private var job: CompletableJob = Job()
  private var scope = CoroutineScope(Dispatchers.Default + job)
  internal var breastTime = System.currentTimeMillis()
  internal var leftDuration = 0.0
  internal var rightDuration = 0.0
  /**
   * Week totals are sums over the seven-day window; publishOverview divides them by 7.0 to get a
   * daily average.
   */
  internal var leftWeekTotal = 0.0
  internal var rightWeekTotal = 0.0
  internal var bottleWeekTotal = 0.0
  internal var bottleAmount = 0.0
  internal var bottleTime = System.currentTimeMillis()
  internal var diaperTime = System.currentTimeMillis()
  internal var wetWeekTotal = 0.0
  internal var wetToday = 0.0
  internal var soiledWeekTotal = 0
  internal var soiledToday = 0
  internal var mixedWeekTotal = 0
  internal var mixedToday = 0
  internal var solidWeekTotal = 0
  internal var solidToday = 0
  internal var growthTime = System.currentTimeMillis()
  internal var weight = 0.0
  internal var height = 0.0
  internal var headCircumference = 0.0
  /**
   * Held as a Double but published as an Int via toInt.
   */
  internal var growthCount = 0.0
  internal var selectedDate = System.currentTimeMillis()
  private val overviewData: MutableLiveData<OverviewBaby> = MutableLiveData()
  val overview: LiveData<OverviewBaby> = overviewData
  /**
   * Installed on each launch in refresh, so it sees exceptions that escape the coroutine;
   * cancellation is not passed to it.
   */
  inner class OverviewExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key),
      CoroutineExceptionHandler{

    override fun handleException(context: CoroutineContext, exception: Throwable) {
      var exceptionMessage = exception.localizedMessage
      if(exceptionMessage == null)
        exceptionMessage = " \n${ exception.printStackTrace()}"
      Log.e("Exc", exceptionMessage)
      // Publishing comes before resetting so the posted summary keeps the partial values gathered
      // before the failure.
      publishOverview()
      resetValues()
    }

  }

  private val exceptionHandler = OverviewExceptionHandler(CoroutineExceptionHandler.Key)
  /**
   * Only the counters are zeroed; selectedDate is kept, and every time field restarts at the
   * current time.
   */
  private fun resetValues(){
    System.currentTimeMillis()
    leftDuration = 0.0
    rightDuration = 0.0
    breastTime = System.currentTimeMillis()
    leftWeekTotal = 0.0
    rightWeekTotal = 0.0
    bottleWeekTotal = 0.0
    bottleAmount = 0.0
    bottleTime = System.currentTimeMillis()
    diaperTime = System.currentTimeMillis()
    wetWeekTotal = 0.0
    wetToday = 0.0
    soiledWeekTotal = 0
    soiledToday = 0
    mixedWeekTotal = 0
    mixedToday = 0
    solidWeekTotal = 0
    solidToday = 0
    growthTime = System.currentTimeMillis()
    weight = 0.0
    height = 0.0
    headCircumference = 0.0
    growthCount = 0.0
  }

  /**
   * Each lastWeek value is today's figure minus the week's daily average. For example, a bottle
   * amount of 120 with a week total of 560 gives 120 - 80 = 40 before volume conversion.
   */
  internal fun publishOverview() {
    val bottleFed = OverviewBabyBottleFed(
        volume = MeasurementHolder.measurement.convertVolume(bottleAmount),
        difference = MeasurementHolder.measurement.convertVolume(bottleAmount - (bottleWeekTotal / 7.0)),
        lastDuration = bottleTime
    )
    // The diffs are truncated toward zero by toInt. For example, wetToday 3 with wetWeekTotal 30
    // gives 3 - 4.2857 = -1.2857, posted as -1.
    val diaper =  OverviewBabyDiaper(
        currentNoOfTime = wetToday.toInt(),
        noOfTimeDiff = (wetToday - (wetWeekTotal / 7.0)).toInt(),
        pooCurrent = soiledToday,
        pooCurrentDiff = (soiledToday - (soiledWeekTotal / 7.0)).toInt(),
        bothCurrent = mixedToday,
        bothCurrenDiff = (mixedToday - (mixedWeekTotal / 7.0)).toInt(),
        peeCurrent = solidToday,
        peeDifference = (solidToday - (solidWeekTotal / 7.0)).toInt(),
        lastDuration = diaperTime
    )
    val duration = leftDuration + rightDuration
    // For example, left 10 and right 5 today, with week totals 70 and 35, give 15 - (10 + 5) = 0.
    val lastWeekDuration = (leftWeekTotal / 7.0) + (rightWeekTotal / 7.0 )
    val breastFed = OverviewBabyBreastFed(
        duration = duration,
        difference = duration - lastWeekDuration,
        leftDuration = leftDuration,
        rightDuration = rightDuration,
        lastDuration = breastTime
    )
    val growthData = OverViewBabyGrowth(
        weight = weight,
        height = height,
        headCircumfrence = headCircumference,
        lastRecord = growthTime,
        totalRecords = growthCount.toInt()
    )
    val overView = OverviewBaby()
    overView.breastFed = breastFed
    overView.diaper = diaper
    overView.bottleFed = bottleFed
    overView.growth = growthData

    // postValue can be called from a background thread.
    overviewData.postValue(overView)
  }

  /**
   * growthRecords is accepted but not read here; only babyList goes to the calculation.
   */
  fun refresh(babyList: Collection<Any>, date: Long, growthRecords: Collection<Any>){
    // As in OverviewViewModel: the refresh before is cancelled, and this one clears and adds only
    // once every earlier one has stopped adding.
    val previous = job
    previous.cancel()
    // The range covers the seven whole days ending the day before the current selected date.
    val dateTime = Calendar.getInstance()
    selectedDate = date
    dateTime.timeInMillis = selectedDate
    dateTime.add(Calendar.DATE, -1)
    dateTime[Calendar.HOUR_OF_DAY] = 23
    dateTime[Calendar.MINUTE] = 59
    dateTime[Calendar.SECOND] = 59
    // Both bounds are epoch milliseconds from timeInMillis, not seconds. For example, a date on
    // the 15th gives an end of the 14th at 23:59:59 and a start of the 8th at 00:00:00.
    val endEpochSecond = dateTime.timeInMillis
    dateTime.add(Calendar.DATE, -6)
    dateTime[Calendar.HOUR_OF_DAY] = 0
    dateTime[Calendar.MINUTE] = 0
    dateTime[Calendar.SECOND] = 0
    val startEpochSecond = dateTime.timeInMillis
    // The job is inactive once refresh or onCleared has cancelled it, so a fresh job and
    // scope are needed.
    if(!job.isActive){
      job = Job()
      scope = CoroutineScope(Dispatchers.Default + job)
    }
    scope.launch(exceptionHandler) {
      // NonCancellable lets the join finish even if this new coroutine is cancelled meanwhile.
      withContext(NonCancellable) { previous.join() }
      // Zeroing happens after the join, so no earlier calculation can add to the fresh counters.
      resetValues()
      BabyDataCalculation(
          this@OverviewViewModel2,
          events  = babyList,
          startTime = startEpochSecond,
          endTime = endEpochSecond
      ).calculateBabyData()
    }
  }

  override fun onCleared() {
    super.onCleared()
    job.cancel()
  }

}
