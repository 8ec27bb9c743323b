package com.zaldetec.babyapp.ui.activites.bottle

import android.widget.TextView
import app.dialog.DurationPickerDialog
import com.zaldetec.babyapp.R

class BottleAmountChangeListener(private val activity: LogBottleActivity) :
    DurationPickerDialog.TimeConfirmListener {
    override fun onPositive(hour: Int, minutes: Int) {
        // The picker's hour value is used as the seek position; minutes is ignored.
        activity.volume = activity.updateFromSeek(hour)
        activity.findViewById<TextView>(R.id.feeding_amount_value).text =
            activity.formatVolume(activity.volume)
        activity.refreshVolumeLabels()
    }
}
