/*
 * Logs a user_invalid_password analytics event with no parameters to the given FirebaseAnalytics
 * instance.
 */
package com.zaldetec.babyapp.ui.activites.profile

import com.google.firebase.analytics.FirebaseAnalytics

internal object LogInvalidPasswordEvent : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("user_invalid_password", null)
    }
}
