/*
 * Wraps the platform time picker in a DialogFragment. newInstance stores the start time in the
 * arguments, and onCreateDialog opens a 12-hour picker there. onTimeSet converts the choice,
 * optionally capping it at the current time, and passes it to the single registered listener. With
 * no listener set, the result is dropped.
 */
package app.dashboard

import android.app.Dialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** Time picker opened at the "hour"/"minute" arguments: reports the hour as 0..11 with "AM" or "PM". */
class TimePickerDialog : DialogFragment(), android.app.TimePickerDialog.OnTimeSetListener {
    interface TimeSetListener {
        fun onTimeSet(hour: Int, minutes: Int, unit: String)
    }

    private var listener: TimeSetListener? = null

    fun setOnTimeSetListener(listener: TimeSetListener) {
        this.listener = listener
    }

    fun setTimeSetListener(listener: TimeSetListener) = setOnTimeSetListener(listener)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        // getInt returns 0 for a missing key, so the current-time fallback applies only when there
        // are no arguments at all. The final false selects the 12-hour layout.
        return android.app.TimePickerDialog(requireActivity(), this,
            arguments?.getInt("hour") ?: now.get(Calendar.HOUR_OF_DAY),
            arguments?.getInt("minute") ?: now.get(Calendar.MINUTE), false)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val now = Calendar.getInstance()
        // With restrict_future_time a time later than now today is taken back to now.
        val late = arguments?.getBoolean("restrict_future_time") == true &&
            hourOfDay * 60 + minute > now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val h = if (late) now.get(Calendar.HOUR_OF_DAY) else hourOfDay
        // Worked case: 14:30 gives (2, 30, PM), 12:05 gives (0, 5, PM) and 00:10 gives (0, 10,
        // AM). With the restriction and a current time of 10:05, a pick of 10:30 becomes (10, 5,
        // AM).
        listener?.onTimeSet(h % 12, if (late) now.get(Calendar.MINUTE) else minute, if (h >= 12) "PM" else "AM")
    }

    companion object {
        fun newInstance(hour: Int, minute: Int) = TimePickerDialog().apply {
            arguments = Bundle().apply {
                putInt("hour", hour)
                putInt("minute", minute)
            }
        }
    }
}
