/*
 * Cancel handler for the log screen's single-choice dialog; it does nothing.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import app.dialog.SingleChoiceDialog

class LogBreastfeedCancelListener : SingleChoiceDialog.ChoiceCancelListener {
    override fun onNegative() {}
}
