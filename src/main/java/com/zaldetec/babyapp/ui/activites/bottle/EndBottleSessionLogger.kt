/*
 * Stateless function object that logs the end-of-bottle-session analytics event to the given
 * tracker, without parameters.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import com.google.firebase.analytics.FirebaseAnalytics

internal object EndBottleSessionLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(tracker: FirebaseAnalytics) {
        tracker.logEvent("sessions_end_baby_new_bottle", null)
    }
}
