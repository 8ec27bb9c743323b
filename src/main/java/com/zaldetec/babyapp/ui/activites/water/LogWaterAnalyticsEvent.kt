/*
 * Logs one fixed Firebase Analytics event, with no parameters, to the analytics instance it is
 * given.
 */
package com.zaldetec.babyapp.ui.activites.water

import com.google.firebase.analytics.FirebaseAnalytics

internal object LogWaterAnalyticsEvent : (FirebaseAnalytics) -> Unit {

    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("sessions_end_mom_new_water", null)
    }
}
