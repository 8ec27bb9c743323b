/*
 * When the total duration is confirmed, this writes it to the total view and splits it evenly into
 * the left and right views. It then enables save and reset only for a positive total.
 */
package app.ui.listeners

import android.widget.TextView
import app.dialog.DurationPickerDialog
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.breastfeeding.LogBreastfeedActivity

class SyncTimerListener(private val activity: LogBreastfeedActivity) :
    DurationPickerDialog.TimeConfirmListener {
    override fun onPositive(hours: Int, minutes: Int) {
        // An hours value of exactly 120 forces the minutes shown to 0.
        activity.findViewById<TextView>(R.id.total_duration).text = if (hours == 120) activity.getString(R.string.time, hours, 0) else activity.getString(R.string.time, hours,
            minutes)
        // The split works from the value parseDuration reads back out of the total view, not from
        // hours and minutes.
        val duration: Int = parseDuration(activity.findViewById(R.id.total_duration))
        // Half the duration is shown as its quotient and remainder by 60: a duration of 75 halves
        // to 37, giving 0 and 37 on the left and 0 and 38 on the right.
        val minutesCount = (duration / 2) / 60
        val minutes = (duration / 2) % 60

        // split the total between both sides, an odd remainder goes to the right side
        if (duration % 2 == 0) {
            activity.findViewById<TextView>(R.id.left_duration).text =
                activity.getString(R.string.time, minutesCount, minutes)
            activity.findViewById<TextView>(R.id.right_duration).text =
                activity.getString(R.string.time, minutesCount, minutes)
        } else {
            activity.findViewById<TextView>(R.id.left_duration).text =
                activity.getString(R.string.time, minutesCount, minutes)
            activity.findViewById<TextView>(R.id.right_duration).text =
                activity.getString(R.string.time, minutesCount, minutes + 1)
        }
        activity.findViewById<MaterialButton>(R.id.save).isEnabled = duration > 0
        activity.findViewById<MaterialButton>(R.id.reset).isEnabled =
            !(duration <= 0)
    }
}
