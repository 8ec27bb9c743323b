package com.zaldetec.babyapp.ui.activites.growth

import androidx.appcompat.widget.AppCompatTextView
import app.dialog.ValuePickerDialog
import com.zaldetec.babyapp.R

/**
 * Writes the confirmed picker value straight into the head label, with no parsing or checks.
 */
class GrowthTextListenerTwo internal constructor(
    private val activity: GrowthActivity
) : ValuePickerDialog.OnConfirmListener {
    override fun onConfirm(value: String) {
        // The view is looked up on every confirm, so nothing is held between calls.
        activity.findViewById<AppCompatTextView>(R.id.tvHeadSelector)
            .text = value
    }
}
