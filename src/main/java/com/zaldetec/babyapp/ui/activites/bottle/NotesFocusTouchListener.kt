/*
 * Touch handler for the bottle notes field. While the notes field is focused, each touch logs an
 * analytics event and asks the parent not to intercept.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.view.MotionEvent
import android.view.View
import app.util.AnalyticsTracker
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R

class NotesFocusTouchListener(private val activity: LogBottleActivity) :
    View.OnTouchListener {

    // While the notes field has focus, keep the parent from intercepting its scroll gestures
    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        return if (activity.findViewById<TextInputEditText>(R.id.etAddNotes).hasFocus()) {
            AnalyticsTracker.log {
                logEvent("sessions_baby_new_bottle_notes", null)
            }
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with 255 keeps the low byte of the action. Code 8 lets the parent intercept
            // again and consumes the event; anything else returns false so the view handles it.
            when (motionEvent.action and 255) {
                8 -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> false
            }
        } else false
    }
}
