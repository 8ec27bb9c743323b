/*
 * Confirm listener for the duration picker: it writes the chosen time into the right duration
 * view, then asks the activity to update the total.
 */
package app.ui.listeners

import android.widget.TextView
import app.dialog.DurationPickerDialog
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.breastfeeding.LogBreastfeedActivity

class RightTimerListener(private val activity: LogBreastfeedActivity) :
    DurationPickerDialog.TimeConfirmListener {
    override fun onPositive(hours: Int, minutes: Int) {
        // As on the left side, exactly 60 hours drops the minutes, so 60 and 45 becomes 60 and 0.
        activity.findViewById<TextView>(R.id.right_duration).text =
            if (hours == 60) activity.getString(R.string.time, hours, 0) else activity.getString(
                R.string.time, hours, minutes
            )
        LogBreastfeedActivity.updateTotalDuration(activity)
    }
}
