package com.zaldetec.babyapp.ui.activites.growth

import app.dialog.ValuePickerDialog

/**
 * Cancelling the picker leaves the height label untouched, since nothing is done here.
 */
class NoOpCallbackOne internal constructor() : ValuePickerDialog.OnCancelListener {
    override fun onCancel() { /* No op */
    }
}
