package com.zaldetec.babyapp.ui.activites.growth

import app.dialog.OzPickerDialog

/**
 * Cancelling the ounce picker leaves the weight label untouched, since nothing is done here.
 */
class NoOpCallbackThree internal constructor() : OzPickerDialog.OnCancelListener {
    override fun onCancel() { /* No op */
    }
}
