/*
 * Keeps the bottle volume, its total label and the bottle drawable's fill level in step with the
 * seek bar, and stores the latest progress on the activity.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.widget.SeekBar
import android.widget.TextView
import com.zaldetec.babyapp.R

class BottleSeekBarListener(private val activity: LogBottleActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, variable: Boolean) {
        activity.volume = activity.progressToVolume(progress)
        activity.findViewById<TextView>(R.id.tvBottleTotalValue).text =
            activity.formatVolume(activity.volume)
        // The level scale depends on the unit: in ounces, progress 40 gives level 50; otherwise
        // progress 100 gives 42. A null drawable skips the update.
        activity.bottleDrawable?.level = when (activity.unit) {
            activity.getString(R.string.log_drank_volume_oz) -> (progress * 1.25).toInt()
            else -> (progress * 0.42).toInt()
        }

        // Remember progress
        activity.seekProgress = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
