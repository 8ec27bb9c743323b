/*
 * Analytics callback that receives a FirebaseAnalytics instance and performs no work.
 */
package com.zaldetec.babyapp.ui.activites.settings

import com.google.firebase.analytics.FirebaseAnalytics

private object AnalyticsNoOpLoggerJ : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(it: FirebaseAnalytics) {}
}
