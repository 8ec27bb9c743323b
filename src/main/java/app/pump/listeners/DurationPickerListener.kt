/*
 * Takes the positive result of a DurationPickerDialog and writes it into ReviewPumpActivity's
 * duration_value text, using caller-supplied unit suffixes.
 */
package app.pump.listeners

import androidx.appcompat.widget.AppCompatTextView
import app.dialog.DurationPickerDialog
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity

class DurationPickerListener(
    private val activity: ReviewPumpActivity,
    private val first: String,
    private val second: String
) : DurationPickerDialog.TimeConfirmListener {

    /**
     * Example: hour 5 and min 20 with suffixes "m" and "s" gives "5m 20s".
     */
    override fun onPositive(hour: Int, min: Int) {
        activity.findViewById<AppCompatTextView>(R.id.duration_value).text =
            "$hour$first $min$second"
    }
}
