/*
 * Shows a bar chart of one activity's history over a week, a month or three months, picked by the
 * "interval" argument. onActivityCreated styles the axes, sets the window length and picker kind
 * from that interval, draws a placeholder bar and subscribes to two view models. Data flows from
 * loadHistory into historyViewModel, whose history result goes through handleHistoryResponse to
 * garsaRexViewModel.loadData, whose LiveData drives renderSummary and then renderBarChart. The
 * shared calendar fields are written by the two picker callbacks and read by loadHistory. On the
 * first onResume, today's date is replayed through singleDateCallback, which sets the axis labels
 * and starts the first load.
 */
package app.garsarex

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics.MeasurementHolder
import app.dashboard.BaseTrackerFragment
import app.dashboard.DatePickerFragment
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.dialog.MonthPickerDialog
import app.garsarex.StringAxisFormatter as AxisFormatter
import app.history.GarsaRexHistoryViewModel
import app.history.HistoryViewModel
import app.model.ActivityType
import app.model.DataExportRequest as HistoryInput
import app.model.Region
import app.model.TimeSpan
import app.util.AppUtils.formatAwsDateTime
import app.util.getAppLanguage
import app.util.getWeekDayLabels
import app.util.AppUtils.hide
import app.util.AppUtils.makeInvisible
import app.util.shiftCalendarBack
import app.util.AppUtils.show
import app.graphql.GetHistoryQuery
import com.apollographql.apollo.api.Response
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.GarsaRexHistoryData
import kotlinx.android.synthetic.main.fragment_tracker_graph_garsarex.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GarsaRexGraphFragment() : BaseTrackerFragment() {

    lateinit var historyViewModel: HistoryViewModel
    lateinit var garsaRexViewModel: GarsaRexHistoryViewModel

    /**
     * An empty string when there are no arguments or no key; loadHistory turns a blank id into
     * null before building the request.
     */
    private val argBabyId: String by lazy { arguments?.getString("baby_id") ?: "" }

    val monthNameDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
    private val axisLineColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.graph_grid_color, requireContext().theme)
    }
    private val axisTextColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.colorGraphText, requireContext().theme)
    }
    private val tf: Typeface? by lazy {
        ResourcesCompat.getFont(
            requireContext(), R.font.notosans_regular
        )
    }
    /**
     * End day of the default window. It starts as the current moment, is overwritten by
     * singleDateCallback and is read by loadHistory and showSingleDatePicker.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }
    /**
     * These three are written together only by rangeCallback, before rangeSelected becomes true;
     * loadHistory dereferences them with !! only under that flag.
     */
    private var selectedCalendar: Calendar? = null
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    private var barEntries = ArrayList<BarEntry>()
    /**
     * 1, 2 or 3, set from argInterval in onActivityCreated; it chooses which picker opens and how
     * the date label is formatted.
     */
    private var rangeType = 0
    private var dateLabels: Array<String> = emptyArray()
    /**
     * Days added to the end day to get the default start, so the window is inclusive: -6 with end
     * day 10 gives start day 4, which is seven days.
     */
    private var startOffsetDays: Int = -6
    private var rangeUnit: TimeSpan = TimeSpan.WEEK
    private val valueTextColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.value_text_color, requireContext().theme)
    }
    /**
     * Once true it is never reset, so every later loadHistory uses the picker dates instead of
     * calendar and startOffsetDays.
     */
    private var rangeSelected: Boolean? = false

    /**
     * The ?: 1 only applies when there is no arguments Bundle; a Bundle without the key gives
     * getInt's default of 0, which falls into the three-month branch.
     */
    private val argInterval by lazy { arguments?.getInt("interval") ?: 1 }

    val yearNameDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
    private var firstResume = true

    private val rangeCallback = object : MonthPickerDialog.OnDateSelectedListener {

        override fun onDatesSelected(date: Calendar, mStartCalendar: Calendar, mEndCalendar: Calendar) {
            // Month mode labels one month and year; any other mode labels the start and end months
            // of the span.
            if (rangeType == 2) {
                view_tracker_graph_date_picker.text = "${monthNameDateFormat.format(date.getTime())},${yearNameDateFormat.format(date.getTime())}"
            } else {
                view_tracker_graph_date_picker.text =
                    "${monthNameDateFormat.format(mStartCalendar.getTime())},${yearNameDateFormat.format(mStartCalendar.getTime())}-${
                    monthNameDateFormat.format(mEndCalendar.getTime())},${yearNameDateFormat.format(mEndCalendar.getTime())}"
            }
            selectedCalendar = date
            startCalendar = mStartCalendar
            endCalendar = mEndCalendar
            rangeSelected = true
            // Reloads directly, without the network check that the single-date path goes through.
            loadHistory()
        }
    }

    private val singleDateCallback = object : DatePickerFragment.OnDateSelectedListener {

        override fun onDateSelected(year: Int, month: Int, day: Int) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.MONTH, month)
            val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            // Start of the displayed span, the chosen day shifted back according to argInterval;
            // it is used only in the label text.
            val mStartCalendar = Calendar.getInstance().apply {
                set(year, month, day)
                shiftCalendarBack(argInterval)
            }
            // Builds the x-axis labels ending at the chosen day and replaces the empty formatter
            // that onActivityCreated installed.
            dateLabels = calendar.getWeekDayLabels(argInterval, requireContext())
            val strings = AxisFormatter(dateLabels, requireContext())
            garsaRexBarGraph.xAxis.valueFormatter = strings

            // The click runs updateConnectivityViews, so the history reloads only when the network
            // is available; otherwise the no-internet group is shown.
            btn_goto_missed_feed.performClick()
            garsaRexBarGraph.notifyDataSetChanged()
            garsaRexBarGraph.invalidate()
            view_tracker_graph_date_picker.text =
                when {

                    // The Turkey-language check comes first, so it wins over every rangeType and
                    // always uses the day-month span form.
                    getAppLanguage(requireContext()) == Region.TURKEY -> {
                        "${dateFormat.format(mStartCalendar.time)}  ${dateFormat.format(
                            calendar.time)} $year"
                    }
                    rangeType == 2 -> "${monthNameDateFormat.format(calendar.time)}, $year"
                    rangeType == 3 -> "${monthNameDateFormat.format(mStartCalendar.time)},${yearNameDateFormat.format(mStartCalendar.time)} - ${monthNameDateFormat.format(calendar.time)},$year"
                    else -> "${dateFormat.format(mStartCalendar.time)} to ${dateFormat.format(calendar.time)} $year"
                }
        }
    }

    /**
     * Rebuilds the whole BarData from barEntries on each call: one grey dataset with value labels,
     * 0.4-wide bars and a 3000 ms vertical animation.
     */
    private fun renderBarChart() {
        garsaRexBarGraph.data = BarData(
            *arrayOf(
                BarDataSet(barEntries, "").apply {
                    valueTextColor = this@GarsaRexGraphFragment.valueTextColor
                    valueTypeface = tf
                    colors = arrayListOf(ResourcesCompat.getColor(resources, R.color.colorGrey, requireContext().theme))
                    setDrawValues(true)
                } as IBarDataSet
            )).apply {
            barWidth = 0.4f
        }
        garsaRexBarGraph.animateY(3000)
        // Set after data is assigned, since barData comes from the chart's current data.
        garsaRexBarGraph.barData?.setValueFormatter(FloatValueFormatter())
        garsaRexBarGraph.invalidate()
    }

    /**
     * Opens the picker on calendar's current day; past dates are allowed and future dates are
     * blocked.
     */
    private fun showSingleDatePicker() {
        val c = calendar
        val mDay = c.get(Calendar.DAY_OF_MONTH)
        val mMonth = c.get(Calendar.MONTH)
        val mYear = c.get(Calendar.YEAR)
        val datePickerFragment = DatePickerFragment().apply {
            arguments = Bundle().apply {
                putInt("day", mDay)
                putInt("month", mMonth)
                putInt("year", mYear)
                putBoolean("restrict_previous_date", false)
                putBoolean("restrict_future_date", true)
            }
            setOnDateSelectedListener(singleDateCallback)
        }
        datePickerFragment.show(requireActivity().supportFragmentManager,
                                "calendar_BottelfeedGraph")
    }

    private fun showRangePicker() {
        val calendarDialog = MonthPickerDialog()
        calendarDialog.show(this@GarsaRexGraphFragment.parentFragmentManager, "show")
        // The listener is attached after show; selections come back through rangeCallback.
        calendarDialog.setOnDateSelectedListener(rangeCallback)
    }

    /**
     * Online it hides the no-internet group, shows the graphs and reloads; offline it keeps the
     * graph layout space but makes it invisible.
     */
    private fun updateConnectivityViews(networkAvailability: View?) {
        if (isNetworkAvailable()) {
            hide(noInternetG)
            show(graphsG)
            loadHistory()
        } else {
            show(noInternetG)
            makeInvisible(graphsG)
        }
    }

    private fun onDateButtonClick(v: View) {
        if (rangeType == 1) {
            showSingleDatePicker()
        } else {
            showRangePicker()
        }
    }

    /**
     * Success values are cast to the Apollo Response of GetHistoryQuery. A null history2 leaves
     * the chart as it was, and ErrorResult is ignored.
     */
    private fun handleHistoryResponse(response: AppSyncResult) {
        when (response) {
            is AppSyncSuccess -> {
                val historyObj = response.value as Response<GetHistoryQuery.Data>

                val history = historyObj.data()?.history2
                if (history != null) {
                    val average = history.average?.toDouble()
                    // Passes the end day's millis and the interval so the view model can shape
                    // bars for the same window that was requested.
                    garsaRexViewModel.loadData(historyObj.data()?.history2, calendar.timeInMillis, argInterval)
                }
            }
            is ErrorResult -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // The synthetic view references used throughout the fragment resolve against this layout.
        return inflater.inflate(R.layout.fragment_tracker_graph_garsarex, container, false)
    }

    /**
     * Shows the average with the current volume unit and swaps in the view model's bars before
     * redrawing.
     */
    private fun renderSummary(data: GarsaRexHistoryData) {
        view_bottle_feed_avg.text = "${data.average} ${MeasurementHolder.measurement.getVolumeUnit(requireContext())}"
        barEntries = data.barDataList as ArrayList<BarEntry>
        garsaRexBarGraph.axisLeft.apply {
            // The y maximum is the data maximum plus 2, but it is raised to 10 when there are no
            // bars or the maximum is at most 8: a maximum of 5 gives 10, 9 gives 11 and 12 gives
            // 14.
            axisMinimum = 0f
            axisMaximum = (data.maxYAxisValue + 2)
        }
        if (barEntries.isEmpty() || data.maxYAxisValue <= 8) garsaRexBarGraph.axisLeft.apply {
            axisMaximum = 10f
        }

        renderBarChart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both buttons behave the same, choosing the single-day picker only in week mode.
     */
    private fun onRangeButtonClick(v: View) {
        if (rangeType == 1) {
            showSingleDatePicker()
        } else {
            showRangePicker()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both view models are scoped to this fragment; they must exist before onResume replays
        // the date, because that path reaches loadHistory and the observers.
        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        garsaRexViewModel = ViewModelProviders.of(this).get(GarsaRexHistoryViewModel::class.java)
        garsaRexBarGraph.setTouchEnabled(false)

        garsaRexBarGraph.description.isEnabled = false
        garsaRexBarGraph.legend.isEnabled = false
        view_tracker_graph_date_picker.setOnClickListener { onDateButtonClick(it) }
        view_tracker_graph_date_range_picker.setOnClickListener { onRangeButtonClick(it) }
        btn_goto_missed_feed.setOnClickListener { updateConnectivityViews(it) }

        val xAxis = garsaRexBarGraph.xAxis
        garsaRexBarGraph.legend.typeface = tf
        with(garsaRexBarGraph.xAxis) {
            typeface = tf
            textColor = axisTextColor
            gridColor = this@GarsaRexGraphFragment.axisLineColor
            axisLineColor = this@GarsaRexGraphFragment.axisLineColor
            axisLineWidth = 2f
            gridLineWidth = 2f
            axisMinimum = 0f
            granularity = 1f
            isGranularityEnabled = true
            setCenterAxisLabels(false)
            setDrawGridLines(false)
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.yOffset = 5f
        // Interval 1 selects week mode with an x maximum of 8, interval 2 selects month mode with
        // 7, and any other value selects three-month mode with 8.
        when (argInterval) {
            1 -> {
                xAxis.axisMaximum = 8f
                startOffsetDays = -6
                rangeUnit = TimeSpan.WEEK
                rangeType = 1
            }
            2 -> {
                xAxis.axisMaximum = 7f
                startOffsetDays = -34
                rangeUnit = TimeSpan.MONTH
                rangeType = 2
            }
            else -> {
                xAxis.axisMaximum = 8f
                startOffsetDays = -89
                rangeUnit = TimeSpan.THREE_MONTHS
                rangeType = 3
            }
        }
        // dateLabels is still empty here, so no x labels appear until singleDateCallback installs
        // real ones.
        xAxis.valueFormatter = AxisFormatter(dateLabels, requireContext())
        val leftAxis = garsaRexBarGraph.axisLeft
        val rightAxis = garsaRexBarGraph.axisRight
        with(garsaRexBarGraph.axisLeft) {
            typeface = tf
            textColor = axisTextColor
            gridColor = this@GarsaRexGraphFragment.axisLineColor
            axisLineColor = this@GarsaRexGraphFragment.axisLineColor
            axisMinimum = 0f
            granularity = 1f
            axisLineWidth = 2f
            gridLineWidth = 2f
            isGranularityEnabled = true
            setDrawGridLines(true)
            setDrawLabels(true)
            setDrawAxisLine(true)
        }
        with(garsaRexBarGraph.axisRight) {
            typeface = tf
            textColor = axisTextColor
            gridColor = this@GarsaRexGraphFragment.axisLineColor
            axisLineColor = this@GarsaRexGraphFragment.axisLineColor
            axisMinimum = 0f
            granularity = 1f
            axisLineWidth = 2f
            gridLineWidth = 2f
            isGranularityEnabled = true
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }



        // Hide right axis
        rightAxis.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        // Y-axis properties
        leftAxis.apply {
            // Fixed range from 0 to 10 with 10 labels until renderSummary sets a maximum from the
            // data.
            axisMinimum = 0f
            axisMaximum = 10f
            granularity = 1f
            labelCount = 10
            isGranularityEnabled = true
            xOffset = 5f
        }

        with(garsaRexBarGraph.xAxis) {
            // Replaces the 0 minimum set above, because the later assignment wins.
            axisMinimum = 0.5F
        }

        // Placeholder bar so the chart draws its axes before data arrives; at x=0 with width 0.4
        // it lies left of the 0.5 minimum.
        val listEntry = BarEntry(0f, 0f)
        barEntries.add(listEntry)

        view_tracker_graph_average.text = getString(R.string.average_range, MeasurementHolder.measurement.getVolumeUnit(requireContext()))
        renderBarChart()

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        historyViewModel.history.observe(viewLifecycleOwner, Observer {
            handleHistoryResponse(it)
        })



        garsaRexViewModel.getLiveData().observe(viewLifecycleOwner, Observer {
            renderSummary(it)
        })
    }

    /**
     * The default window ends at midnight of calendar's day and starts startOffsetDays earlier. In
     * month mode with -34, an end of day 35 gives a start of day 1.
     */
    private fun loadHistory() {
        val c = Calendar.getInstance()
        c.timeInMillis = calendar.timeInMillis
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        var endDate = formatAwsDateTime(c)
        var startDate: String?

        c.add(Calendar.DATE, startOffsetDays)
        startDate = formatAwsDateTime(c)

        // Month picks start at the chosen day's midnight and end after adding that month's day
        // count: from day 1 of a 30-day month the end is day 1 of the next month. Other picks use
        // the picker's start and end at midnight.
        if (rangeSelected == true) run {
            if (rangeType == 2) {
                var c1 = Calendar.getInstance()
                c1.timeInMillis = selectedCalendar?.timeInMillis!!
                c1.set(Calendar.HOUR_OF_DAY, 0)
                c1.set(Calendar.MINUTE, 0)
                c1.set(Calendar.SECOND, 0)
                c1.set(Calendar.MILLISECOND, 0)


                startDate = formatAwsDateTime(c1)
                val maxDay = c1.getActualMaximum(Calendar.DAY_OF_MONTH);

                c1.add(Calendar.DATE, maxDay)
                endDate = formatAwsDateTime(c1)
            } else {
                var c1 = Calendar.getInstance()
                c1.timeInMillis = startCalendar?.timeInMillis!!
                c1.set(Calendar.HOUR_OF_DAY, 0)
                c1.set(Calendar.MINUTE, 0)
                c1.set(Calendar.SECOND, 0)
                c1.set(Calendar.MILLISECOND, 0)


                startDate = formatAwsDateTime(c1)

                c1 = Calendar.getInstance()
                c1.timeInMillis = endCalendar?.timeInMillis!!
                c1.set(Calendar.HOUR_OF_DAY, 0)
                c1.set(Calendar.MINUTE, 0)
                c1.set(Calendar.SECOND, 0)
                c1.set(Calendar.MILLISECOND, 0)



                endDate = formatAwsDateTime(c1)
            }
        }
        // A blank id is sent as null rather than as an empty string.
        val i = if (argBabyId.isBlank()) null else argBabyId
        Log.i("startandenddate", "$startDate,$endDate")
        // The time zone is the device default because c came from Calendar.getInstance().
        // historyViewModel's history, observed in onActivityCreated, delivers the result.
        val historyInput = HistoryInput.builder().setActivityType(ActivityType.GARSAREX).setBabyId(i).setDataType(rangeUnit).setStartDate(startDate).setEndDate(endDate).setTimeZone(c.timeZone.id).build()
        historyViewModel.setHistoryParams(historyInput)
    }

    /**
     * Prints the float as is, so a bar value of 3 shows as "3.0".
     */
    class FloatValueFormatter() : ValueFormatter() {
        override fun getFormattedValue(value: Float): String? {
            return value.toString()
        }
    }

    /**
     * Only the first resume replays the current calendar date; later resumes keep the shown data
     * without reloading.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            singleDateCallback.onDateSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        }
    }


}
