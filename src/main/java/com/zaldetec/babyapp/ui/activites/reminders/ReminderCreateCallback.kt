/*
 * Schedules an alarm for every reminder returned by a per-baby reminders query. Each alarm is
 * tagged with the baby id and name fixed at construction rather than read from the response. A
 * null data or reminder list schedules nothing. SecondBabyReminderCallback uses this class to
 * handle its chained query for the second baby.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.util.Log
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import app.graphql.GetBabyRemindersQuery
import app.reminders.scheduling.scheduleReminder

class ReminderCreateCallback(
    private val receiver: BootCompleteReceiver,
    private val babyId: String,
    private val babyName: String
) : GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {
    override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
        val reminders = response.data()?.reminders()
        if (reminders != null) {
            for (reminder in reminders) {
                receiver.receiverContext.scheduleReminder(
                    reminder.startDate(),
                    reminder.endDate(),
                    reminder.eventTime(),
                    reminder.activityType(),
                    reminder.recurring(),
                    receiver.alarmManager,
                    babyId,
                    babyName,
                    false
                )
            }
        }
    }

    /**
     * The failure is only logged, so this baby's reminders stay unscheduled.
     */
    override fun onFailure(e: ApolloException) {
        e.printStackTrace()
        Log.e("BootCompleteReceiver", "kotlin.Unit")
    }
}
