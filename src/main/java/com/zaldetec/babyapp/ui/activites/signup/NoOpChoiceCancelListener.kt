/*
 * Cancel handler for the single-choice dialog that ignores the cancel.
 */
package com.zaldetec.babyapp.ui.activites.signup

import app.dialog.SingleChoiceDialog

class NoOpChoiceCancelListener : SingleChoiceDialog.ChoiceCancelListener {
    override fun onNegative() {
        // No operation
    }
}
