/*
 * Logs dashboard_next_day, without parameters, to the FirebaseAnalytics instance it receives.
 */
package app.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

internal object NextDayEventLambda : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {
        it.logEvent("dashboard_next_day", null)
    }
}
