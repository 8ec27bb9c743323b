/*
 * Runs left and right breastfeeding timers in a started foreground service that is driven by
 * intent actions. Callers use sendTimerAction, which writes the running flag to SharedPrefs and
 * starts the service with an action. onStartCommand first posts the ongoing notification, then
 * starts, pauses or cancels the per-side CountDownTimers. Results reach the UI through companion
 * LiveData objects read statically and through local broadcasts built by broadcastMessage.
 * IdleState and onDestroy both reset SharedPrefs session keys, and the elapsed counters feed the
 * notification's timer text.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.listeners.BabyChangedAction
import app.ui.listeners.BreastfeedTimerState
import app.ui.listeners.IdleState
import app.ui.listeners.LeftPausedState
import app.ui.listeners.LeftStartedState
import app.ui.listeners.ResumeSessionAction
import app.ui.listeners.RightPausedState
import app.ui.listeners.RightStartedState
import app.util.SharedPrefs
import com.zaldetec.babyapp.R

class BreastfeedingService : Service() {

    /**
     * Process-wide LiveData shared by the service and its observers; it outlives any one service
     * instance. Values are set from onStartCommand on the main thread, as setValue requires.
     */
    companion object {
        val leftElapsedLiveData = MutableLiveData<Long>()
        val rightElapsedLiveData = MutableLiveData<Long>()
        val timerStateLiveData = MutableLiveData<BreastfeedTimerState>()
        val babyIdLiveData = MutableLiveData<String>()

        /**
         * Builds the ongoing notification, whose custom view shows both timers and whose tap
         * reopens BreastfeedActivity. On Android O and later it makes the service foreground;
         * below that it only posts the notification.
         */
        fun showNotification(service: BreastfeedingService) {
            val intent = Intent(service.applicationContext, BreastfeedActivity::class.java).apply {
                putExtras(Bundle().apply { putBoolean("show_troubleshoot", false) })
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // A random action keeps each Intent from matching an earlier one, so with
                // FLAG_CANCEL_CURRENT a fresh PendingIntent is made on every refresh. The second
                // putExtras merges, so show_troubleshoot is kept.
                action = "${Math.random()}"
                putExtras(Bundle().apply { putBoolean("is_from_notification", true) })
            }

            val requestCode = 0
            val pendingFlags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getActivity(service, requestCode, intent, pendingFlags)

            val SOUND_URI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val contentView = RemoteViews(service.packageName, R.layout.remote_view)
            // Elapsed values are split as minutes and seconds for timer_text: 125 gives 2 and 5.
            contentView.setTextViewText(R.id.tvLeftTimer, service.getString(R.string.timer_text, service.leftElapsed / 60, service.leftElapsed % 60))
            contentView.setTextViewText(R.id.tvRightTimer, service.getString(R.string.timer_text, service.rightElapsed / 60, service.rightElapsed % 60))
            // On Android 12 and later the container padding is zeroed, and the decorated style
            // below adds the system frame around the custom view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentView.setViewPadding(R.id.remoteContainer, 0, 0, 0, 0)
            }
            // Ongoing and alert-once, so each repost of the same id replaces the notice without
            // replaying the default notification sound.
            val builder = NotificationCompat.Builder(service, "DorteTix Channel")
                .setSmallIcon(R.drawable.ic_app_icon_active_cutout_24)
                .setCustomContentView(contentView)
                .setSound(SOUND_URI)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            }
            // On O and later, startForeground with id 3 meets the foreground requirement that
            // startForegroundService imposes; older versions post with id 101.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                service.startForeground(3, builder.build())
            } else {
                val notification = builder.build()
                val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationId = 101
                notificationManager.notify(notificationId, notification)
            }

        }

        /**
         * Entry point for UI code: it marks the session running, maps the state to a service
         * action and starts the service.
         */
        fun sendTimerAction(context: Context, breastfeedTimer: BreastfeedTimerState) {
            // This true is written for every state; the IdleState branch then writes false for the
            // same key.
            SharedPrefs.edit {
                val key = "is_breast_feed_running"
                val value = true
                putBoolean(key, value)
            }
            val intent = Intent(context, BreastfeedingService::class.java)
            // The state types are listed without an else branch, so a new BreastfeedTimerState
            // subtype will not compile here until it gets a branch. The resulting Boolean decides
            // whether the notification is kept.
            val showNotification = when (breastfeedTimer) {
                is LeftStartedState -> {
                    intent.action = "breastfeeding_left_start"
                    true
                }
                is LeftPausedState -> {
                    intent.action = "breastfeeding_left_pause"
                    true
                }
                is RightStartedState -> {
                    intent.action = "breastfeeding_right_start"
                    true
                }
                is RightPausedState -> {
                    intent.action = "breastfeeding_right_pause"
                    true
                }
                is BabyChangedAction -> {
                    intent.action = "breastfeeding_set_baby_id"
                    true
                }
                is ResumeSessionAction -> {
                    intent.action = "breastfeeding_get_baby_id"
                    true
                }
                is IdleState -> {
                    // The session keys are cleared here in the caller, before the stop intent is
                    // sent.
                    SharedPrefs.edit { putString("session_started_with", "") }
                    SharedPrefs.edit { remove("started_at") }
                    SharedPrefs.edit { putBoolean("is_breast_feed_running", false) }
                    SharedPrefs.edit { putString("breast_feed_baby_id", "") }
                    intent.action = "breastfeeding_stop"
                    false
                }
            }
            // The service is started for stop too, because onStartCommand must run to cancel the
            // timers, and it posts its notification first.
            ContextCompat.startForegroundService(context, intent)
            // Only IdleState reaches this cancel of notification 101.
            if (!showNotification) {
                val notificationId = 101
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
            }
        }

    }

    private val LEFT = "left"
    private val RIGHT = "right"

    /**
     * Null until that side first starts; pause and stop cancel whichever timer is held.
     */
    private var leftTimer: CountDownTimer? = null
    private var rightTimer: CountDownTimer? = null
    /**
     * Passed to each new timer on start or resume and restored to 3601000 on stop. They are public
     * and mutable.
     */
    var leftTimeInterval = 3601000L
    var rightTimeInterval = 3601000L
    /**
     * Read by showNotification for the timer text; zeroed and published to LiveData on stop.
     */
    var leftElapsed = 0L
    var rightElapsed = 0L
    /**
     * Set only from a non-empty prefs value and cleared on stop.
     */
    private var babyId = ""

    fun showNotification() = showNotification(this)

    fun sendMessage(message: String) = broadcastMessage(message)

    /**
     * Maps a side-action message such as left-start to its broadcast action name, and the original
     * text rides along as the message extra. Messages outside the eight pairs, such as set-babyId,
     * take the else branch.
     */
    private fun broadcastMessage(message: String) {
        val intent = Intent(
            when (message) {
                LEFT + "-" + "stop" -> "left-breast-timer-stop"
                LEFT + "-" + "start" -> "left-breast-timer-start"
                LEFT + "-" + "pause" -> "left-breast-timer-pause"
                LEFT + "-" + "resume" -> "left-breast-timer-resume"
                RIGHT + "-" + "start" -> "right-breast-timer-start"
                RIGHT + "-" + "pause" -> "right-breast-timer-pause"
                RIGHT + "-" + "stop" -> "right-breast-timer-stop"
                RIGHT + "-" + "resume" -> "right-breast-timer-resume"
                else -> ""
            }
        )
        intent.putExtra("message", message)
        // Delivered only to receivers registered in this process through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Clears the baby id and running flag, so later reads of these keys see no running session.
     */
    override fun onDestroy() {
        super.onDestroy()
        SharedPrefs.edit {
            putString("breast_feed_baby_id", "")
            putBoolean("is_breast_feed_running", false)
        }
    }

    /**
     * Started-only service; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start comes through startForegroundService, so the service enters the foreground first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotification()
        }
        // An intent without an action still gets the notification but changes no state.
        intent?.action?.let {
            when (it) {
                "breastfeeding_left_start" -> {
                    // Start and resume build a new timer from the interval as it now stands; pause
                    // only cancels, leaving the interval unchanged.
                    leftTimer = LeftBreastTimer(this, leftTimeInterval).start()
                    broadcastMessage("$LEFT-start")
                    timerStateLiveData.value = LeftStartedState
                }
                // Resume left breast timer
                "breastfeeding_left_resume" -> {
                    leftTimer = LeftBreastTimer(this, leftTimeInterval).start()
                    broadcastMessage("$LEFT-start")
                    timerStateLiveData.value = LeftStartedState
                }
                // Stop both breast timers and reset the session
                "breastfeeding_stop" -> {
                    // Both sides are cancelled, their intervals and elapsed counts are reset, and
                    // zero is published to observers.
                    leftTimer?.cancel()
                    leftTimeInterval = 3601000L
                    leftElapsed = 0
                    leftElapsedLiveData.value = leftElapsed
                    rightTimer?.cancel()
                    rightTimeInterval = 3601000L
                    rightElapsed = 0
                    rightElapsedLiveData.value = rightElapsed
                    babyId = ""
                    // stopSelf ends the service, which later leads to onDestroy clearing prefs;
                    // stopForeground(true) removes the notification.
                    stopSelf()
                    stopForeground(true)
                    broadcastMessage("$LEFT-stop")
                    timerStateLiveData.value = IdleState
                }
                // Pause left breast timer
                "breastfeeding_left_pause" -> {
                    leftTimer?.cancel()
                    broadcastMessage("$LEFT-" + "pause")
                    timerStateLiveData.value = LeftPausedState
                }
                // Start right breast timer
                "breastfeeding_right_start" -> {
                    rightTimer = RightBreastTimer(this, rightTimeInterval).start()
                    broadcastMessage("$RIGHT-start")
                    timerStateLiveData.value = RightStartedState
                }
                // Resume right breast timer
                "breastfeeding_right_resume" -> {
                    rightTimer = RightBreastTimer(this, rightTimeInterval).start()
                    broadcastMessage("$RIGHT-start")
                    timerStateLiveData.value = RightStartedState
                }
                // Pause right breast timer
                "breastfeeding_right_pause" -> {
                    rightTimer?.cancel()
                    broadcastMessage("$RIGHT-pause")
                    timerStateLiveData.value = RightPausedState
                }
                "breastfeeding_get_baby_id" -> {
                    // Republishes the held id, possibly empty, to babyIdLiveData observers.
                    babyIdLiveData.value = babyId
                }
                "breastfeeding_set_baby_id" -> {
                    broadcastMessage("set-babyId")
                    // The local val shadows the field, hence this.babyId. An empty stored value
                    // keeps the previous id.
                    val babyId = SharedPrefs.getString("breast_feed_baby_id", "")
                    if (babyId.isNotEmpty()) {
                        this.babyId = babyId
                        babyIdLiveData.value = babyId
                    }
                }
            }
        }
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed until a new start request arrives.
        return START_NOT_STICKY
    }

}
