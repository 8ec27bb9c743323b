/*
 * Rebuilds reminder alarms whenever it receives a broadcast with a non-null context. On boot or
 * package replacement, it first flags the restart in shared preferences and clears the stored
 * breastfeeding baby id. It then cancels every alarm and schedules the midnight alarm. Next, it
 * asynchronously queries the user's reminders and, if a first baby is stored, that baby's
 * reminders, using cache and network. Each result goes to a callback that is given this receiver.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery
import app.reminders.scheduling.cancelAllAlarms
import app.reminders.scheduling.scheduleMidnightAlarm
import app.util.AppSyncHolder
import app.util.SharedPrefs
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers

class BootCompleteReceiver : BroadcastReceiver() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These fields are set in onReceive before the queries are enqueued, and the callbacks hold
     * this receiver, so they can read both fields later.
     */
    lateinit var alarmManager: AlarmManager
    lateinit var receiverContext: Context

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("TAG", "xxxxxxxxxxxxxxxxxxxxx ACTION  " + intent?.action)
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action ||
            Intent.ACTION_MY_PACKAGE_REPLACED == intent?.action
        ) {
            SharedPrefs.edit {
                putBoolean("is_device_restarted", true)
                putString("breast_feed_baby_id", "")
            }

        }
        // Nothing below runs for a null context, so in that case both lateinit fields stay unset
        // and no alarms or queries happen.
        context?.let {
            alarmManager =
                it.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            receiverContext = it
            Log.v("BootCompleteReceiver", ">>> inside BootCompleteReceiver onReceive()...")
            val name = intent?.getStringExtra("DELETE_REMINDER_NAME") ?: ""
            val type = intent?.getStringExtra("DELETE_REMINDER_TYPE") ?: ""
            // With a non-null intent, a missing extra gives 0. Only a null intent yields -1.
            val timeStamp = intent?.getLongExtra("DELETE_REMINDER_TIMESTAMP", DEFAULT_VALUE.toLong())
                ?: -1L
            Log.v(
                "BootCompleteReceiver",
                ">>> delete reminder values name: $name type: $type timeStamp: $timeStamp"
            )
            // delete all alarms
            receiverContext.cancelAllAlarms(alarmManager)
            // All alarms are cancelled before the midnight alarm is scheduled, so the midnight
            // alarm survives this pass. Reminder alarms are left to the query callbacks.
            receiverContext.scheduleMidnightAlarm()
            // query the user's reminders
            val mBuilder = GetUserRemindersQuery()
            val mGetUserRemindersQuery = AppSyncHolder.client.query(mBuilder)
            mGetUserRemindersQuery
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(ReminderAlarmCallback(this))

            val firstBabyId = SharedPrefs.getString("first_baby_id", "")
            val firstBabyName = SharedPrefs.getString("first_baby_name", "")
            // An empty stored id skips the baby query, so only the user query runs.
            if (firstBabyId.isNotEmpty()) {
                val mBuilder = GetBabyRemindersQuery.builder()
                mBuilder.babyId(firstBabyId)
                val mGetBabyRemindersQuery =
                    AppSyncHolder.client.query(mBuilder.build())
                mGetBabyRemindersQuery
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(SecondBabyReminderCallback(this, firstBabyId, firstBabyName))
            }
        }
    }
}
