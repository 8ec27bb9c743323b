/*
 * Logs a parameterless "buy_on_amazon" event to the given FirebaseAnalytics instance.
 */
package app.identify

import com.google.firebase.analytics.FirebaseAnalytics

object LogBuyOnAmazon : (FirebaseAnalytics) -> Unit {

    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("buy_on_amazon", null)
    }
}
