/*
 * Turns a fired reminder alarm into a notification. It reads the reminder id, title, baby id, baby
 * name and a user flag from the intent. It matches the title against localized reminder titles to
 * choose a message, a target screen and a per-type preference switch, then builds an intent that
 * carries the baby id and notification flags. Only when the switch is on does it log an analytics
 * event and post a high-priority, auto-cancelling notification whose tap opens the chosen screen.
 * An unmatched title leaves the home screen as target, an empty message and the switch on.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import app.model.Region
import app.util.AnalyticsTracker
import app.util.SharedPrefs
import app.util.getAppLanguage
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.DorteTixSessionActivity
import com.zaldetec.babyapp.ui.activites.evlalia.ConnectPumpActivity
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity

class TimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra gives 1000 and a null intent gives 1111. This id is also the
        // notification id, so a repeated id replaces the earlier notification.
        val reminderId = intent?.getIntExtra("reminder_id", 1000) ?: 1111
        var message = ""
        val reminderTitle = intent?.getStringExtra("reminder_title") ?: ""
        val babyId = intent?.getStringExtra("baby_id") ?: ""
        val babyName = intent?.getStringExtra("baby_name")
        // With a name this yields a leading space, the localized to text, a space and the name.
        // Without a name it yields an empty string. The branches trim it before appending.
        val babyName1 =
            if (babyName.isNullOrEmpty()) "" else " ${context?.getString(R.string.to)} $babyName"
        // This flag is forwarded to the target screen as from_user.
        val isFNtification = intent?.getBooleanExtra("is_from_user", false) ?: false
        Log.i("AddReminder", "Alarm trigged")
        Log.i("Timer_Receiver", ">>> onReceive reminderId: $reminderId")

        // The switch stays true for branches that read no preference, such as diapers or an
        // unmatched title.
        var smartConnect = true
        var targetClass: Class<*> = HomeActivity::class.java
        // For a null context, no message, intent or notification is produced.
        context?.let {
            when {
                // Titles are compared with strings in the current app language, so a title stored
                // in another language matches no branch.
                reminderTitle == (context.getString(R.string.feed)) -> {
                    message = context.getString(R.string.txt_log_baby_bottle)
                        .plus(" ")
                        .plus(babyName1.trimStart().trimEnd())
                    targetClass = LogBottleActivity::class.java
                    smartConnect = SharedPrefs.getBoolean("bottle_feeding", true)
                }

                reminderTitle == (context.getString(R.string.log_breastfeeding)) -> {
                    context.getString(R.string.txt_log_baby_breastfeed)
                    babyName1.trimStart().trimEnd()
                    // In the Turkey region, the text is a fixed sentence built from the raw
                    // baby_name extra and the to text. Other regions use the localized breastfeed
                    // text plus the trimmed name suffix.
                    val text = if (getAppLanguage(context) == Region.TURKEY) {
                        "Lütfen ${intent?.getStringExtra("baby_name")} ${context.getString(R.string.to)} Emzirme seansınızı baslayin"
                    } else {
                        context.getString(R.string.txt_log_baby_breastfeed)
                            .plus(" ")
                            .plus(babyName1.trimStart().trimEnd())
                    }
                    message = text
                    targetClass = BreastfeedActivity::class.java
                    smartConnect = SharedPrefs.getBoolean("breastfeeding", true)
                }

                reminderTitle == (context.getString(R.string.non_smart_pump)) -> {
                    message = context.getString(R.string.notification_non_smart_subtitle)
                    targetClass = DorteTixSessionActivity::class.java
                    smartConnect = SharedPrefs.getBoolean("non_smart_pump", true)
                }

                reminderTitle == (context.getString(R.string.log_water)) -> {
                    message = context.getString(R.string.notification_water_subtitle)
                    targetClass = LogWaterActivity::class.java
                    smartConnect = SharedPrefs.getBoolean("water", true)
                }

                reminderTitle == (context.getString(R.string.log_diapers)) -> {
                    message = context.getString(R.string.notification_smartpump_subtitle)
                    targetClass = DiapersActivity::class.java
                }

                reminderTitle == (context.getString(R.string.smart_pump)) -> {
                    message = context.getString(R.string.notification_smartpump_subtitle)
                    // Any stored value other than an empty string, null included, opens the BLE
                    // connection screen. Only an empty string opens the connect-pump screen.
                    targetClass = if (SharedPrefs.getString("pump_sl_no", null) != (""))
                        BleConnectionActivity::class.java
                    else
                        ConnectPumpActivity::class.java
                    smartConnect = SharedPrefs.getBoolean("smart_pump", true)
                }
            }
            val intentNotification = Intent(context, targetClass)
            val bundle = Bundle()
            bundle.putString("baby_id", babyId)
            bundle.putBoolean("from_user", isFNtification)
            bundle.putBoolean("is_from_notification", true)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target screen, clearing
            // anything above it and delivering these extras through onNewIntent.
            intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intentNotification.putExtras(bundle)
            // A random action makes each intent differ under Intent.filterEquals, so it never
            // matches a PendingIntent left from an earlier alarm, even though the request code is
            // fixed.
            intentNotification.action = "" + Math.random()
            if (smartConnect) {
                AnalyticsTracker.withAnalytics(SessionsRemindersOpenLogger)
                // FLAG_CANCEL_CURRENT drops any matching existing PendingIntent before creating
                // this one. FLAG_IMMUTABLE prevents the intent from being filled in or changed by
                // whoever sends it.
                val pendingIntent: PendingIntent = PendingIntent.getActivity(
                    context,
                    2,
                    intentNotification,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // The notification is posted to the Reminder Channel id. On Android 8 and later, a
                // channel with that id must already exist for it to appear.
                val builder: NotificationCompat.Builder =
                    NotificationCompat.Builder(context, "Reminder Channel")
                        .setSmallIcon(R.drawable.ic_app_icon_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                        .setContentTitle(reminderTitle)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setSound(soundUri)
                        .setPriority(NotificationManager.IMPORTANCE_HIGH)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

                notificationManager?.notify(reminderId, builder.build())
            }
        }
    }
}
