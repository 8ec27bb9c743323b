/*
 * Callable that logs the timeline_view_session_detail analytics event with no parameters.
 */
package app.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

internal object TimelineViewLogger : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("timeline_view_session_detail", null)
    }
}
