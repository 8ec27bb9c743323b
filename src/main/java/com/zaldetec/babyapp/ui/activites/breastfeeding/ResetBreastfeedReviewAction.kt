/*
 * Invoking it saves the review session through saveSession.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

class ResetBreastfeedReviewAction(private val activity: BreastfeedReviewActivity) : () -> Unit {
    override fun invoke() {
        activity.saveSession()
    }
}
