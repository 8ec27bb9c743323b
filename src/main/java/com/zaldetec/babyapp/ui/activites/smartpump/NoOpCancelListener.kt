/*
 * Negative-button handler for DurationPickerDialog that ignores the event.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import app.dialog.DurationPickerDialog

class NoOpCancelListener : DurationPickerDialog.TimeCancelListener {
    override fun onNegative() {
    }
}
