/*
 * Logs dashboard_mom_baby_toggle, without parameters, to the given FirebaseAnalytics instance.
 */
package app.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

internal object MomBabyToggleEventLambda : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {
        it.logEvent("dashboard_mom_baby_toggle", null)
    }
}
