/*
 * Cancel handler for the review screen's single-choice dialog; it does nothing.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import app.dialog.SingleChoiceDialog

class BreastfeedReviewCancelListener : SingleChoiceDialog.ChoiceCancelListener {
    override fun onNegative() {}
}
