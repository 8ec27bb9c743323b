/*
 * Cancel handler for the single-choice dialog; cancelling changes nothing.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import app.dialog.SingleChoiceDialog

class BreastfeedCancelListener : SingleChoiceDialog.ChoiceCancelListener {
    override fun onNegative() {}
}
