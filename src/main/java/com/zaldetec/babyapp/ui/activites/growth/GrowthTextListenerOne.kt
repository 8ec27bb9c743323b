package com.zaldetec.babyapp.ui.activites.growth

import app.dialog.ValuePickerDialog
import androidx.appcompat.widget.AppCompatTextView
import com.zaldetec.babyapp.R

/**
 * Writes the confirmed picker value straight into the height label, with no parsing or checks.
 */
class GrowthTextListenerOne internal constructor(
    private val activity: GrowthActivity
) : ValuePickerDialog.OnConfirmListener {
    override fun onConfirm(value: String) {
        // The view is looked up on every confirm, so nothing is held between calls.
        activity.findViewById<AppCompatTextView>(R.id.tvHeightSelector)
            .text = value
    }
}
