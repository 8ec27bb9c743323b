/*
 * Function object that logs the "baby_diaper_image" analytics event, with parameters fixed at
 * construction, to whichever FirebaseAnalytics it is given.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class BabyDiaperImageLog(private val eventParams: Bundle) : (FirebaseAnalytics) -> Unit {
    override fun invoke(it: FirebaseAnalytics) {
        it.logEvent("baby_diaper_image", eventParams)
    }
}
