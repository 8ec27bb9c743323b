package app.ui.clicks

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the water-intake next-reminder event; CongratulationsClickListener also reaches it for any
 * unmatched activity label.
 */
class WaterIntakeReminderLogger private constructor() :
        (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("session_next_reminderwaterintake", null)
    }

    companion object {
        /**
         * Shared single instance, since construction is private.
         */
        val instance = WaterIntakeReminderLogger()
    }
}
