/*
 * Applies a confirmed picker value as the bottle volume: the hour field goes through
 * progressToVolume like seek-bar progress, minutes are ignored, then the total label is refreshed
 * and the seek bar resynced.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.widget.TextView
import app.dialog.DurationPickerDialog
import com.zaldetec.babyapp.R

class BottleAmountChangeListener(private val activity: LogBottleActivity) :
    DurationPickerDialog.TimeConfirmListener {
    override fun onPositive(hour: Int, minutes: Int) {
        activity.volume = activity.progressToVolume(hour)
        activity.findViewById<TextView>(R.id.tvBottleTotalValue).text =
            activity.formatVolume(activity.volume)
        activity.syncSeekBar()
    }
}
