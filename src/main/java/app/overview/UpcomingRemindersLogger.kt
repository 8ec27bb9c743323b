/*
 * When invoked, logs the upcoming-reminders timeline event without parameters to the given
 * analytics instance.
 */
package app.overview

import com.google.firebase.analytics.FirebaseAnalytics

internal object UpcomingRemindersLogger: Function1<FirebaseAnalytics, Unit> {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.logEvent("timeline_view_upcoming_reminders", null)
}
