/*
 * Cancel listener for the duration picker whose onNegative does nothing.
 */
package app.ui.listeners

import app.dialog.DurationPickerDialog

class EmptyCallback : DurationPickerDialog.TimeCancelListener {
    override fun onNegative() {
        //on cancel
    }
}
