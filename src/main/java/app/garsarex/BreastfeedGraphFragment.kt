/*
 * Draws breastfeeding history as grouped left and right bars with an average line, over a week, a
 * month or three months chosen by the "interval" argument. onActivityCreated styles the chart,
 * picks the axis labels and day offset for the period, and wires the click listeners and both
 * observers. The first onResume replays the selected date through dateListener, which relabels the
 * axis and clicks the calendar button to run requestHistory. That request goes to
 * HistoryViewModel, whose result onHistoryResponse hands to FeedingHistoryViewModel.loadDuration,
 * whose live data reaches applyHistoryData, which rebuilds the chart data and redraws.
 */
package app.garsarex

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import app.charts.AxisLabelFormatter
import app.dashboard.BaseTrackerFragment
import app.dashboard.DatePickerFragment
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.dialog.MonthPickerDialog
import app.graphql.GetHistoryQuery
import app.history.FeedingHistoryViewModel
import app.history.HistoryViewModel
import app.model.ActivityType
import app.model.DataExportRequest as HistoryInput
import app.model.Region
import app.model.TimeSpan
import app.util.AppUtils.formatAwsDateTime
import app.util.getAppLanguage
import app.util.getWeekDayLabels
import app.util.shiftCalendarBack
import com.apollographql.apollo.api.Response
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.FeedingHistoryData
import kotlinx.android.synthetic.main.fragment_breast_feed_graph.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BreastfeedGraphFragment : BaseTrackerFragment() {

    private lateinit var historyViewModel: HistoryViewModel
    private lateinit var breastFeedViewModel: FeedingHistoryViewModel
    /**
     * Holds the last day of the shown range, starting at the current time. requestHistory counts
     * back from it by dayOffset, and dateListener overwrites its year, month and day.
     */
    private val selectedCalendarHolder = lazy<Calendar> { Calendar.getInstance() }
    private val selectedCalendar by selectedCalendarHolder
    /**
     * Only rangeListener sets these three calendars, and it sets them together with rangeSelected.
     * startCalendar serves the month case, and the other two serve the multi-month case.
     */
    private var startCalendar: Calendar? = null
    private var rangeStartCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    /**
     * Is 1 for week, 2 for month and 3 for three months, set from interval in onActivityCreated.
     * It chooses which picker opens, the range text format and the range branch in requestHistory.
     */
    private var periodType = 0

    /**
     * Once true, requestHistory takes the picked range instead of the window counted back from
     * selectedCalendar.
     */
    private var rangeSelected: Boolean? = false

    val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())

    /**
     * Scratch calendar reused by every requestHistory call. Its time zone id is also sent with the
     * query.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Makes the initial history load in onResume happen only once.
     */
    private var firstResume = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_breast_feed_graph, container, false)
    }

    /**
     * Is empty when the argument is missing. requestHistory turns a blank id into null.
     */
    private val babyIdHolder = lazy { arguments?.getString("baby_id") ?: "" }
    private val babyId by babyIdHolder
    /**
     * Defaults to 1 only when arguments is null. A bundle without the key gives 0 from getInt,
     * which the when in onActivityCreated treats as three months.
     */
    private val intervalHolder = lazy { arguments?.getInt("interval") ?: 1 }
    private val interval by intervalHolder

    /**
     * These lazy resources call requireContext, so they may be read only once the fragment is
     * attached.
     */
    private val typefaceHolder = lazy {
        ResourcesCompat.getFont(requireContext(), R.font.lato_regular) }
    private val typeface by typefaceHolder

    private val gridColorHolder = lazy {
        ResourcesCompat.getColor(resources, R.color.light_grey, requireContext().theme) }
    private val gridColor by gridColorHolder

    private val textColorHolder = lazy {
        ResourcesCompat.getColor(resources, R.color.cool_grey, requireContext().theme) }
    private val textColor by textColorHolder

    private val leftBarColorHolder = lazy {
        ResourcesCompat.getColor(resources, R.color.blue_breastfeed_body_left, requireContext().theme) }
    private val leftBarColor by leftBarColorHolder

    private val rightBarColorHolder = lazy {
        ResourcesCompat.getColor(resources, R.color.pink_breastfeed_body_right, requireContext().theme) }
    private val rightBarColor by rightBarColorHolder

    private val lineColorHolder = lazy {
        ResourcesCompat.getColor(resources, R.color.warm_grey_two, requireContext().theme) }
    private val lineColor by lineColorHolder

    /**
     * Three custom legend entries for left, right and average, each tinted with the colour of the
     * data it names. The legend is custom because the data sets are built with empty labels.
     */
    private val legendEntriesHolder = lazy {
        arrayListOf(
            LegendEntry(getString(R.string.graph_bottle_feed_left), Legend.LegendForm.DEFAULT, 10f, 2f, null, leftBarColor),
            LegendEntry(getString(R.string.graph_bottle_feed_right), Legend.LegendForm.DEFAULT, 10f, 2f, null, rightBarColor),
            LegendEntry(getString(R.string.graph_bottle_feed_average), Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColor)
        )
    }
    private val legendEntries by legendEntriesHolder

    private var axisLabels = arrayOf<String>()

    /**
     * Replaced with a fresh instance by each applyHistoryData call. drawChart always draws
     * whatever this field holds.
     */
    private var combinedData = CombinedData()
    /**
     * Days added to the selected midnight to get the query start. -6 spans 7 days including the
     * selected day, -34 spans 35 and -89 spans 90.
     */
    private var dayOffset = -6
    private var period = TimeSpan.WEEK

    init {
        val startDate = arguments?.getString("start_date")
        val endDate = arguments?.getString("end_date")
    }

    /**
     * Builds the view models and chart styling, then loads the first data, so it must run before
     * any listener or observer fires.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        breastFeedViewModel = ViewModelProviders.of(this).get(FeedingHistoryViewModel::class.java)

        breastfeedChart.apply {
            description.setEnabled(false)
            setTouchEnabled(false)
        }

        breastfeedChart.legend.apply {
            setCustom(legendEntries)
            setYOffset(15f)
            setXOffset(-20f)
            setTypeface(typeface)
            setTextSize(14f)
            setTextColor(textColor)
            setFormToTextSpace(5f)
            setFormLineWidth(18f)
            setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
            setOrientation(Legend.LegendOrientation.HORIZONTAL)
        }

        // The left axis shows labels and grid lines, while the right axis below is styled the same
        // but hidden. The later block fixes the left axis to 0–10 with 10 labels until
        // applyHistoryData resets it.
        val axisLeft = breastfeedChart.axisLeft
        axisLeft.setXOffset(5f)
        breastfeedChart.axisLeft.apply {
            setTypeface(typeface)
            setTextColor(textColor)
            setGridColor(gridColor)
            setAxisLineColor(gridColor)
            setAxisMinimum(0f)
            setGranularity(1f)
            setAxisLineWidth(2f)
            setGridLineWidth(2f)
            setGranularityEnabled(true)
            setDrawGridLines(true)
            setDrawLabels(true)
            setDrawAxisLine(true)
        }

        breastfeedChart.axisRight.apply {
            setTypeface(typeface)
            setTextColor(textColor)
            setGridColor(gridColor)
            setAxisLineColor(gridColor)
            setAxisMinimum(0f)
            setGranularity(1f)
            setAxisLineWidth(2f)
            setGridLineWidth(2f)
            setGranularityEnabled(true)
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        axisLeft.apply {
            setGranularityEnabled(true)
            setAxisMinimum(0f)
            setAxisMaximum(10f)
            setLabelCount(10)
        }

        // These placeholder texts stay until the first applyHistoryData sets the real average.
        tv_avg_breastfeed_time.text = getString(R.string.tv_breastfeed_average_initial_value)
        average_time.text = "0h 0m"

        val xAxis = breastfeedChart.xAxis
        xAxis.setYOffset(5f)
        breastfeedChart.xAxis.apply {
            setTypeface(typeface)
            setTextColor(textColor)
            setGridColor(gridColor)
            setAxisLineColor(gridColor)
            setAxisLineWidth(2f)
            setGridLineWidth(2f)
            setAxisMinimum(0f)
            setGranularity(1f)
            setGranularityEnabled(true)
            setCenterAxisLabels(true)
            setDrawGridLines(false)
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        // Picks labels, x-axis span, dayOffset and period together. For example, interval 1 gives
        // the week labels, an x-axis maximum of 8 and dayOffset -6, while any value other than 1
        // or 2 falls into the three-month case.
        when (interval) {
            1 -> {
                axisLabels = resources.getStringArray(R.array.week_array)
                xAxis.setAxisMinimum(0f)
                xAxis.setAxisMaximum(8f)
                dayOffset = -6
                period = TimeSpan.WEEK
                periodType = 1
            }
            2 -> {
                axisLabels = resources.getStringArray(R.array.month_array)
                xAxis.setAxisMaximum(6f)
                tv_garsarex_range.text = getString(R.string.tv_garsarex_selected_month)
                dayOffset = -34
                period = TimeSpan.MONTH
                periodType = 2
            }
            else -> {
                axisLabels = resources.getStringArray(R.array.three_months)
                xAxis.setAxisMaximum(7f)

                tv_garsarex_range.text = getString(R.string.tv_garsarex_three_month)
                dayOffset = -89
                period = TimeSpan.THREE_MONTHS
                periodType = 3
            }
        }
        xAxis.setValueFormatter(AxisLabelFormatter(axisLabels))

        // Overrides the minimum of 0 set above for every interval, so the axis starts at 1 where
        // drawChart places the first bar group.
        breastfeedChart.xAxis.setAxisMinimum(1f)
        drawChart()

        tv_breastfeed_range.setOnClickListener {
            onDateTextClick(it)
        }
        tv_garsarex_range.setOnClickListener {
            onPeriodTextClick(it)
        }

        // dateListener reaches requestHistory by clicking this button, so the button listener must
        // stay wired to it.
        breastfeed_calendar_button.setOnClickListener {
            requestHistory()
        }

        // The two observers chain together: a history result feeds loadDuration, whose output
        // arrives in applyHistoryData.
        historyViewModel.history.observe(viewLifecycleOwner, ::onHistoryResponse)
        breastFeedViewModel.getLiveData().observe(viewLifecycleOwner, ::applyHistoryData)
    }


    /**
     * A week opens a single-date picker, and any other period opens the month range picker.
     * onPeriodTextClick below behaves the same.
     */
    fun onDateTextClick(view: View?) {
        if (periodType == 1) {
            showDatePicker()
        } else {
            showRangePicker()
        }
    }

    fun onPeriodTextClick(view: View?) {
        if (periodType == 1) {
            showDatePicker()
        } else {
            showRangePicker()
        }
    }

    /**
     * Only a success that carries non-null history2 loads durations. A null data or history2 does
     * nothing, and so does an error. selectedCalendar and interval are passed so the durations
     * line up with the same window the labels show.
     */
    private fun onHistoryResponse(result: AppSyncResult) {
        if (result is AppSyncSuccess) {
            (result.value as Response<GetHistoryQuery.Data>).data()?.history2?.let {
                breastFeedViewModel.loadDuration(
                    it,
                    selectedCalendar.timeInMillis,
                    interval
                )
            }
        } else if (result is ErrorResult) {

        }
    }

    /**
     * On the first resume it feeds the current selectedCalendar to dateListener, which sets labels
     * and range text and triggers the initial request. Later resumes do not refetch.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            dateListener.onDateSelected(selectedCalendar[Calendar.YEAR], selectedCalendar[Calendar.MONTH], selectedCalendar[Calendar.DATE])
        }
    }

    /**
     * groupBars(1f, 0.2f, 0f) starts the groups at x = 1 with a 0.2 group gap and no bar gap. With
     * the 0.4 bar width set in applyHistoryData, each group is 2 × 0.4 + 0.2 = 1.0 wide, so group
     * i occupies one whole x unit and lines up with the centred labels. barData is null before any
     * data arrives, so the call is skipped then.
     */
    private fun drawChart() {
        combinedData.setHighlightEnabled(true)

        breastfeedChart.apply {
            setData(combinedData)
            barData?.groupBars(1f, 0.2f, 0f)
            invalidate()
            animateY(3000)
        }
    }

    /**
     * Builds the query window at midnight. With the range picker unused, the end is the selected
     * day at 00:00 and the start is dayOffset days earlier, so a week ending on day D starts on
     * day D−6. The range branch below replaces both ends.
     */
    fun requestHistory() {

        calendar.apply {

            timeInMillis = selectedCalendar.timeInMillis

            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

        }

        var currentDateInUtc = formatAwsDateTime(calendar)
        calendar.add(Calendar.DATE, dayOffset)
        var previousDateInUtc = formatAwsDateTime(calendar)

        // The !! reads rely on rangeListener having set the calendars before setting
        // rangeSelected. The month case starts at startCalendar's midnight and adds that month's
        // day count, so day 1 of a 30-day month ends on day 1 of the next month. The other case
        // uses rangeStartCalendar and endCalendar, each at midnight.
        if (rangeSelected == true) {
            val toCalender = Calendar.getInstance()
            if(periodType == 2) {
                toCalender.timeInMillis = startCalendar?.timeInMillis!!
                toCalender.set(Calendar.HOUR_OF_DAY, 0)
                toCalender.set(Calendar.MINUTE, 0)
                toCalender.set(Calendar.SECOND, 0)
                toCalender.set(Calendar.MILLISECOND, 0)
                previousDateInUtc = formatAwsDateTime(toCalender)

                toCalender.add(Calendar.DATE, toCalender.getActualMaximum(Calendar.DATE))
                currentDateInUtc = formatAwsDateTime(toCalender)
            } else {
                toCalender.timeInMillis = rangeStartCalendar?.timeInMillis!!
                toCalender.set(Calendar.HOUR_OF_DAY, 0)
                toCalender.set(Calendar.MINUTE, 0)
                toCalender.set(Calendar.SECOND, 0)
                toCalender.set(Calendar.MILLISECOND, 0)
                previousDateInUtc = formatAwsDateTime(toCalender)

                val endCal = Calendar.getInstance()
                endCal.timeInMillis = endCalendar?.timeInMillis!!
                endCal.set(Calendar.HOUR_OF_DAY, 0)
                endCal.set(Calendar.MINUTE, 0)
                endCal.set(Calendar.SECOND, 0)
                endCal.set(Calendar.MILLISECOND, 0)
                currentDateInUtc = formatAwsDateTime(endCal)
            }
        }

        Log.i("startandenddate", "$previousDateInUtc,$currentDateInUtc")

        // A blank baby id is sent as null. The period doubles as the data type, and the time zone
        // comes from the scratch calendar.
        historyViewModel.setHistoryParams(HistoryInput.builder()
            .setActivityType(ActivityType.BREASTFEED)
            .setBabyId(babyId.takeUnless { it.isBlank() })
            .setDataType(period)
            .setStartDate(previousDateInUtc)
            .setEndDate(currentDateInUtc)
            .setTimeZone(calendar.timeZone.id)
            .build())
    }

    /**
     * Receives the picked day and makes it the end of the range. It rebuilds the axis labels and
     * clicks the calendar button to refetch, then writes the range text. Turkish text shows "start
     * end year", and other languages format by periodType.
     */
    private val dateListener = object : DatePickerFragment.OnDateSelectedListener {

        override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {

            selectedCalendar.set(Calendar.YEAR, year)
            selectedCalendar.set(Calendar.DATE, dayOfMonth)
            selectedCalendar.set(Calendar.MONTH, month)

            val fmt = SimpleDateFormat("dd MMM", Locale.getDefault())
            // Marks the start of the labelled range. It is a separate instance so that shifting it
            // back leaves selectedCalendar untouched.
            val toCal = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DATE, dayOfMonth)
            }.also { it.shiftCalendarBack(interval) }

            // Replaces the formatter installed in onActivityCreated so the labels follow the
            // selected date. notifyDataSetChanged and invalidate make the chart pick up the
            // change.
            axisLabels = selectedCalendar.getWeekDayLabels(interval, requireContext())
            breastfeedChart.xAxis.setValueFormatter(AxisLabelFormatter(axisLabels))
            breastfeedChart.notifyDataSetChanged()
            breastfeedChart.invalidate()

            // Runs requestHistory through the button listener after selectedCalendar has been
            // updated above, so the query uses the new date.
            breastfeed_calendar_button.performClick()

            tv_breastfeed_range.text =
                if (getAppLanguage(requireContext()) == Region.TURKEY) {
                    "${fmt.format(toCal.time)}  ${fmt.format(selectedCalendar.time)} $year"
                } else {
                    if (periodType == 2) {
                        "${monthFormat.format(selectedCalendar.time)}, $year"
                    } else if (periodType == 3) {
                        "${monthFormat.format(toCal.time)},${yearFormat.format(
                            toCal.time
                        )}-${monthFormat.format(selectedCalendar.time)},$year"
                    } else {
                        "${fmt.format(toCal.time)} to ${fmt.format(selectedCalendar.time)} $year"
                    }
                }
        }

    }

    /**
     * For a month, only fromCal is shown. Otherwise the text spans toCal to endCal. It stores the
     * calendars with rangeSelected before calling requestHistory, which needs them.
     */
    private val rangeListener = object : MonthPickerDialog.OnDateSelectedListener {
        override fun onDatesSelected(fromCal: Calendar, toCal: Calendar, endCal: Calendar) {
            if (periodType == 2) {
                tv_breastfeed_range.text = "${monthFormat.format(fromCal.time)},${yearFormat.format(
                    fromCal.time
                )}"
            } else {
                tv_breastfeed_range.text = "${monthFormat.format(toCal.time)}," +
                        "${yearFormat.format(toCal.time)}-" +
                        "${monthFormat.format(endCal.time)}," +
                        yearFormat.format(endCal.time)
            }
            rangeSelected = true
            startCalendar = fromCal
            rangeStartCalendar = toCal
            endCalendar = endCal
            requestHistory()
        }
    }

    /**
     * The listener is attached after show. This works because the dialog's transaction commits
     * later, before the user can pick.
     */
    private fun showRangePicker() {
        val picker = MonthPickerDialog()
        picker.show(parentFragmentManager, "show")
        picker.setOnDateSelectedListener(rangeListener)
    }

    /**
     * Pre-fills the picker with the selected day, blocks future days and allows past ones.
     * dateListener receives the result.
     */
    private fun showDatePicker() {

        val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)
        val month = selectedCalendar.get(Calendar.MONTH)
        val year = selectedCalendar.get(Calendar.YEAR)

        val datePickerFragment = DatePickerFragment()

        val bundle = Bundle()
        bundle.apply {
            putInt("day", day)
            putInt("month", month)
            putInt("year", year)
            putBoolean("restrict_previous_date", false)
            putBoolean("restrict_future_date", true)
        }
        datePickerFragment.arguments = bundle
        datePickerFragment.setOnDateSelectedListener(dateListener)
        datePickerFragment.show(requireActivity().supportFragmentManager, "calendar_BottelfeedGraph")
    }

    /**
     * The empty label leaves naming to the custom legend entries. Values are printed small through
     * DecimalValueFormatter.
     */
    private fun createBarDataSet(list: List<BarEntry>, valueColor: Int): BarDataSet {
        return BarDataSet(list, "").apply {
            setColor(valueColor)
            setValueTextSize(6f)
            setValueTextColor(ResourcesCompat.getColor(resources, R.color.rosy,
                requireContext().theme))
            setValueFormatter(DecimalValueFormatter())

        }
    }

    /**
     * Resets the left axis for each new data set. An empty line set or a maximum of at most 8
     * keeps a fixed 0–10 scale, so 7.5 shows on 0–10, while 12 lets the chart scale itself.
     */
    private fun applyHistoryData(data: FeedingHistoryData) {

        combinedData.notifyDataChanged()

        breastfeedChart.axisLeft.setAxisMinimum(0f)
        breastfeedChart.axisLeft.resetAxisMaximum()
        // Use a fixed left-axis maximum when there is no line data or the maximum is at most 8
        if (data.mLineEntry.isEmpty() || data.maximumValue <= 8f) {
            breastfeedChart.axisLeft.setAxisMaximum(10f)
        }

        average_time.text = data.average

        // This local shadows the field and is built from scratch each time. It is stored in the
        // field before drawChart because drawChart reads the field.
        val combinedData = CombinedData()
        // A width of 0.4 per bar is what makes the two-bar groups in drawChart exactly one x unit
        // wide.
        val barDataset = BarData().apply {

            addDataSet(createBarDataSet(data.mLeftBarEntry, leftBarColor))
            addDataSet(createBarDataSet(data.mRightBarEntry, rightBarColor))
            setBarWidth(0.4f)
        }
        combinedData.setData(barDataset)

        // Copies the lazy colour into a local for use inside the LineDataSet block.
        val lineColor = lineColor
        val lineData = LineData().apply {

            addDataSet(LineDataSet(data.mLineEntry, "").apply {

                setValueTextColor(ResourcesCompat.getColor(resources, R.color.grapefruit,
                    requireContext().theme))
                setCircleColor(lineColor)
                setColor(lineColor)
                setLineWidth(2.5f)
                setCircleRadius(4f)
                setValueTextSize(7f)
                setMode(LineDataSet.Mode.LINEAR)
                setValueTextColor(lineColor)
                setValueFormatter(DecimalValueFormatter())

            })

        }
        combinedData.setData(lineData)
        this.combinedData = combinedData
        drawChart()
        // Bar values are drawn inside the bars from the next redraw onward.
        breastfeedChart.setDrawValueAboveBar(false)
    }
}
