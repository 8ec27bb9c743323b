/*
 * Handles the result of a user-wide reminders GraphQL query by scheduling an alarm for each
 * returned reminder through the receiver's context and alarm manager. The baby name for each
 * reminder comes from shared preferences, chosen by comparing the reminder's baby id with the
 * stored second baby id. A null data or reminder list schedules nothing.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.util.Log
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import app.graphql.GetUserRemindersQuery
import app.reminders.scheduling.scheduleReminder
import app.util.SharedPrefs

class ReminderAlarmCallback(private val receiver: BootCompleteReceiver) : GraphQLCall.Callback<GetUserRemindersQuery.EventsResult>() {
    override fun onResponse(response: Response<GetUserRemindersQuery.EventsResult>) {
        val userReminders = response.data()?.userReminders()
        if (userReminders != null) {
            for (reminder in userReminders) {
                val babyId = reminder.babyId()
                // An empty or null id gives an empty name. An id equal to the stored second id
                // gives the second name. Any other id falls back to the first baby's name, even
                // when it matches no stored baby.
                val babyName = if (babyId == null || babyId.length == 0) {
                    ""
                } else if (babyId == SharedPrefs.getString("second_baby_id", null)) {
                    SharedPrefs.getString("second_baby_name", null)
                } else {
                    SharedPrefs.getString("first_baby_name", null)
                }
                // The last argument is true here, while the per-baby callbacks pass false.
                receiver.receiverContext.scheduleReminder(
                    reminder.startDate(),
                    reminder.endDate(),
                    reminder.eventTime(),
                    reminder.activityType(),
                    reminder.recurring(),
                    receiver.alarmManager,
                    reminder.babyId() ?: "",
                    babyName,
                    true
                )
            }
        }
    }

    /**
     * Only the stack trace and an error line are logged, and no reminders get scheduled.
     */
    override fun onFailure(e: ApolloException) {
        e.printStackTrace()
        Log.e("BootCompleteReceiver", "kotlin.Unit")
    }
}
