/*
 * Shows and edits a date and time inside a tracker card whose background colour and two icons come
 * from fragment arguments. showDatePicker opens a date dialog, whose listener writes the date into
 * a lazily created Calendar and then opens a time dialog. The time listener writes hour and
 * minute, marks the view model active, resets a future moment to now, and pushes the millis into a
 * PreferenceViewModel scoped to the activity. The view model must be obtained in onCreate, before
 * its visible and time streams are observed and before any listener runs. updateTimeViews turns
 * millis back into the time, AM/PM and date labels.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.callback.ViewClickListener
import app.overview2.PreferenceViewModel
import app.util.formatTwoDigitsText
import app.util.AppUtils.showStyledToastWithDefault
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import kotlinx.android.synthetic.main.fragment_date_time.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimeFragment : BaseTrackerFragment() {

    companion object {
        const val ZERO = 0
        /**
         * The colour and icon resource ids are stored under the same keys that the lazy properties
         * read back.
         */
        fun newInstance(bgColor: Int, etIcon: Int, tIcon: Int) =
                DateTimeFragment().apply {
                    arguments = Bundle().apply {
                        putInt("bg_color", bgColor)
                        putInt("et_icon", etIcon)
                        putInt("t_icon", tIcon)
                    }
                }

    }

    private lateinit var mDateTimeViewModel: PreferenceViewModel
    /**
     * The Calendar is created on first access, so it starts at the current time. It then carries
     * the picked date into the time step.
     */
    private val calendar: Calendar by lazy(CalendarSupplier)
    private val bgColor: Int by lazy { arguments?.getInt("bg_color") ?: R.color.colorPurplePrimary }
    private val etIcon: Int by lazy { arguments?.getInt("et_icon") ?: R.drawable.ic_breast_feed }
    private val tIcon: Int by lazy { arguments?.getInt("t_icon") ?: R.drawable.ic_time }


    private val dateListener = object : DatePickerFragment.OnDateSelectedListener {
        // month is the zero-based Calendar.MONTH value passed in by showDatePicker. A date alone
        // never reaches the view model, because the time dialog always follows.
        override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
            calendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
                set(Calendar.MONTH, month)
            }
            showTimePicker()
        }
    }

    private val timeListener = object : TimePickerDialog.TimeSetListener {
        // The hour is shifted by 12 for "PM"; for example, 3 PM becomes HOUR_OF_DAY 15.
        override fun onTimeSet(hour: Int, minutes: Int, unit: String) {
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, if (unit == "PM") hour + 12 else hour)
                set(Calendar.MINUTE, minutes)
            }
            // Order matters here: a future moment is replaced by now before pushTimeToViewModel
            // sends the millis.
            mDateTimeViewModel.isActive = true
            checkNotFuture()
            pushTimeToViewModel()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ivDateTimeTrackerEvent.setOnClickListener(ViewClickListener(this))
        // bgColor is a colour resource id and is resolved to a colour through the activity here.
        viewDateTimeBg.setBackgroundColor(requireActivity().getColor(bgColor))
        ivDateTimeTrackerEvent.setImageResource(etIcon)
        ivDateTimeTrackerPick.setImageResource(tIcon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            mDateTimeViewModel = ViewModelProviders.of(this).get(PreferenceViewModel::class.java)
        }
        // Each stream gets its own DateTimeObserver, and the two are told apart by the integer
        // passed, 1 or ZERO.
        mDateTimeViewModel.visible.observe(this, DateTimeObserver(this, 1))
        mDateTimeViewModel.time.observe(this, DateTimeObserver(this, ZERO))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_date_time, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt("bg_color", bgColor)
            putInt("et_icon", etIcon)
            putInt("t_icon", tIcon)
        }
    }

    private fun pushTimeToViewModel() {
        mDateTimeViewModel.updateTime(calendar.timeInMillis)
    }

    /**
     * Also moves the working calendar to newTime. Calendar.HOUR runs from 0 to 11, so 12:30 PM
     * reads HOUR 0 with PM and is shown as 12:30, while 00:30 stays 00:30.
     */
    fun updateTimeViews(newTime: Long) {
        calendar.apply {
            timeInMillis = newTime
            val isAM = get(Calendar.AM_PM) == Calendar.AM
            val hourOfDay = get(Calendar.HOUR)
            // hour 0 after noon is shown as 12
            tvTimePicker.text =
                    "${if (hourOfDay == 0 && !isAM) formatTwoDigitsText(hourOfDay + 12) else formatTwoDigitsText(
                            hourOfDay)}:${
                    formatTwoDigitsText(get(Calendar.MINUTE))
                    }"
            // The AM/PM marker and the date (short month name, day, four-digit year) follow the
            // device locale.
            tvAmPm.text = SimpleDateFormat("a", Locale.getDefault()).format(time)
            tvDatePicker.text = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(time)
        }
    }

    /**
     * A picked moment after now triggers a toast and resets the calendar to the current time, so
     * the time listener never pushes a future time.
     */
    private fun checkNotFuture() {
        if (Date().before(calendar.time)) {
            (requireActivity() as BaseActivity).showStyledToastWithDefault(getString(R.string.cannot_set_future_time))
            calendar.timeInMillis = Calendar.getInstance().timeInMillis
        }
    }


    /**
     * Seeds the dialog with the current hour and minute from a fresh Calendar, not the fragment's
     * calendar. Future times are allowed in the dialog and caught afterwards by checkNotFuture.
     */
    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        val currentHourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        TimePickerDialog().apply {
            val bundle = Bundle()
            bundle.putInt("hour", currentHourOfDay)
            bundle.putInt("minute", currentMinute)
            bundle.putBoolean("restrict_future_time", false)
            arguments = bundle
            setOnTimeSetListener(timeListener)
            show(this@DateTimeFragment.childFragmentManager, "time")
        }
    }

    /**
     * Opens the date dialog at the calendar's current day, month and year, blocking future dates
     * but allowing past ones. Both dialogs are shown as child fragments of this fragment.
     */
    fun showDatePicker() {
        calendar.apply {
            val dayOfMonth = get(Calendar.DAY_OF_MONTH)
            val month = get(Calendar.MONTH)
            val year = get(Calendar.YEAR)
            DatePickerFragment().apply {
                arguments = Bundle().apply {
                    putInt("day", dayOfMonth)
                    putInt("month", month)
                    putInt("year", year)
                    putBoolean("restrict_previous_date", false)
                    putBoolean("restrict_future_date", true)
                }
                setOnDateSelectedListener(dateListener)
                show(this@DateTimeFragment.childFragmentManager, "calendar_dashboard")
            }
        }
    }

}

/**
 * Each invoke returns a new Calendar at the current time in the default zone and locale.
 */
private object CalendarSupplier : () -> Calendar {
    override fun invoke() = Calendar.getInstance()
}
