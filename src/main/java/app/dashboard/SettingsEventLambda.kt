/*
 * Logs dashboard_open_settings, without parameters, to the supplied FirebaseAnalytics instance.
 */
package app.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

internal object SettingsEventLambda : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {
        it.logEvent("dashboard_open_settings", null)
    }
}
