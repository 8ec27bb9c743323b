package app.dashboard

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A time picker opened at the "hour"/"minute" arguments. The listener gets the chosen time on a
 * 12-hour clock counted from 0 (0..11) with "AM" or "PM", so that callers add 12 for "PM".
 */
class TimePickerDialog : DialogFragment() {

    interface TimeSetListener {
        fun onTimeSet(hour: Int, minute: Int, unit: String)
    }

    private var listener: TimeSetListener? = null

    fun setOnTimeSetListener(listener: TimeSetListener) {
        this.listener = listener
    }

    fun setTimeSetListener(listener: TimeSetListener) = setOnTimeSetListener(listener)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        val hour = arguments?.getInt("hour", now.get(Calendar.HOUR_OF_DAY)) ?: now.get(Calendar.HOUR_OF_DAY)
        val minute = arguments?.getInt("minute", now.get(Calendar.MINUTE)) ?: now.get(Calendar.MINUTE)
        return android.app.TimePickerDialog(requireContext(), { _, hourOfDay, chosenMinute ->
            listener?.onTimeSet(hourOfDay % 12, chosenMinute, if (hourOfDay < 12) "AM" else "PM")
        }, hour, minute, false)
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
