/*
 * Helpers for a setup of at most two babies, reading each baby's id, name and dates from
 * SharedPrefs slot keys ending in 1 or 2, or first and second. getBabyIndex picks the slot, and
 * the date getters use it, so an unrecognised id always resolves to slot 1. The remaining helpers
 * shift calendar ranges, build chart labels, map the locale and server error text, and turn event
 * and reminder query rows into one trigger time for a selected day.
 */
package app.util

import android.content.Context
import com.apollographql.apollo.api.Error as ApiError
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery
import app.graphql.UserEventsQuery
import app.model.Country
import app.model.Region
import com.zaldetec.babyapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Moves the calendar back so that it and the current day span 7, 35 or 90 days, counting both
 * ends; for example index 1 on the 10th gives the 4th. Any other index leaves the calendar
 * unchanged.
 */
fun Calendar.shiftCalendarBack(periodIndex: Int) {
    when (periodIndex) {
        1 -> {
            add(Calendar.DAY_OF_MONTH, -6)
        }

        2 -> {
            add(Calendar.DAY_OF_MONTH, -34)
        }

        3 -> {
            add(Calendar.DAY_OF_MONTH, -89)
        }
    }
}

fun getActiveBabyId(): String = SharedPrefs.getString(
    "active_baby_id", ""
)

fun getActualDate(babyId: String): String {

    // Slot 1 also covers empty and unknown ids, because getBabyIndex returns 1 for any id that is
    // not the second baby's.
    return when (getBabyIndex(babyId)) {
        1 -> {
            SharedPrefs.getString(
                "actual_date_1", ""
            )
        }

        else -> {
            SharedPrefs.getString(
                "actual_date_2", ""
            )
        }
    }
}

fun getBabyId(order: Int): String {

    return when (order) {
        2 -> SharedPrefs.getString("second_baby_id", null)
        else -> SharedPrefs.getString("first_baby_id", null)
    }
}

fun getBabyName(order: Int): String {

    return when (order) {
        2 -> SharedPrefs.getString("second_baby_name", null)
        else -> SharedPrefs.getString("first_baby_name", null)
    }
}

/**
 * The second id is tested first, and any id matching neither slot falls back to the first baby's
 * name instead of failing.
 */
fun getBabyNameById(babyId: String): String {
    return when (babyId) {
        SharedPrefs.getString(
            "second_baby_id", null
        ) -> SharedPrefs.getString(
            "second_baby_name", null
        )

        SharedPrefs.getString(
            "first_baby_id", null
        ) -> SharedPrefs.getString(
            "first_baby_name", null
        )

        else
        -> SharedPrefs.getString(
            "first_baby_name", null
        )
    }
}

fun getBabyIndex(babyId: String): Int {
    // The empty-string guard stops an empty id from matching an unset second slot, if that slot
    // also reads as empty.
    return if (babyId != "" && babyId == (SharedPrefs.getString(
            "second_baby_id", null
        ))
    ) 2 else 1
}

// Maps the device locale's country code to a supported country
fun getDeviceRegion(): Country {
    return when (Locale.getDefault().country.uppercase()) {
        "FR" -> Country.FR
        "CN", "HK", "MO" -> Country.CN
        "BE" -> Country.BE
        "ES" -> Country.ES
        "TR" -> Country.TR
        "CA" -> Country.CA
        "NL" -> Country.NL
        "GB" -> Country.UK
        else -> Country.US
    }
}

fun getErrorMessage(errors: List<ApiError>, context: Context): String {
    // Each error overwrites the previous result, so only the last error in the list decides the
    // message. An empty list returns "".
    var errorMsg = ""
    errors.forEach {
        errorMsg = when (it.message()) {
            "Please relaunch the app as this baby might be already deleted on another device" -> {
                context.getString(R.string.baby_not_found_alert_msg)
            }

            "Cannot delete baby - at least one active baby must exists per account" -> {
                context.getString(R.string.at_least_oneactive_baby_msg)
            }

            "User for this baby does not exist" -> {
                context.getString(R.string.user_deleted_error_msg)
            }

            "Unable to fetch data for deleted baby" -> {
                context.getString(R.string.baby_not_found_alert_msg)
            }

            else -> {
                context.getString(R.string.alert_something_went_wrong)
            }
        }
    }
    return errorMsg
}

fun getExpectedDate(babyId: String): String {
    return when (getBabyIndex(babyId)) {
        1 -> SharedPrefs.getString(
            "expected_date_1", ""
        )

        else -> {
            SharedPrefs.getString(
                "expected_date_2", ""
            )
        }
    }
}

fun getLanguageCode(): String {
    return Locale.getDefault().language.lowercase()
}

fun getAppLanguage(context: Context): Region {
    // Reads the app's own localised resource, not the device locale, so the result follows the
    // resource set the app loaded.
    return when (context.getString(R.string.lang)) {
        "fr" -> Region.FRENCH
        "es" -> Region.SPAIN
        "tr" -> Region.TURKEY
        "zh" -> Region.CHINA
        else -> Region.US
    }
}

fun getTotalBabies(): Int {
    return SharedPrefs.getInt(
        "total_babies", 1
    )
}

fun isKnownBabyId(babyId: String): Boolean {
    // Unlike getBabyIndex, this returns false for ids that match neither slot.
    return babyId != "" && (babyId == SharedPrefs.getString(
        "second_baby_id", null
    ) || babyId == SharedPrefs.getString(
        "first_baby_id", null
    ))
}

fun Calendar.clearTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.copyTime(calendar: Calendar) {
    set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
    set(Calendar.SECOND, calendar.get(Calendar.SECOND))
    set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND))
}

/**
 * Computes the effective reminder trigger time (local millis) for a selected calendar day.
 */
fun computeReminderTime(
    selectedCalendar: Calendar,
    startDate: String,
    endDate: String,
    eventTime: String?,
    recurring: Boolean
): Long {
    return if (recurring) {
        // The literal "RECURRING" end date marks an open-ended series. The occurrence keeps the
        // start's time of day and moves onto the selected date only when the start day falls
        // strictly before it. Otherwise the start instant itself is returned.
        if (endDate == "RECURRING") {
            val startTime = AppUtils.parseDateTimeToMillis(startDate, eventTime)
            val startDateTime = Calendar.getInstance().apply { timeInMillis = startTime }
            val cal = Calendar.getInstance().apply { timeInMillis = selectedCalendar.timeInMillis }
            // Both sides have their time cleared, so the comparison is by calendar day only. A
            // start later on the same day still counts as not before.
            cal.clearTime()
            val startDateTimeClearTime = Calendar.getInstance()
                .apply { timeInMillis = startTime }
                .apply {
                    clearTime()
                }
            if (startDateTimeClearTime < cal) {
                startDateTime.apply {
                    set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR))
                    set(Calendar.YEAR, cal.get(Calendar.YEAR))
                }
            }
            startDateTime.timeInMillis
        } else {
            val startTime = AppUtils.parseDateTimeToMillis(startDate, eventTime)
            val end = AppUtils.parseDateTimeToMillis(endDate, eventTime)
            val cal = Calendar.getInstance().apply { timeInMillis = selectedCalendar.timeInMillis }
            // This window test uses the selected calendar's full instant, including its time, not
            // just its day.
            if (startTime <= selectedCalendar.timeInMillis && selectedCalendar.timeInMillis <= end) {
                // Within window: compute time-of-day for the selected day
                cal.timeInMillis = startTime
                cal.set(Calendar.DAY_OF_YEAR, selectedCalendar.get(Calendar.DAY_OF_YEAR))
                cal.set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR))
            } else {
                // Outside window: use end time
                cal.timeInMillis = end
            }
            cal.timeInMillis
        }
    } else {
        val startTime = AppUtils.parseDateTimeToMillis(startDate, eventTime)
        // Non-recurring: trigger at the reminder's start time
        startTime
    }
}

/**
 * Event rows already carry an absolute time, and reminder rows are resolved against the selected
 * day. Any receiver of another type reaches the cast below and throws ClassCastException.
 */
fun Any.getEventTimeMillis(selectedCalendar: Calendar): Long {
    return when (this) {
        is GetBabyEventsQuery.GetBabyEvent -> {
            AppUtils.parseAwsDateToMillis(this.eventTime())
        }

        is UserEventsQuery.GetUserEvent -> {
            AppUtils.parseAwsDateToMillis(this.eventTime())
        }

        is GetUserRemindersQuery.GetUserReminder -> {
            computeReminderTime(
                selectedCalendar,
                this.startDate(),
                this.endDate(),
                this.eventTime(),
                this.recurring() == true
            )
        }

        else -> {
            val babyReminder = this as GetBabyRemindersQuery.GetBabyReminder
            computeReminderTime(
                selectedCalendar,
                babyReminder.startDate(),
                babyReminder.endDate(),
                babyReminder.eventTime(),
                babyReminder.recurring() == true
            )
        }
    }
}

fun Calendar.getWeekDayLabels(type: Int, context: Context?): Array<String> {
    val weekDays = mutableListOf<String>()

    // Only year, month and day are copied, so the working calendar keeps the current time of day.
    val calendarDay = Calendar.getInstance()
    calendarDay.set(Calendar.YEAR, this.get(Calendar.YEAR))
    calendarDay.set(Calendar.DAY_OF_MONTH, this.get(Calendar.DAY_OF_MONTH))
    calendarDay.set(Calendar.MONTH, this.get(Calendar.MONTH))


    when (type) {
        1 -> {
            val dayFormat = SimpleDateFormat("EE", Locale.getDefault())
            // Walks back seven days from the receiver's date and then reverses the list. The
            // labels therefore run oldest to newest and end on the receiver's weekday; a Wednesday
            // gives THU through WED.
            for (i in 0..6) {
                val currentRow = calendarDay.time
                val formatDate = dayFormat.format(currentRow).uppercase(Locale.getDefault())
                weekDays.add(formatDate)
                calendarDay.add(Calendar.DAY_OF_MONTH, -1)
            }
            weekDays.reverse()
        }

        // Types 2 and 3 ignore the receiver's date. A null context or any other type yields an
        // empty array.
        2 -> {
            val arr = context?.resources?.getStringArray(R.array.short_month_name)
            arr?.let { weekDays.addAll(it.toList()) }

        }

        3 -> {
            val arr = context?.resources?.getStringArray(R.array.schedule_chart_keys)
            arr?.let { weekDays.addAll(it.toList()) }
        }
    }

    return weekDays.toTypedArray()
}

fun saveActiveBabyId(babyId: String) {
    SharedPrefs.edit { putString("active_baby_id", babyId) }

}

fun saveActiveBabyName(babyName: String) {
    SharedPrefs.edit { putString("active_baby_name", babyName) }
}
