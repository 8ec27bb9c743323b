/*
 * Logs the smartpump next-reminder analytics event; CongratulationsClickListener uses it for
 * SMARTPUMP.
 */
package app.ui.clicks

import com.google.firebase.analytics.FirebaseAnalytics

class SmartpumpReminderLogger private constructor() :
        (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("session_next_reminder_smartpump", null)
    }

    companion object {
        /**
         * Shared single instance, since construction is private.
         */
        val instance = SmartpumpReminderLogger()
    }
}
