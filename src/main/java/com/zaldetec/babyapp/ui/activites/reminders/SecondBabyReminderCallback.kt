/*
 * Schedules reminders for the baby given at construction, then chains a second query for the
 * second baby stored in shared preferences. Data flows from the response into alarms through the
 * receiver. Control then passes to a cache-and-network query whose result goes to
 * ReminderCreateCallback along with the stored second baby id and name. The chained query's result
 * uses the same receiver and alarm manager.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.util.Log
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import app.graphql.GetBabyRemindersQuery
import app.reminders.scheduling.scheduleReminder
import app.util.AppSyncHolder
import app.util.SharedPrefs

class SecondBabyReminderCallback(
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
        // Both values are read with empty defaults, so when no second baby is stored the chained
        // query is skipped. The check sits outside the reminder loop, so it runs even when the
        // first response carries no reminders.
        val secondBabyId = SharedPrefs.getString("second_baby_id", "")
        val secondBabyName = SharedPrefs.getString("second_baby_name", "")
        if (secondBabyId.length > 0) {
            val client = AppSyncHolder.client
            val query = GetBabyRemindersQuery.builder()
                .babyId(secondBabyId)
                .build()
            // With CACHE_AND_NETWORK, Apollo can invoke the callback once for cached data and
            // again for network data.
            client.query(query)
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(ReminderCreateCallback(receiver, secondBabyId, secondBabyName))
        }
    }

    /**
     * A failure here also means the chained second-baby query is never started.
     */
    override fun onFailure(e: ApolloException) {
        e.printStackTrace()
        Log.e("BootCompleteReceiver", "kotlin.Unit")
    }
}
