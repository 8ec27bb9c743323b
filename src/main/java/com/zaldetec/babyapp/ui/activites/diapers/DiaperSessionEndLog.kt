/*
 * Singleton function object that logs the parameterless "sessions_end_baby_new_diaper" event to
 * the given FirebaseAnalytics.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import com.google.firebase.analytics.FirebaseAnalytics

internal object DiaperSessionEndLog : (FirebaseAnalytics) -> Unit {
    override fun invoke(it: FirebaseAnalytics) {
        it.logEvent("sessions_end_baby_new_diaper", null)
    }

}
