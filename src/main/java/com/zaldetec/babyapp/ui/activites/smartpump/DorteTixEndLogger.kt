/*
 * An analytics callback that logs a session-end event, with no parameters, on the
 * FirebaseAnalytics instance it is given.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import com.google.firebase.analytics.FirebaseAnalytics

object DorteTixEndLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("sessions_end_momnewnonsmartpump", null)
    }
}
