package com.zaldetec.babyapp.ui.activites.smartpump

import app.dialog.DurationPickerDialog

/**
 * Dismissing the picker leaves the screen's state unchanged.
 */
class NoOpDismissListener : DurationPickerDialog.TimeCancelListener {
    override fun onNegative() {
    }
}
