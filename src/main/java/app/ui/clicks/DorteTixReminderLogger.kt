/*
 * Logs the non-smartpump next-reminder analytics event; CongratulationsClickListener uses it for
 * NON_SMARTPUMP.
 */
package app.ui.clicks

import com.google.firebase.analytics.FirebaseAnalytics

class DorteTixReminderLogger private constructor() :
        (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("session_nextremindernonsmartpump", null)
    }

    companion object {
        /**
         * Shared single instance, since construction is private.
         */
        val instance = DorteTixReminderLogger()
    }
}
