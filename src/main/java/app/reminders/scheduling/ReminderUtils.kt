/*
 * Schedules one-shot exact wake-up alarms that broadcast to TimerReceiver, and keeps each alarm's
 * request code in the "json_array" preference. scheduleReminder picks the fire time and hands it
 * to scheduleAlarm. scheduleAlarm derives the code with buildRequestCode, labels the intent with
 * getReminderTitle, appends the code and sets the alarm. cancelAlarm rebuilds a matching
 * PendingIntent from a code and drops that code from the list. cancelAllAlarms does this for every
 * stored code and then writes "[]".
 */
package app.reminders.scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import app.model.ActivityType
import app.util.AppUtils
import app.util.SharedPrefs
import app.util.error
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.reminders.BootCompleteReceiver
import com.zaldetec.babyapp.ui.activites.reminders.TimerReceiver
import java.util.Calendar
import java.util.Date
import org.json.JSONArray

/**
 * Helpers for creating and cancelling reminder alarms. The request codes of scheduled alarms
 * are kept as a JSON array in the shared preferences.
 */

fun Context.cancelAlarm(requestCode: Int, alarmManager: AlarmManager) {

    // Extras are not part of Intent.filterEquals. With the same request code, this intent
    // therefore matches the one built in scheduleAlarm, even though that one carries more extras.
    val timerIntent = Intent(this, TimerReceiver::class.java)
    timerIntent.putExtra(
        "reminder_id",
        requestCode
    )

    val reminderIntent = PendingIntent.getBroadcast(
        this,
        requestCode,
        timerIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    alarmManager.cancel(reminderIntent)

    val readArray = JSONArray(SharedPrefs.getString("json_array","[]"))
    val readLength = readArray.length()

    // The loop does not stop at the first match, so the last occurrence wins. Example: list
    // [512345, 212000, 512345] and code 512345 give index 2, leaving [512345, 212000]; a code
    // stored twice needs two calls.
    var toBeRemovedindex = -1
    for (index in 0 until readLength) {
        val obj = readArray.getInt(index)
        if (obj == requestCode){
            toBeRemovedindex = index
        }
    }

    // -1 means the code was not in the list, and the preference is not rewritten.
    if (toBeRemovedindex != -1){
        readArray.remove(toBeRemovedindex)

        SharedPrefs.save {
            putString("json_array", readArray.toString())
        }

    }

    logStoredReminders()
}

/**
 * Logs each stored code under the tag readJson. An empty or missing list logs nothing.
 */
fun logStoredReminders() {
    val readArray = JSONArray(SharedPrefs.getString("json_array","[]"))
    val readLength = readArray.length()

    for (index in 0 until readLength) {
        val obj = readArray.getInt(index)

        Log.e("readJson", "JSON $obj" )
    }
}

fun Context.cancelAllAlarms(alarmManager: AlarmManager) {

    val readArray = JSONArray(SharedPrefs.getString("json_array","[]"))
    val readLength = readArray.length()

    // The loop walks the copy read once above. cancelAlarm rewrites the preference on each pass,
    // but readArray stays unchanged, so each stored occurrence is cancelled once.
    for (index in 0 until readLength) {
        val obj = readArray.getInt(index)

        cancelAlarm(obj, alarmManager)

    }

    // Resets the list to "[]" only after all cancels have run.
    SharedPrefs.save(ClearReminderListSaver)

}


/**
 * WATER_INTAKE, null and any unlisted type fall through to the water reminder text.
 */
fun Context.getReminderTitle(activityType: ActivityType?): String {

    return when (activityType) {
        ActivityType.GARSAREX -> getString(R.string.bottlefeeding_label)
        ActivityType.NON_SMARTPUMP -> getString(R.string.reminder_non_smart_pump)
        ActivityType.SMARTPUMP -> getString(R.string.reminder_smart_pump)
        ActivityType.DIAPER_CHANGE -> getString(R.string.reminder_diaper)
        ActivityType.BREASTFEED -> getString(R.string.breastfeeding_label)
        else -> getString(R.string.reminder_water)
    }

}

/**
 * Builds the alarm request code: a digit for the activity type followed by the time in units
 * of 100 seconds.
 */
fun buildRequestCode(
    activityType: ActivityType?,
    emilliSeconds: Long
): Int {
    // Example: 1_234_500_000 ms gives 12345, and GARSAREX then gives 512345. Two alarms of one type
    // in the same 100 second window get the same code, and BREASTFEED shares prefix 1 with any other
    // type.
    val tempTime = (emilliSeconds / 100000).toInt()

    // The prefix digit and the quotient are joined as text and parsed back. toInt throws
    // NumberFormatException for a negative time, where the minus sign lands after the prefix, or
    // when the joined digits exceed Int.MAX_VALUE.
    return when (activityType) {
        ActivityType.GARSAREX -> "5$tempTime"
        ActivityType.NON_SMARTPUMP -> "2$tempTime"
        ActivityType.SMARTPUMP -> "3$tempTime"
        ActivityType.DIAPER_CHANGE -> "6$tempTime"
        ActivityType.WATER_INTAKE -> "4$tempTime"
        ActivityType.BREASTFEED -> "1$tempTime"
        else -> "1$tempTime"
    }.toInt()
}

/**
 * [scheduleAlarm] set alarm with the date and time passed.
 *
 * @param context the context of the activity
 * @param activityType the type of the activity {@link ActivityType}
 * @param emilliSeconds the alarm time in millis, also used to build the request code
 */

private fun scheduleAlarm(context: Context, activityType: ActivityType?, emilliSeconds: Long,
                          mAlarmManager: AlarmManager, babyId: String, babyName: String, isFoodDiaper: Boolean) {

    val requestCode = buildRequestCode(activityType, emilliSeconds)

    val title = context.getReminderTitle(activityType)

    val timerIntent = Intent(context, TimerReceiver::class.java)
    timerIntent.putExtra("baby_id", babyId)
    timerIntent.putExtra("baby_name", babyName)
    timerIntent.putExtra("reminder_title", title)
    timerIntent.putExtra("reminder_id", requestCode)
    timerIntent.putExtra("is_from_user", isFoodDiaper)

    // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same code and gives it the new
    // extras. setExact then replaces the earlier alarm instead of adding one.
    val reminderIntent = PendingIntent.getBroadcast(context, requestCode, timerIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    error("ReminderUtils"
        , " scheduleAlarm At ----->" + " $emilliSeconds " + "<-----------" + "to " + activityType);

    val readArray = JSONArray(SharedPrefs.getString("json_array","[]"))
    // put appends without checking for an existing entry, so scheduling the same code again stores
    // it twice.
    readArray.put(requestCode)

    SharedPrefs.save {
        putString("json_array", readArray.toString())
    }

    logStoredReminders()

    var calendarTime = emilliSeconds

    // RTC_WAKEUP uses wall-clock time and wakes the device. setExact fires once, so each
    // scheduleReminder call sets only one occurrence.
    mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendarTime, reminderIntent)

}

/**
 * Chooses the fire time and schedules only when it is still in the future; a null repeatStatus
 * counts as false. A repeating reminder with endDate "RECURRING" fires at the start time of day. A
 * repeating reminder with any other endDate fires at the end time of day, and only while the end
 * has not passed.
 */
fun Context.scheduleReminder(
    startDate: String,
    endDate: String,
    format: String?,
    activityType: ActivityType?,
    repeatStatus: Boolean?,
    alarmManager: AlarmManager,
    babyId: String,
    babyName: String,
    isFoodDiaper: Boolean
) {
    var calendar: Calendar

    calendar = Calendar.getInstance()

    if (repeatStatus == true) {

        val startTimeMilli =
            AppUtils.parseDateTimeToMillis(
                startDate,
                format
            )

        if (endDate == "RECURRING") {
            calendar = Calendar.getInstance()
            calendar.timeInMillis = startTimeMilli

            val date = Date()

            // a start time already passed is moved to today
            if (date.after(Date(startTimeMilli))) {
                // Example: a start of yesterday 08:00 becomes today 08:00. If it is now 10:00 that
                // time has passed and no alarm is set; at 07:00 it is scheduled.
                calendar[Calendar.DAY_OF_YEAR] =
                    Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                calendar[Calendar.YEAR] =
                    Calendar.getInstance()[Calendar.YEAR]
            }

            if (date.before(Date(calendar.timeInMillis))) {
                scheduleAlarm(this, activityType, calendar.timeInMillis, alarmManager, babyId, babyName, isFoodDiaper)
            }
        } else {
            val endTimeMilli = AppUtils.parseDateTimeToMillis(
                endDate,
                    format
            )

            calendar = Calendar.getInstance()

            calendar.setTimeInMillis(endTimeMilli)

            val date = Date()

            if (date.before(Date(endTimeMilli))) {
                // Keeps the end's time of day on today's date. Example: an end of next week 21:00,
                // with the time now 10:00, gives today 21:00, which is scheduled.
                calendar[Calendar.DAY_OF_YEAR] =
                    Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                calendar[Calendar.YEAR] =
                    Calendar.getInstance()[Calendar.YEAR]
            } else {
                // end date passed: a time in the past, so no alarm is scheduled
                calendar.setTimeInMillis(
                    5077800000L
                )
            }

            if (date.before(Date(calendar.timeInMillis))) {
                scheduleAlarm(this, activityType, calendar.timeInMillis, alarmManager, babyId, babyName, isFoodDiaper)
            }
        }

    } else {

        calendar.setTimeInMillis(
            AppUtils.parseDateTimeToMillis(
                startDate,
                    format
            )
        )

        val date = Date()

        if (date.before(Date(calendar.timeInMillis))) {
            scheduleAlarm(this, activityType, calendar.timeInMillis, alarmManager, babyId, babyName, isFoodDiaper)
        }
    }

}

fun Context.scheduleMidnightAlarm() {

    var midnightTime = Calendar.getInstance()
    midnightTime.setTimeInMillis(System.currentTimeMillis())
    // Seconds and milliseconds keep their current values. Example: at 14:23:45.678 this gives
    // today 00:00:45.678, which is already past, so it moves to tomorrow 00:00:45.678.
    midnightTime.set(Calendar.HOUR_OF_DAY, 0)
    midnightTime.set(Calendar.MINUTE, 0)

    if (Calendar.getInstance().after(midnightTime)) {
        midnightTime.add(Calendar.DATE, 1)
    }

    var mAlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val crapIntent = Intent(this, BootCompleteReceiver::class.java)

    // Because the code is fixed, each call replaces the previous midnight alarm. The code is never
    // stored in the list, so cancelAllAlarms leaves this alarm alone. Its different receiver keeps
    // it apart from any reminder that has the same number.
    val midnightPendingIntent = PendingIntent.getBroadcast(this,
        111111, crapIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, midnightTime.timeInMillis, midnightPendingIntent)

}
