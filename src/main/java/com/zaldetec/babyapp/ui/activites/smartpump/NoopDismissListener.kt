package com.zaldetec.babyapp.ui.activites.smartpump

import app.dialog.DurationPickerDialog

/**
 * Cancelling the picker does nothing, so prior values stay unchanged.
 */
class NoopDismissListener : DurationPickerDialog.TimeCancelListener {
    /**
     * Cancel has no side effect here.
     */
    override fun onNegative() = Unit
}
