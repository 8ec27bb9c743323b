/*
 * Touch listener for the diaper notes field. It only acts while the notes field has focus. In that
 * case it logs an analytics event and asks the parent to stop intercepting touches, so the notes
 * field can scroll inside a scrolling container. A scroll action hands interception back to the
 * parent and is consumed. Every other case returns false, so the view still handles the touch
 * normally.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.view.MotionEvent
import android.view.View
import kotlinx.android.synthetic.main.activity_diapers.*
import app.util.AnalyticsTracker

class DiapersNotesTouchListener : View.OnTouchListener {
    private val activity: DiapersActivity

    internal constructor(activity: DiapersActivity) : super() {
        this.activity = activity
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (activity.etDiapersNotes.hasFocus()) {
            // This runs for every touch event delivered while focused, including each move, not
            // just once per gesture.
            AnalyticsTracker.log { logEvent("sessions_baby_new_diaper_notes", null) }
            // Disallow the touch request for parent scroll on touch of child view
            view.getParent().requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits so multi-touch actions compare correctly.
            when (event.getAction() and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.getParent().requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        // Returning false leaves the event to the view's own handling, such as cursor placement
        // and text scrolling.
        return false
    }
}
