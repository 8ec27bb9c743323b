/*
 * Logs dashboard_previous_day, with no parameters, to the FirebaseAnalytics instance passed in.
 */
package app.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

internal object PreviousDayEventLambda : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {
        it.logEvent("dashboard_previous_day", null)
    }
}
