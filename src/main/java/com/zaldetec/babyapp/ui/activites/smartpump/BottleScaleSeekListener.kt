/*
 * Passes each seek-bar move to the bottle scale screen: it updates the shown progress, sets the
 * bottle drawable's level, and stores the value for whichever side is selected.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.zaldetec.babyapp.R

class BottleScaleSeekListener(private val activity: BottleScaleActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity.applySeekProgress(progress)
        // The drawable level is scaled differently for millilitres and ounces
        activity.getBottleDrawable()?.setLevel((progress * if (activity.getUnitOf() == activity.getString(R.string.calibrate_ml)) 1.25 else 0.42).toInt())

        // The left toggle picks the side, and an unchecked toggle sends the value to the right;
        // for example, progress 80 gives drawable level 100 in millilitres, or 33 otherwise.
        if (activity.findViewById<AppCompatCheckedTextView>(R.id.bottleScaleLeft).isChecked) activity.setLeftProgress(progress)
        else activity.setRightProgress(progress)
    }

    override fun onStartTrackingTouch(bar: SeekBar?) = Unit
    override fun onStopTrackingTouch(bar: SeekBar?) = Unit
}
