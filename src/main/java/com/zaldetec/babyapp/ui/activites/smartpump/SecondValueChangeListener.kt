/*
 * On picker confirmation only the hour column is used: convertProgressFor turns it into
 * rightAmount, which is formatted into rightAmountLabel before updateRightFromText runs.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.widget.TextView
import app.dialog.DurationPickerDialog
import com.zaldetec.babyapp.R

class SecondValueChangeListener(
    private val activity: BottleScaleActivity
) : DurationPickerDialog.TimeConfirmListener {
    override fun onPositive(hour: Int, minute: Int) {
        activity.rightAmount = activity.convertProgressFor(hour)
        activity.findViewById<TextView>(R.id.rightAmountLabel)
            .text = activity.formatAmount(activity.rightAmount)
        activity.updateRightFromText()
        // Set again so that rightAmount ends as the picked value whatever updateRightFromText did
        // to it.
        activity.rightAmount = activity.convertProgressFor(hour)
    }
}
