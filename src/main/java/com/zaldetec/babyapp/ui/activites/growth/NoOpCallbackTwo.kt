package com.zaldetec.babyapp.ui.activites.growth

import app.dialog.ValuePickerDialog

/**
 * Cancelling the picker leaves the head label untouched, since nothing is done here.
 */
class NoOpCallbackTwo internal constructor() : ValuePickerDialog.OnCancelListener {
    override fun onCancel() { /* No op */
    }
}
