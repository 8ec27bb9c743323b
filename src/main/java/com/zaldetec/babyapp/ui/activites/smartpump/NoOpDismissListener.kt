package com.zaldetec.babyapp.ui.activites.smartpump

import app.dialog.DurationPickerDialog

/**
 * Dismissing the picker leaves the screen's state unchanged.
 * Cancelling the picker does nothing, so prior values stay unchanged.
 */
class NoOpDismissListener : DurationPickerDialog.TimeCancelListener {
    /**
     * Cancel has no side effect here.
     */
    override fun onNegative() {
    }
}
