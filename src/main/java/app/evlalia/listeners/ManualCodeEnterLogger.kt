/*
 * Invoking it with a FirebaseAnalytics logs "manual_code_enter" with no parameters.
 */
package app.evlalia.listeners

import com.google.firebase.analytics.FirebaseAnalytics

object ManualCodeEnterLogger : (FirebaseAnalytics) -> Unit by({
    it.logEvent("manual_code_enter", null)
})
