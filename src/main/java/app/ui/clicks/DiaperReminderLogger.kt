/*
 * Logs the diaper next-reminder analytics event, with no parameters, when invoked with
 * FirebaseAnalytics.
 */
package app.ui.clicks

import com.google.firebase.analytics.FirebaseAnalytics

class DiaperReminderLogger private constructor() : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("session_next_reminder_diaper", null)
    }

    companion object {
        /**
         * Shared single instance.
         */
        val instance = DiaperReminderLogger()
    }
}
