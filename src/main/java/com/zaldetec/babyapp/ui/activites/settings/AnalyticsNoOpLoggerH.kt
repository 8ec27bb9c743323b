/*
 * Analytics callback taking a FirebaseAnalytics instance whose body is empty, so nothing runs.
 */
package com.zaldetec.babyapp.ui.activites.settings

import com.google.firebase.analytics.FirebaseAnalytics

private object AnalyticsNoOpLoggerH : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {}
}
