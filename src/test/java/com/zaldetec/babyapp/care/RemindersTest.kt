/*
 * Sets an everyday bottle reminder on AddReminder and follows it through the system. The test
 * covers the AlarmManager alarm aimed at TimerReceiver, the notification it posts, re-arming by
 * BootCompleteReceiver, and deletion. Alarms are read from the shadow AlarmManager and fired by
 * calling TimerReceiver directly with the alarm's saved intent. Stored reminders are read back
 * through a new BabyTrackerViewModel. Every idle() moves the looper clock one second, so dialogs
 * and saves have time to finish.
 */
package com.zaldetec.babyapp.care

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import app.dashboard.TimePickerDialog
import app.data.AppSyncSuccess
import app.graphql.GetBabyRemindersQuery
import app.overview2.BabyTrackerViewModel
import app.util.AppUtils
import app.util.SharedPrefs
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditReminder
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder
import com.zaldetec.babyapp.ui.activites.reminders.BootCompleteReceiver
import com.zaldetec.babyapp.ui.activites.reminders.TimerReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.Callable

/** An everyday bottle reminder set from the baby sheet: its alarm, its notification, re-arming after boot. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications = shadowOf(notificationManager)

    /**
     * Each call moves the main-looper clock by one second, enough for the dialogs and saves queued
     * by a click to finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Opens the picker for a field, sets hourPicker on the dialog fragment tagged reminder to the
     * given position, and confirms.
     */
    private fun choose(screen: FragmentActivity, field: Int, position: Int) {
        screen.findViewById<View>(field).performClick(); idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("reminder")!!.requireView()
        dialog.findViewById<NumberPicker>(R.id.hourPicker).value = position
        dialog.findViewById<View>(R.id.dialogConfirButton).performClick(); idle()
    }

    /**
     * Keeps only the alarms whose PendingIntent targets TimerReceiver and ignores any other alarms
     * the app schedules.
     */
    private fun timerAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == TimerReceiver::class.java.name }

    /** Fires the alarm as the system would and gives what was posted. */
    private fun fire() = timerAlarms().single().let {
        // single() requires exactly one such alarm. The returned list holds every notification
        // posted so far, not only those from this firing.
        TimerReceiver().onReceive(app, shadowOf(it.operation).savedIntent)
        notifications.allNotifications
    }

    /** Saves an everyday bottle reminder for baby-1 on AddReminder, as a user does. */
    private fun saveEverydayBottleReminder(): Calendar {
        // The same fake user and stored first baby as in the breastfeeding tests; both must be in
        // place before AddReminder is built.
        AWSAppSyncClient.currentUser = Callable { mapOf("sub" to "parent-1", "email" to "parent@example.com") }
        SharedPrefs.save { putString("first_baby_id", "baby-1").putString("first_baby_name", "Mia").putInt("total_babies", 1) }
        val intent = Intent(app, AddReminder::class.java).putExtra("is_child", true).putExtra("baby_id", "baby-1")
        val screen = Robolectric.buildActivity(AddReminder::class.java, intent).setup().get()
        idle()
        choose(screen, R.id.txtActivity, 0)
        choose(screen, R.id.txtReminder, 1)
        screen.findViewById<View>(R.id.txtTime).performClick(); idle()
        // Two minutes from now; Calendar.add carries over, so 23:59 becomes 00:01, hour 0 and
        // minute 1. onTimeSet is then called directly on the time dialog with a null picker view
        // and only the hour and minute.
        val at = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }
        (screen.supportFragmentManager.findFragmentByTag("time") as TimePickerDialog)
            .onTimeSet(null, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
        screen.findViewById<View>(R.id.mbReminderSave).performClick(); idle()
        // Returns the chosen time for comparison with the alarm.
        return at
    }

    private fun reminders(): List<GetBabyRemindersQuery.GetBabyReminder> {
        // A new view model whose reminders query runs when the baby id is set. The last emitted
        // value must be an AppSyncSuccess or the cast fails.
        val vm = BabyTrackerViewModel(); var last: Any? = null
        vm.remindersResult.observeForever { last = it }; vm.setBabyIdForReminders("baby-1"); idle()
        return ((last as AppSyncSuccess).value.data() as GetBabyRemindersQuery.Data).reminders()
    }

    @Test
    fun everydayBottleReminderNotifiesOpensLogBottleAndIsReArmedAfterBoot() {
        // Frames are drawn only when the clock moves, so the one-second idles return.
        ShadowChoreographer.setPaused(true)
        val at = saveEverydayBottleReminder()
        val due = timerAlarms().single().triggerAtTime
        // Compares only the minute, taken in the default time zone from both times.
        assertEquals(at.get(Calendar.MINUTE), Calendar.getInstance().apply { timeInMillis = due }.get(Calendar.MINUTE))
        // fire() must post exactly one notification; its tap intent is unwrapped from the content
        // PendingIntent.
        val tap = shadowOf(fire().single().contentIntent).savedIntent
        assertEquals(LogBottleActivity::class.java.name, tap.component!!.className)
        assertEquals("baby-1", tap.getStringExtra("baby_id"))

        // after a reboot the system has no alarms: the stored reminder sets it again
        alarms.scheduledAlarms.forEach { (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation) }
        // Calls the receiver as the system would after boot; the alarm must come back with the
        // same trigger time.
        BootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED)); idle()
        assertEquals(due, timerAlarms().single().triggerAtTime)

        // bottle tracking switched off in the settings: the reminder posts nothing
        notificationManager.cancelAll()
        // With bottle_feeding off, firing again must post nothing. cancelAll above emptied the
        // list, so any new post would show up.
        SharedPrefs.save { putBoolean("bottle_feeding", false) }
        assertTrue(fire().isEmpty())
    }

    @Test
    fun deletingThisAndFollowingCancelsTheAlarm() {
        ShadowChoreographer.setPaused(true)
        // One reminder gives exactly one TimerReceiver alarm.
        saveEverydayBottleReminder()
        assertEquals(1, timerAlarms().size)
        // opened again from the timeline, as TimelineFragment does
        val r = reminders().single()
        // Builds the edit bundle from the stored reminder: the start in millis from its start date
        // and event time, the bottle label, its id and other fields, with recurring read as false
        // when null.
        val edit = EditReminder(AppUtils.parseDateTimeToMillis(r.startDate(), r.eventTime()), app.getString(R.string.bottlefeeding_label),
            r.id(), true, r.recurring() ?: false, Calendar.getInstance().timeInMillis, r.startDate(), r.note(), true, r.eventTime(), r.endDate(), "baby-1", null)
        val intent = Intent(app, AddReminder::class.java).putExtra("is_child", true).putExtra("bundle", edit)
        val screen = Robolectric.buildActivity(AddReminder::class.java, intent).setup().get()
        idle()
        // Delete opens the dialog fragment tagged dismissable_alert. Choosing rbDeleteAllEvents
        // and confirming deletes this occurrence and the ones that follow.
        screen.findViewById<View>(R.id.mbEditReminderDelete).performClick(); idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("dismissable_alert")!!.requireView()
        dialog.findViewById<View>(R.id.rbDeleteAllEvents).performClick()
        dialog.findViewById<View>(R.id.dialogConfirButton).performClick(); idle()
        // Both the alarm and the stored reminder must be gone.
        assertTrue(timerAlarms().isEmpty())
        assertTrue(reminders().isEmpty())
    }
}
