/*
 * An analytics callback that logs the smart pump session-end event, with no parameters, on the
 * instance it is given.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import com.google.firebase.analytics.FirebaseAnalytics

object SmartPumpEndLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("sessions_end_mom_new_smartpump", null)
    }
}
