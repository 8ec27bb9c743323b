/*
 * Invoking it with a FirebaseAnalytics logs "new_user_2_connected" with no parameters.
 */
package app.evlalia.listeners

import com.google.firebase.analytics.FirebaseAnalytics

object NewUserConnectedLogger : (FirebaseAnalytics) -> Unit by({
    it.logEvent("new_user_2_connected", null)
})
