/*
 * A function value passed to AnalyticsTracker.log. Whoever invokes it supplies the
 * FirebaseAnalytics instance, and the event carries no parameters.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * logs 'smartpump_connected'
 */
internal object SmartPumpConnectedLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) =
        analytics.logEvent("smartpump_connected", null)

}
