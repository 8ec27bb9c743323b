/*
 * Analytics callback that accepts a FirebaseAnalytics instance and leaves it untouched.
 */
package com.zaldetec.babyapp.ui.activites.settings

import com.google.firebase.analytics.FirebaseAnalytics

private object AnalyticsNoOpLoggerG : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {}
}
