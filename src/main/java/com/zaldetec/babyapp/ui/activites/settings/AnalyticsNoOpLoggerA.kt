/*
 * Analytics callback that takes a FirebaseAnalytics instance and does nothing with it.
 */
package com.zaldetec.babyapp.ui.activites.settings

import com.google.firebase.analytics.FirebaseAnalytics

internal object AnalyticsNoOpLoggerA : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {}
}
