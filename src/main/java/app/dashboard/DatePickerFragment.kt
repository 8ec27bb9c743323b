/*
 * Wraps the platform DatePickerDialog in a DialogFragment set up by newInstance arguments and
 * reports the picked date through a listener. newInstance stores day, month, year and two
 * restriction flags. onCreateDialog reads them to seed the dialog and set at most one bound
 * relative to now. The listener is held in a field, not the arguments, so it must be set again on
 * any recreated instance.
 */
package app.dashboard

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment

internal class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    private var onDateSetListener: OnDateSelectedListener? = null
    private val cachedViews: MutableMap<Int, View?> = mutableMapOf()

    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    fun setOnDateSelectedListener(onDateSelected: OnDateSelectedListener) {
        onDateSetListener = onDateSelected
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fallbacks apply only when arguments is null; Bundle.getInt gives 0 for a missing
        // key.
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            this,
            arguments?.getInt("year") ?: 2019,
            arguments?.getInt("month") ?: 5,
            arguments?.getInt("day") ?: 1
        )
        // The past restriction wins: if both flags are true, only the minimum date is set and
        // future dates stay open.
        if (arguments?.getBoolean("restrict_previous_date") == true) {
            datePickerDialog.datePicker.setMinDate(System.currentTimeMillis())
        } else if (arguments?.getBoolean("restrict_future_date") == true) {
            datePickerDialog.datePicker.setMaxDate(System.currentTimeMillis())
        }
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // With no listener set, the selection is dropped.
        onDateSetListener?.onDateSelected(year, month, day)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    companion object {
        fun newInstance(
            day: Int,
            month: Int,
            year: Int,
            restrictPreviousDate: Boolean = false,
            restrictFutureDate: Boolean = false,
            disableFutureDates: Boolean = false
        ): DatePickerFragment {
            return DatePickerFragment().apply {
                arguments = Bundle().apply {
                    putInt("day", day)
                    putInt("month", month)
                    putInt("year", year)
                    putBoolean("restrict_previous_date", restrictPreviousDate)
                    // Either restrictFutureDate or disableFutureDates sets the single future flag,
                    // e.g. (false, true) stores true.
                    putBoolean("restrict_future_date", restrictFutureDate || disableFutureDates)
                }
            }
        }
    }
}
