/*
 * Function object that records one parameterless QR-scan analytics event on the FirebaseAnalytics
 * instance it receives.
 */
package com.zaldetec.babyapp.ui.activites.evlalia

import com.google.firebase.analytics.FirebaseAnalytics

internal object QrScanLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("qr_code_scan", null)
    }
}
