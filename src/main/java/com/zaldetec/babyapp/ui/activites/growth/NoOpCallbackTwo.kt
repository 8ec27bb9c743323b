package com.zaldetec.babyapp.ui.activites.growth

import app.dialog.ValuePickerDialog

/**
 * Cancelling the picker leaves text_two untouched, since nothing is done here.
 */
class NoOpCallbackTwo internal constructor() : ValuePickerDialog.OnCancelListener {
    override fun onCancel() { /* No op */
    }
}
