/*
 * Logs the garsarex next-reminder analytics event; CongratulationsClickListener uses it for
 * GARSAREX.
 */
package app.ui.clicks

import com.google.firebase.analytics.FirebaseAnalytics

class GarsarexReminderLogger private constructor() :
        (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("session_next_reminder_garsarex", null)
    }

    companion object {
        /**
         * Shared single instance, since construction is private.
         */
        val instance = GarsarexReminderLogger()
    }
}
