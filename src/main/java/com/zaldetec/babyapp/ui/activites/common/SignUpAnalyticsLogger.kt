/*
 * A stateless function object that logs the new_user_sign_up_complete Firebase Analytics event,
 * with no parameters, on the instance it is given.
 */
package com.zaldetec.babyapp.ui.activites.common

import com.google.firebase.analytics.FirebaseAnalytics

object SignUpAnalyticsLogger: (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("new_user_sign_up_complete",null)
    }
}
