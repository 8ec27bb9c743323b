/*
 * Builds the note from a confirmed picker as hour, unitPrefix, a space, minute and unitSuffix, so
 * 3, "x", 15, "y" gives "3x 15y", then shows it in noteLabel.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.widget.TextView
import app.dialog.DurationPickerDialog
import com.zaldetec.babyapp.R

class UnitValueChangeListener(private val activity: BottleScaleActivity
,
                              private val unitPrefix: String,
                              private val unitSuffix: String) :
    DurationPickerDialog.TimeConfirmListener {
    override fun onPositive(hour: Int, minute: Int) {
        activity.note = "$hour$unitPrefix $minute$unitSuffix"
        activity.findViewById<TextView>(R.id.noteLabel)
            .text = activity.note
    }
}
