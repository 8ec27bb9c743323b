/*
 * An analytics callback that logs the smart pump notes event, with no parameters, on the
 * FirebaseAnalytics instance it is given.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import com.google.firebase.analytics.FirebaseAnalytics

object SmartPumpNotesLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("sessions_mom_new_smartpump_notes", null)
    }
}
