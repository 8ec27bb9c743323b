/*
 * Works out which notification ids a baby's reminders would use and which notifications are
 * showing, and reports failures through result. fetchNotifications resets the shared state, then
 * chains a cached baby-reminder query into a user-reminder query, which is handled by
 * FilteredEventsCallback with a BabyMutationRunner. canScheduleFlag gates the deletion callback,
 * and errorMessage holds the text that postErrorMessage sends. The companion forms take the view
 * model as a parameter, so callback classes can reach its private state.
 */
package app.overview2

import android.content.Context
import android.service.notification.StatusBarNotification
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.AppSyncResult
import app.data.ErrorResult
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery
import app.model.ActivityType
import app.util.AppSyncHolder
import app.util.AppUtils.dateFromUTC
import app.util.error
import app.util.AppUtils.formatAwsDate
import app.util.AppUtils.parseDateTimeToMillis
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ZaldetecApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationViewModel : ViewModel() {

    val logTag: String = javaClass.simpleName
    /**
     * Ids of this app's notifications now showing, added by collectActiveNotificationIds.
     */
    private val notificationIds = mutableSetOf<Int>()
    /**
     * Ids built by scheduleNotification from reminder dates; because this is a set, a repeated id
     * is kept once.
     */
    val recurringIds = mutableSetOf<Int>()
    /**
     * Cleared by the first DeleteBabyCallback reply and reset to true by fetchNotifications.
     */
    private var canScheduleFlag = true
    private var errorMessage = ""
    private val resultData = MutableLiveData<AppSyncResult>()

    /**
     * The mutable LiveData is exposed so that callbacks can post into it.
     */
    val result: MutableLiveData<AppSyncResult> get() = resultData
    val canSchedule: Boolean get() = canScheduleFlag

    fun setCanSchedule(canSchedule: Boolean) {
        canScheduleFlag = canSchedule
    }

    /**
     * The time is cut to 100-second units and prefixed with a type digit. For example,
     * 1_700_000_000_000 ms gives 17000000, and NON_SMARTPUMP gives 217000000. Null and unlisted
     * types share prefix 1 with BREASTFEED. The prefixes are those of buildRequestCode. toInt throws if the joined digits leave Int range.
     */
    private fun buildNotificationId(type: ActivityType?, timeInMills: Long): Int {

        // Integer division by 100000 gives times of the same type in the same 100-second span one
        // shared id.
        val id = (timeInMills / 100000).toInt()
        return when (type) {
            ActivityType.BREASTFEED -> "1$id".toInt()
            ActivityType.GARSAREX -> "5$id".toInt()
            ActivityType.NON_SMARTPUMP -> "2$id".toInt()
            ActivityType.SMARTPUMP -> "3$id".toInt()
            ActivityType.DIAPER_CHANGE -> "6$id".toInt()
            ActivityType.WATER_INTAKE -> "4$id".toInt()
            else -> "1$id".toInt()
        }
    }

    /**
     * Loads the baby's reminders from the cache, then the user's reminders.
     */
    fun fetchNotifications(context: Context, babyId: String) {
        // Reset before every run, so ids and the gate from a previous baby do not carry over.
        notificationIds.clear()
        recurringIds.clear()
        canScheduleFlag = true
        errorMessage= ""

        error(logTag, "Notification list size from notification pannel ${notificationIds.size}")

        // This default text is what postErrorMessage sends unless setErrorMessage replaces it.
        errorMessage = context.getString(R.string.alert_something_went_wrong)

        // CACHE_ONLY answers from the local AppSync cache without a network call; the
        // user-reminder query is enqueued from the lambda passed to EventsCallback, not directly
        // here.
        AppSyncHolder.client.query(GetBabyRemindersQuery.builder().babyId(babyId).build())
            .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(
                EventsCallback(this) {
                    AppSyncHolder.client.query(GetUserRemindersQuery())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                        .enqueue(
                            FilteredEventsCallback(
                                this,
                                ErrorIgnorer,
                                BabyMutationRunner(this, babyId, context),
                                babyId
                            )
                        )
                })
    }

    /** The instance forms the callback classes call. */
    fun getNotificationIds() = notificationIds
    /**
     * Each instance form delegates to the companion function of the same name, passing this.
     */
    fun collectActiveNotificationIds(context: Context) = collectActiveNotificationIds(this, context)
    fun setErrorMessage(errorMessage: String) = setErrorMessage(this, errorMessage)
    fun postErrorMessage() = postErrorMessage(this)
    fun scheduleNotification(start: String, end: String, time: String, recurringFlag: Boolean, type: ActivityType?) =
        scheduleNotification(this, start, end, time, recurringFlag, type)
    /** Deletes the baby with its reminders' notifications, as fetchNotifications does; the outcome goes to result. */
    fun deleteBaby(babyId: String) = fetchNotifications(ZaldetecApp.getAppContext(), babyId)

    companion object {

        // These companion getters let code outside the class reach the private notificationIds set
        // as well as the public fields.
        fun getNotificationIds(viewModel: NotificationViewModel): MutableSet<Int> {
            return viewModel.notificationIds
        }

        fun getLogTag(viewModel: NotificationViewModel): String {
            return viewModel.logTag
        }

        fun getRecurringIds(viewModel: NotificationViewModel): MutableSet<Int> {
            return viewModel.recurringIds
        }

        fun postErrorMessage(viewModel: NotificationViewModel) {
            // postValue lets this be called from a callback thread.
            viewModel.resultData.postValue(ErrorResult(ApolloException(viewModel.errorMessage)))
        }

        /**
         * Collect active notification ids
         */
        fun collectActiveNotificationIds(viewModel: NotificationViewModel, context: Context): android.app.NotificationManager? {
            // With a safe cast, a null manager skips collection and null is returned.
            val notificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager
            notificationManager?.activeNotifications?.run {
                // Keeps only notifications posted by this app's package.
                val appNotifications = filter {
                    it.packageName == context.packageName
                }
                for (item in appNotifications as Iterable<*>) {
                    val activeNotification = item as StatusBarNotification
                    error(viewModel.logTag, "${activeNotification.notification.contentIntent}")
                    error(viewModel.logTag, "Notification Id ${activeNotification.id}")
                    // Ids are added to what is already in the set; only fetchNotifications clears
                    // it.
                    viewModel.notificationIds.add(activeNotification.id)
                }
            }
            return notificationManager
        }

        /**
         * Collects the ids of the notifications a reminder schedules
         */
        fun scheduleNotification(viewModel: NotificationViewModel, start: String, end: String, time: String, recurringFlag: Boolean, type: ActivityType?) {
            // cal is used only by the one-off branch.
            val cal = Calendar.getInstance()
                if (recurringFlag) {
                    val startDateInMillis = parseDateTimeToMillis(start, time)
                    // Open-ended reminder: the year and day of year are moved to today. Ids are built for
                    // today and the three days before, four in all.
                    if (end == "RECURRING") {
                        val recurringCal = Calendar.getInstance()
                        // Setting the year and then the day of year moves the date to today while
                        // keeping the start's time of day.
                        recurringCal.timeInMillis = startDateInMillis
                        recurringCal[Calendar.YEAR] = Calendar.getInstance()[Calendar.YEAR]
                        recurringCal[Calendar.DAY_OF_YEAR] = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                        for (i in 1..4) {
                            viewModel.recurringIds.add(viewModel.buildNotificationId(type, recurringCal.timeInMillis))
                            // Each pass steps back one day, so the ids cover today and the three
                            // days before; the log line prints the date after the step.
                            recurringCal.add(Calendar.DATE, -1)
                            error(viewModel.logTag, "Recurring ${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateFromUTC(recurringCal.time))}")
                        }
                    } else {
                        val endDateInMillis = parseDateTimeToMillis(end, time)
                        // The end bound is the end date at the reminder's time.
                        val futureDate = Calendar.getInstance()
                        futureDate.timeInMillis = endDateInMillis

                        val startInMillis = Calendar.getInstance()
                        startInMillis.timeInMillis = parseDateTimeToMillis(start, time)
                        // The window opens five days before the start. For a start ten days ahead,
                        // it opens five days ahead, which is later than now, so no ids are added.
                        startInMillis.add(Calendar.DATE, -5)
                        val futureCal = Calendar.getInstance()

                        // Only when today lies between five days before the start and the end date
                        if (startInMillis.timeInMillis <= futureCal.timeInMillis &&  futureCal.timeInMillis <= futureDate.timeInMillis) {
                            // futureCal first serves as now in the test and is then walked back
                            // one day per pass. Each id uses that day's date, formatted by
                            // formatAwsDate, with the reminder's time.
                            for (i in 1..4) {
                                error(viewModel.logTag, "Recurring with End Date ${formatAwsDate(futureCal)}")
                                viewModel.recurringIds.add(viewModel.buildNotificationId(type, parseDateTimeToMillis(formatAwsDate(futureCal),
                                    time)))
                                futureCal.add(Calendar.DATE, -1)
                            }
                        }
                    }
                } else {
                    // A one-off reminder gets a single id from its start date and time, with no
                    // window check.
                    cal.timeInMillis = parseDateTimeToMillis(start, time)
                    viewModel.recurringIds.add(viewModel.buildNotificationId(type, cal.timeInMillis))
                }
        }

        fun setErrorMessage(viewModel: NotificationViewModel, errorMessage: String) {
            viewModel.errorMessage = errorMessage
        }
    }
}
