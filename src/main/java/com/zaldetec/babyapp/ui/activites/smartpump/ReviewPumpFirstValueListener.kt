/*
 * A confirm handler for the first breast's picker that sets the left count, shows it formatted,
 * and recalculates the totals.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.widget.TextView
import com.zaldetec.babyapp.R
import app.dialog.DurationPickerDialog

class ReviewPumpFirstValueListener(private val activity: ReviewPumpActivity) : DurationPickerDialog.TimeConfirmListener {
    override fun onPositive(hours: Int, minutes: Int) {
        with(activity) {
            // Only the picked hours feed the new count, and the minutes are ignored.
            setLeftBreastCount(updateBreastCount(hours))
            findViewById<TextView>(R.id.mlFirstBreast).text = formatBreastCount(getLeftBreastCount())
            refreshTotalsFromActivity()
        }
    }
}
