/*
 * This stateless function object logs a parameterless sessions_reminders_open_session event to the
 * FirebaseAnalytics instance it is given.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import com.google.firebase.analytics.FirebaseAnalytics

object SessionsRemindersOpenLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("sessions_reminders_open_session", null)
    }
}
