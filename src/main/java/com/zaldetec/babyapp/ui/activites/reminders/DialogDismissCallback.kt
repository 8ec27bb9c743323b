/*
 * Choice-cancel listener whose onNegative does nothing when the negative choice is taken.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import app.dialog.SingleChoiceDialog

class DialogDismissCallback : SingleChoiceDialog.ChoiceCancelListener {
    override fun onNegative() {
    }
}
