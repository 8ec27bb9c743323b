/*
 * Leaves the review screen for the home screen. Unlike the save-and-exit action, it doesn't stop
 * the breastfeeding timer.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import com.zaldetec.babyapp.ui.activites.HomeActivity

class BreastfeedReviewExitAction(private val activity: BreastfeedReviewActivity) : () -> Unit {
    override fun invoke() {
        activity.launchActivityAndFinish(HomeActivity::class.java)
        activity.finish()
    }
}
