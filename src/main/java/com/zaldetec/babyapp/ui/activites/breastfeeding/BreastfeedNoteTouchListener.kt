/*
 * Handles touches on the review screen's notes field. While that field has focus, each touch event
 * logs one analytics event and stops the parent from intercepting the gesture. The event is picked
 * by the from_user extra. A scroll action hands interception back to the parent and consumes the
 * event.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.MotionEvent
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.activity_breastfeed_review.*
import app.util.AnalyticsTracker

class BreastfeedNoteTouchListener(private val activity: BreastfeedReviewActivity) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (activity.etAddNotes.hasFocus()) {
            // A missing intent, extras or key all count as false, which logs the baby-note event.
            val isFromUser = activity.intent?.extras?.getBoolean("from_user", false) ?: false
            if (isFromUser) AnalyticsTracker.withAnalytics(LogMomNoteEventAction) else AnalyticsTracker.withAnalytics(LogBabyNoteEventAction)
            // Keeps a scrolling parent from taking the gesture, so the focused notes field
            // receives the rest of it.
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        // Returning false leaves the touch to the field's own handling.
        return false
    }

    /**
     * Function object for AnalyticsTracker.withAnalytics; it logs a fixed event name with no
     * parameters.
     */
    object LogMomNoteEventAction : (FirebaseAnalytics) -> Unit {
        override fun invoke(analytics: FirebaseAnalytics) {
            analytics.logEvent("sessions_momnewbreastfeedingnote", null)
        }
    }

    object LogBabyNoteEventAction : (FirebaseAnalytics) -> Unit {
        override fun invoke(analytics: FirebaseAnalytics) {
            analytics.logEvent("sessions_babynewbreastfeednotes", null)
        }
    }
}
