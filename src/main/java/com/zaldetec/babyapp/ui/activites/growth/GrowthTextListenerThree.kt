package com.zaldetec.babyapp.ui.activites.growth

import androidx.appcompat.widget.AppCompatTextView
import app.dialog.OzPickerDialog
import com.zaldetec.babyapp.R

/**
 * Writes the confirmed ounce picker value straight into the weight label, with no parsing.
 */
class GrowthTextListenerThree internal constructor(
    private val activity: GrowthActivity
) : OzPickerDialog.OnConfirmListener {
    override fun onConfirm(value: String) {
        activity.findViewById<AppCompatTextView>(R.id.tvWeightSelector)
            .text = value
    }
}
