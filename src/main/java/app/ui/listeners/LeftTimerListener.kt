/*
 * Confirm listener for the duration picker: it writes the chosen time into the left duration view,
 * then has the activity recompute the total.
 */
package app.ui.listeners

import android.widget.TextView
import app.dialog.DurationPickerDialog
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.breastfeeding.LogBreastfeedActivity

class LeftTimerListener(private val activity: LogBreastfeedActivity) :
    DurationPickerDialog.TimeConfirmListener {

    override fun onPositive(hours: Int, minutes: Int) {
        // An hours value of exactly 60 ignores minutes, so 60 and 15 is formatted as 60 and 0.
        activity.findViewById<TextView>(R.id.left_duration).text =
            if (hours == 60) activity.getString(R.string.time, hours, 0) else activity.getString(
                R.string.time, hours, minutes
            )
        LogBreastfeedActivity.updateTotalDuration(activity)
    }
}
