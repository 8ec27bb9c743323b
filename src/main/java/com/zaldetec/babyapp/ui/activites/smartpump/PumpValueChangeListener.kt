/*
 * On picker confirmation only the hour column is used: convertProgressFor turns it into
 * leftAmount, which is formatted into leftAmountLabel before updateLeftFromText runs.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.widget.TextView
import app.dialog.DurationPickerDialog
import com.zaldetec.babyapp.R

class PumpValueChangeListener(private val activity: BottleScaleActivity
) :
    DurationPickerDialog.TimeConfirmListener {
    override fun onPositive(hour: Int, minute: Int) {
        activity.leftAmount = activity.convertProgressFor(hour)
        activity.findViewById<TextView>(R.id.leftAmountLabel)
            .text = activity.formatAmount(activity.leftAmount)
        activity.updateLeftFromText()
        // Set again so that leftAmount ends as the picked value whatever updateLeftFromText did to
        // it.
        activity.leftAmount = activity.convertProgressFor(hour)
    }
}
