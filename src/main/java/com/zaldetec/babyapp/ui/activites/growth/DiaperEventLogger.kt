/*
 * Logs the analytics event sessions_end_baby_new_diaper, with no parameters, whenever this
 * function object is invoked.
 */
package com.zaldetec.babyapp.ui.activites.growth

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Creates event in Firebase analytics.
 */
internal object DiaperEventLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("sessions_end_baby_new_diaper", null)
    }
}
