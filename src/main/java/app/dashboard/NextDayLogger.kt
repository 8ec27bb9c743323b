/*
 * Leaves its FirebaseAnalytics argument aside and passes NextDayEventLambda to
 * AnalyticsTracker.withAnalytics.
 */
package app.dashboard

import app.util.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

internal object NextDayLogger : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {
        AnalyticsTracker.withAnalytics(NextDayEventLambda)
    }
}
