/*
 * Handles touches on AddReminder's notes field while it has focus. It logs a mom or baby analytics
 * event on every such touch and controls whether the parent may intercept the gesture. Touches
 * without focus pass through untouched.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.util.AnalyticsTracker
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R

class ReminderNotesTouchListener(private val activity: AddReminder) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (activity.findViewById<TextInputEditText>(R.id.etAddNotes).hasFocus()) {
            // A null result counts as not a mom reminder and logs the baby event.
            if (AddReminder.isMomReminder(activity) == true) {
                AnalyticsTracker.withAnalytics {
                    logEvent(
                        "sessions_mom_new_reminder_notes",
                        null
                    )
                }
            } else {
                AnalyticsTracker.withAnalytics {
                    logEvent(
                        "sessions_baby_new_reminder_notes",
                        null
                    )
                }
            }
            // This blocks parent interception for the gesture. Only ACTION_SCROLL lifts the block
            // again and consumes the event. Every other action returns false, so the view's own
            // touch handling still runs.
            view.parent.requestDisallowInterceptTouchEvent(true)
            val action = event.action
            when (action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }

                else -> return false
            }
        }
        return false
    }
}
