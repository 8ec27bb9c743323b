/*
 * This cancel listener for the single-choice dialog leaves all state unchanged on the negative
 * action.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import app.dialog.SingleChoiceDialog

class ReminderPickerCancelListener : SingleChoiceDialog.ChoiceCancelListener {
    override fun onNegative() {
        // no-op
    }
}
