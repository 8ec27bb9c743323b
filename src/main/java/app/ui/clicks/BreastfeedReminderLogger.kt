/*
 * Logs the breastfeed next-reminder analytics event, with no parameters, when invoked with a
 * FirebaseAnalytics object.
 */
package app.ui.clicks

import com.google.firebase.analytics.FirebaseAnalytics

class BreastfeedReminderLogger private constructor() :
        (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("session_next_reminder_breastfeed", null)
    }

    companion object {
        /**
         * Shared single instance, since the constructor is private.
         */
        val instance = BreastfeedReminderLogger()
    }
}
