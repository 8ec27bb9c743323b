/*
 * Cancel listener for the duration picker with an empty onNegative.
 */
package app.ui.listeners

import app.dialog.DurationPickerDialog

class EmptyCallbackAlt : DurationPickerDialog.TimeCancelListener {
    override fun onNegative() {
        //onCancel
    }
}
