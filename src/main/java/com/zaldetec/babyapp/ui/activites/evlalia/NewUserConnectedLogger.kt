/*
 * Function object that records one parameterless analytics event on the FirebaseAnalytics instance
 * it is invoked with.
 */
package com.zaldetec.babyapp.ui.activites.evlalia

import com.google.firebase.analytics.FirebaseAnalytics

internal object NewUserConnectedLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("new_user_1_connected", null)
    }
}
