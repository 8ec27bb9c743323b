/*
 * A touch handler for the review screen. While the notes field has focus, each touch event logs a
 * notes analytics event and stops the parent from intercepting the gesture.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R
import app.util.AnalyticsTracker

class ReviewPumpTouchListener(private val activity: ReviewPumpActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        activity.findViewById<TextInputEditText>(R.id.notesEditText).apply {
            if (hasFocus()) {
                // Only the non-smart session type uses the other event, and any other type,
                // including an unknown one, logs the smart pump event.
                when (activity.getPumpSessionType()) {
                    "non_smartpump_session" -> AnalyticsTracker.withAnalytics(DorteTixNotesLogger)
                    else -> AnalyticsTracker.withAnalytics(SmartPumpNotesLogger)
                }
                // Keep the parent from intercepting touches while the notes field is focused
                view.parent.requestDisallowInterceptTouchEvent(true)
                // A scroll action hands interception back to the parent and consumes the event.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        // Returning false leaves the touch to the view's own handling.
        return false
    }
}
