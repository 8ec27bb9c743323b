/*
 * Cancel callback for DurationPickerDialog; it does nothing, so duration_value keeps its text.
 */
package app.pump.listeners

import app.dialog.DurationPickerDialog

class EmptyDismissListener : DurationPickerDialog.TimeCancelListener {

    override fun onNegative() {
    }
}
