/*
 * Cancel handler for the duration picker that does nothing when the dialog is dismissed.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import app.dialog.DurationPickerDialog

class EmptyBottleListener : DurationPickerDialog.TimeCancelListener {
    override fun onNegative() =
        Unit
}
