/*
 * Stops the breastfeeding timer first, then opens the home screen and finishes the review screen.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import com.zaldetec.babyapp.ui.activites.HomeActivity

class BreastfeedReviewSaveAndExitAction(private val activity: BreastfeedReviewActivity) : () -> Unit {
    override fun invoke() {
        activity.stopBreastfeedingTimer()
        activity.launchActivityAndFinish(HomeActivity::class.java)
        activity.finish()
    }
}
