/*
 * Shows a baby's left and right breast feeding volumes as grouped bars with a total line over a
 * week, a month or three months. onActivityCreated styles the chart, maps the interval argument to
 * a range type, day offset and period, and registers click listeners and LiveData observers. On
 * the first onResume, dateListener runs with today's date. It clicks reload, which goes through
 * onNetworkToggle to fetchHistory, and that sends query parameters to historyViewModel. The
 * history result goes through onHistoryResponse to breastFeedViewModel, whose data reaches
 * updateChart and animateChart. currentCalendar, the custom range calendars and combinedData are
 * shared state that these callbacks read and replace.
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
import app.graphql.GetHistoryQuery
import app.history.FeedingHistoryViewModel
import app.history.HistoryViewModel
import app.model.ActivityType
import app.model.DataExportRequest as HistoryInput
import app.model.Region
import app.model.TimeSpan
import app.util.AppUtils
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
import kotlinx.android.synthetic.main.fragment_breastfeed_graph.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BreastfeedGraphFragment2 : BaseTrackerFragment() {

    lateinit var historyViewModel: HistoryViewModel
    lateinit var breastFeedViewModel: FeedingHistoryViewModel

    /**
     * The three range calendars are set only in rangeListener; fetchHistory dereferences them with
     * !! only after customRangeEnabled is true, which the same listener sets after storing them.
     */
    private var startCalendar: Calendar? = null
    private var middleCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    /**
     * Set in onActivityCreated from interval; it selects the picker shown on click, the custom
     * range branch in fetchHistory and the header label format.
     */
    private var rangeType: Int = 0 // 1=week, 2=month, 3=three months
    val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
    /**
     * Makes onResume trigger the initial load once per fragment instance, not on every return to
     * the foreground.
     */
    private var firstResume: Boolean = true
    /**
     * Compared with == true, so false and null both mean the default window ending at
     * currentCalendar; nothing shown resets it once a range has been picked.
     */
    private var customRangeEnabled: Boolean? = false

    /**
     * One shared, mutable instance: dateListener overwrites its date fields, and fetchHistory
     * copies its millis into a new Calendar before truncating, so the stored time of day is left
     * alone.
     */
    private val currentCalendar: Calendar by lazy { Calendar.getInstance() }
    /**
     * A missing or blank id is sent as null in the history query.
     */
    private val babyId: String by lazy { arguments?.getString("baby_id") ?: "" }
    /**
     * Falls back to 1 only when arguments is null; a bundle without the key gives 0 from getInt,
     * which the when in onActivityCreated treats as three months.
     */
    private val interval: Int by lazy { arguments?.getInt("interval") ?: 1 }
    private val typeface: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
    }
    /**
     * The colours are lazy because requireContext and the theme are only usable once the fragment
     * is attached.
     */
    private val axisColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.axisColor, requireContext().theme)
    }
    private val accentColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.spo2_bg, requireContext().theme)
    }
    private val secondaryColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.textColorHighlight, requireContext().theme)
    }
    private val leftBarColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.chart_bar_left, requireContext().theme)
    }
    private val rightBarColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.chart_bar_right, requireContext().theme)
    }
    private val lineColor: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.chart_line, requireContext().theme)
    }

    /**
     * Replaced first from the string arrays in onActivityCreated and later by getWeekDayLabels in
     * dateListener.
     */
    private var xAxisLabels: Array<String> = emptyArray()
    /**
     * Days added to the truncated end date to get the default start; -6 gives a 7-day window
     * including the end day.
     */
    private var dayOffset: Int = -6
    private var period: TimeSpan = TimeSpan.WEEK
    /**
     * Starts empty, so the animateChart call in onActivityCreated draws an empty chart until
     * updateChart supplies data.
     */
    private var combinedData: CombinedData = CombinedData()

    /**
     * Custom legend entries that use the same colours as the two bar sets and the line, which is
     * why the data sets themselves get empty labels.
     */
    private val legendEntries: ArrayList<LegendEntry> by lazy {
        arrayListOf(
            LegendEntry(getString(R.string.left_breast), Legend.LegendForm.DEFAULT, 10f, 2f, null, leftBarColor),
            LegendEntry(getString(R.string.right_breast), Legend.LegendForm.DEFAULT, 10f, 2f, null, rightBarColor),
            LegendEntry(getString(R.string.total_feeding), Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColor)
        )
    }

    /**
     * Pushes combinedData to the chart and groups the two bar sets from x = 1 with a 0.2 group gap
     * and no bar gap; with two bars of width 0.4 each group is 2 × 0.4 + 0.2 = 1.0 wide, so each
     * group fills one x unit. barData is null for the initial empty data, and the safe call then
     * skips grouping.
     */
    private fun animateChart() {
        breastfeedChart.setData(combinedData)
        (breastfeedChart.barData)?.groupBars(1f, 0.2f, 0f)
        breastfeedChart.invalidate()
        breastfeedChart.animateY(3000)
    }

    /**
     * Builds one side's bar set; the empty label leaves the legend text to legendEntries.
     */
    private fun createBarDataSet(entries: List<BarEntry>, color: Int): BarDataSet {
        val dataSet = BarDataSet(entries, "")
        dataSet.setColor(color)
        dataSet.setValueTextSize(6f)
        dataSet.setValueTextColor(ResourcesCompat.getColor(resources, R.color.textColorPrimaryReversed, requireContext().theme))
        dataSet.setValueFormatter(DecimalValueFormatter(1))
        return dataSet
    }

    /**
     * Seeds the picker with the date currently held in currentCalendar, so it reopens on the last
     * chosen day; the chosen date is handled by dateListener.
     */
    private fun showDatePicker() {
        val cal = currentCalendar
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)
        val datePicker = DatePickerFragment()
        val bundle = Bundle()
        bundle.putInt("day", day)
        bundle.putInt("month", month)
        bundle.putInt("year", year)
        bundle.putBoolean("restrict_previous_date", false)
        bundle.putBoolean("restrict_future_date", true)
        datePicker.arguments = bundle
        datePicker.setOnDateSelectedListener(dateListener)
        datePicker.show(requireActivity().supportFragmentManager, "calendar_BottelfeedGraph")
    }

    /**
     * Used for month and three-month ranges; the selection comes back through rangeListener.
     */
    private fun showRangePicker() {
        val monthPicker = MonthPickerDialog()
        monthPicker.show(parentFragmentManager, "show")
        monthPicker.setOnDateSelectedListener(rangeListener)
    }

    /**
     * Default window: end is midnight at the start of currentCalendar's day and start is dayOffset
     * days before it. For example, with a current date of 15 March at 14:30 and a week range, end
     * is 15 March 00:00 and start is 9 March 00:00.
     */
    private fun fetchHistory() {
        val cal = Calendar.getInstance()
        cal.timeInMillis = currentCalendar.timeInMillis
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        var end = AppUtils.formatAwsDateTime(cal)

        cal.add(Calendar.DATE, dayOffset)
        var start = AppUtils.formatAwsDateTime(cal)

        // A picked range replaces both bounds that were computed above.
        if (customRangeEnabled == true) {
            val tempCal = Calendar.getInstance()
            // Month range: start is startCalendar at midnight, and end adds that month's length in
            // days, so a start of 1 April plus April's 30 days gives 1 May 00:00.
            if (rangeType == 2) { // month
                tempCal.timeInMillis = startCalendar!!.timeInMillis
                tempCal.set(Calendar.HOUR_OF_DAY, 0)
                tempCal.set(Calendar.MINUTE, 0)
                tempCal.set(Calendar.SECOND, 0)
                tempCal.set(Calendar.MILLISECOND, 0)
                start = AppUtils.formatAwsDateTime(tempCal)
                tempCal.add(Calendar.DATE, tempCal.getActualMaximum(Calendar.DATE))
                end = AppUtils.formatAwsDateTime(tempCal)
            } else {
                // Other ranges run from middleCalendar at midnight to the start of endCalendar's
                // day.
                tempCal.timeInMillis = middleCalendar!!.timeInMillis
                tempCal.set(Calendar.HOUR_OF_DAY, 0)
                tempCal.set(Calendar.MINUTE, 0)
                tempCal.set(Calendar.SECOND, 0)
                tempCal.set(Calendar.MILLISECOND, 0)
                start = AppUtils.formatAwsDateTime(tempCal)

                val tempCal2 = Calendar.getInstance()
                tempCal2.timeInMillis = endCalendar!!.timeInMillis
                tempCal2.set(Calendar.HOUR_OF_DAY, 0)
                tempCal2.set(Calendar.MINUTE, 0)
                tempCal2.set(Calendar.SECOND, 0)
                tempCal2.set(Calendar.MILLISECOND, 0)
                end = AppUtils.formatAwsDateTime(tempCal2)
            }
        }
        val babyIdOrNull = if (babyId.isBlank()) null else babyId
        Log.i("startandenddate", "$start,$end")
        // The time zone id comes from cal, which is the device's default zone.
        val input = HistoryInput.builder()
            .setActivityType(ActivityType.SMARTPUMP)
            .setBabyId(babyIdOrNull)
            .setDataType(period)
            .setStartDate(start)
            .setEndDate(end)
            .setTimeZone(cal.timeZone.id)
            .build()
        // The reply is handled by the observer on historyViewModel.history registered in
        // onActivityCreated.
        historyViewModel.setHistoryParams(input)
    }

    /**
     * The header shows one month for a month range and a start-to-end month span otherwise. The
     * calendars and the flag are stored before fetchHistory because that method reads them with
     * !!.
     */
    private val rangeListener = object : MonthPickerDialog.OnDateSelectedListener {
        override fun onDatesSelected(calendar: Calendar, mcalendar: Calendar, mEndCalendar: Calendar) {
            if (rangeType == 2) {
                txt_breastfeed_graph_main_date.text =
                    monthFormat.format(calendar.time) + "," + yearFormat.format(calendar.time)
            } else {
                val startMonth = monthFormat.format(mcalendar.time)
                val startYear = yearFormat.format(mcalendar.time)
                val endMonth = monthFormat.format(mEndCalendar.time)
                val endYear = yearFormat.format(mEndCalendar.time)
                txt_breastfeed_graph_main_date.text = "$startMonth,$startYear-$endMonth,$endYear"
            }
            startCalendar = calendar
            middleCalendar = mcalendar
            endCalendar = mEndCalendar
            customRangeEnabled = true
            fetchHistory()
        }
    }

    /**
     * Writes the picked date into the shared currentCalendar, rebuilds the x labels for it and
     * starts a reload. The header is then built from a start date shifted back by interval and the
     * picked date.
     */
    private val dateListener = object : DatePickerFragment.OnDateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            val cal = currentCalendar
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.DAY_OF_MONTH, day)
            cal.set(Calendar.MONTH, month)

            val periodFormatter = SimpleDateFormat("dd MMM", Locale.getDefault())
            val monthFormatter = SimpleDateFormat("MMM", Locale.getDefault())
            // Start of the displayed range
            val startCal = Calendar.getInstance()
            startCal.set(year, month, day)
            // shiftCalendarBack is given interval, so the start shown in the header depends on the
            // selected range.
            startCal.shiftCalendarBack(interval)


            // currentCal is the same object as cal above, so the labels are built from the date
            // just picked.
            val currentCal = currentCalendar
            xAxisLabels = currentCal.getWeekDayLabels(interval, requireContext())
            val axis = breastfeedChart.xAxis
            axis.setValueFormatter(AxisLabelFormatter(xAxisLabels, 2))
            breastfeedChart.notifyDataSetChanged()
            breastfeedChart.invalidate()

            // Goes through GraphClickListener(1), so the fetch still depends on the network check
            // in onNetworkToggle.
            reload_breastfeed.performClick()

            // When the app language is Turkey's, the start-to-end day format is used for every
            // range type and the rangeType choice below is skipped.
            txt_breastfeed_graph_main_date.text = if (getAppLanguage(requireContext()) == Region.TURKEY) {
                periodFormatter.format(startCal.time) + "  " + periodFormatter.format(currentCalendar.time) + " " + year
            } else {
                when (rangeType)
                {
                    2 -> monthFormatter.format(currentCalendar.time) + ", " + year
                    3 -> monthFormatter.format(startCal.time) + "," + yearFormat.format(startCal.time) + " - " +
                            monthFormatter.format(currentCalendar.time) + " " + year
                    else-> periodFormatter.format(startCal.time) + " to " + periodFormatter.format(currentCalendar.time) + " " + year
                }
            }
        }
    }

    /**
     * View models are scoped to this fragment, so they are kept across configuration changes for
     * as long as the fragment lives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        breastFeedViewModel = ViewModelProviders.of(this).get(FeedingHistoryViewModel::class.java)
        val chartAxisColor = axisColor
        val chartSecondaryColor = secondaryColor
        val chartTypeface = typeface

        breastfeedChart.description.setEnabled(false)
        // Touch is turned off, so the chart only displays data and has no highlighting or zooming.
        breastfeedChart.setTouchEnabled(false)
        val legend = breastfeedChart.legend
        legend.setCustom(legendEntries)
        legend.setYOffset(15f)
        legend.setXOffset(-20f)
        legend.setTypeface(chartTypeface)
        legend.setTextSize(14f)
        legend.setTextColor(chartSecondaryColor)
        legend.setFormToTextSpace(5f)
        legend.setFormLineWidth(18f)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)

        val leftAxis = breastfeedChart.axisLeft
        leftAxis.setXOffset(5f)
        leftAxis.setTypeface(chartTypeface)
        leftAxis.setTextColor(chartSecondaryColor)
        leftAxis.setGridColor(chartAxisColor)
        leftAxis.setAxisLineColor(chartAxisColor)
        leftAxis.setAxisMinimum(0f)
        leftAxis.setGranularity(1f)
        leftAxis.setAxisLineWidth(2f)
        leftAxis.setGridLineWidth(2f)
        leftAxis.setGranularityEnabled(true)
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(true)

        val rightAxis = breastfeedChart.axisRight
        rightAxis.setTypeface(chartTypeface)
        rightAxis.setTextColor(chartSecondaryColor)
        rightAxis.setGridColor(chartAxisColor)
        rightAxis.setAxisLineColor(chartAxisColor)
        rightAxis.setAxisMinimum(0f)
        rightAxis.setGranularity(1f)
        rightAxis.setAxisLineWidth(2f)
        rightAxis.setGridLineWidth(2f)
        rightAxis.setGranularityEnabled(true)
        // The right axis keeps a minimum of 0 but draws no grid, labels or line.
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawAxisLine(false)

        leftAxis.setGranularityEnabled(true)
        leftAxis.setGranularity(1f)
        leftAxis.setAxisMinimum(0f)
        // A starting ceiling of 10 with 10 labels; updateChart resets the maximum once data
        // arrives.
        leftAxis.setAxisMaximum(10f)
        leftAxis.setLabelCount(10)

        txt_volumeUnit.text = getString(R.string.volume_unit, MeasurementHolder.measurement.getVolumeUnit(requireContext()))
        txt_avg_reading_bottelfeedgraph.text = "0 ${MeasurementHolder.measurement.getVolumeUnit(requireContext())}"

        val xAxis = breastfeedChart.xAxis
        xAxis.setYOffset(5f)
        xAxis.setTypeface(chartTypeface)
        xAxis.setTextColor(chartSecondaryColor)
        xAxis.setGridColor(chartAxisColor)
        xAxis.setAxisLineColor(chartAxisColor)
        xAxis.setAxisLineWidth(2f)
        xAxis.setGridLineWidth(2f)
        xAxis.setAxisMinimum(0f)
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawGridLines(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        // Maps interval to the range settings; for example, interval 2 gives month labels, an x
        // maximum of 6, rangeType 2, dayOffset -34 and TimeSpan.MONTH.
        when (interval) {
            1 -> {
                xAxisLabels = resources.getStringArray(R.array.week_array)
                xAxis.setAxisMaximum(8f)
                rangeType = 1
                dayOffset = -6
                period = TimeSpan.WEEK
            }
            2 -> {
                xAxisLabels = resources.getStringArray(R.array.month_array)
                xAxis.setAxisMaximum(6f)
                rangeType = 2
                dayOffset = -34
                period = TimeSpan.MONTH
            }
            else -> {
                xAxisLabels = resources.getStringArray(R.array.three_months)
                xAxis.setAxisMaximum(7f)
                rangeType = 3
                dayOffset = -89
                period = TimeSpan.THREE_MONTHS
            }
        }

        xAxis.setValueFormatter(AxisLabelFormatter(xAxisLabels, 2))
        // Runs after the earlier minimum of 0, so x starts at 1, where animateChart begins
        // grouping the bars.
        breastfeedChart.xAxis.setAxisMinimum(1f)

        // Draws the still empty combinedData; real data arrives later through the observers.
        animateChart()
        txt_breastfeed_graph_main_date.setOnClickListener { GraphClickListener(0).onClick(it) }
        reload_breastfeed.setOnClickListener { GraphClickListener(1).onClick(it) }
        btn_breastfeed_fragment_track.setOnClickListener { GraphClickListener(2).onClick(it) }
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // not duplicated when the view is recreated.
        historyViewModel.history.observe(viewLifecycleOwner, GraphObserver(0))
        breastFeedViewModel.getLiveData().observe(viewLifecycleOwner, GraphObserver(1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The synthetic view properties used elsewhere in the fragment resolve against this
        // inflated layout.
        return inflater.inflate(R.layout.fragment_breastfeed_graph, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onActivityCreated, so the views, view models and range settings
        // already exist when the first load starts.
        if (firstResume) {
            firstResume = false
            dateListener.onDateSelected(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH))
        }
    }

    /**
     * which selects the action: 0 (header date) and 2 (track button) open the date picker for
     * weekly ranges and the range picker otherwise; 1 (reload) checks the network and fetches.
     */
    private inner class GraphClickListener(private val which: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            when (which) {
                0 -> {
                    if (rangeType == 1) showDatePicker() else showRangePicker()
                }
                1 -> onNetworkToggle()
                2 -> {
                    if (rangeType == 1) showDatePicker() else showRangePicker()
                }
            }
        }

    }



    /**
     * which 0 expects an AppSyncResult and which 1 a FeedingHistoryData; the casts need non-null
     * values of those types, and anything else throws.
     */
    private inner class GraphObserver(private val which: Int) : Observer<Any> {
        override fun onChanged(result: Any?) {
            when (which) {
                0 -> onHistoryResponse(result as AppSyncResult)
                1 -> updateChart(result as FeedingHistoryData)
            }
        }
    }

    /**
     * The helpers are extensions on the fragment, so they can read its private fields and views
     * from inside the companion object.
     */
    companion object {
        /**
         * Sets the y ceiling to the largest value plus 2, for example 12 becomes 14. If there are
         * no line entries or the maximum is at most 8, the ceiling is 10, so a maximum of 5 gives
         * 10 rather than 7. It then builds both bar sets and the line into a new CombinedData that
         * replaces the stored one before redrawing.
         */
        private fun BreastfeedGraphFragment2.updateChart(volumeData: FeedingHistoryData) {
            breastfeedChart.axisLeft.setAxisMinimum(0f)
            breastfeedChart.axisLeft
                .setAxisMaximum(volumeData.maximumValue + 2f)
            if (volumeData.mLineEntry.isEmpty() || volumeData.maximumValue <= 8) {
                breastfeedChart.axisLeft.setAxisMaximum(10f)
            }
            txt_avg_reading_bottelfeedgraph.text = volumeData.average + " " + MeasurementHolder.measurement.getVolumeUnit(requireContext())
            val barData = BarData()
            barData.addDataSet(createBarDataSet(volumeData.mLeftBarEntry, leftBarColor))
            barData.addDataSet(createBarDataSet(volumeData.mRightBarEntry, rightBarColor))
            // A width of 0.4 is what makes each group exactly one x unit wide when animateChart
            // groups the bars.
            barData.setBarWidth(0.4f)
            val newCombinedData = CombinedData()
            newCombinedData.setData(barData)

            val entries = volumeData.mLineEntry
            val chartLineColor = lineColor
            val lineData = LineData()
            val lineDataSet = LineDataSet(entries, "")
            lineDataSet.setValueTextColor(ResourcesCompat.getColor(resources, R.color.textColorPrimaryBlack, requireContext().theme))
            lineDataSet.setColor(chartLineColor)
            lineDataSet.setCircleColor(chartLineColor)
            lineDataSet.setValueTextSize(7f)
            lineDataSet.setCircleRadius(4f)
            lineDataSet.setLineWidth(2.5f)
            lineDataSet.setMode(LineDataSet.Mode.LINEAR)
            lineDataSet.setValueFormatter(DecimalValueFormatter(1))
            lineData.addDataSet(lineDataSet)

            newCombinedData.setData(lineData)
            combinedData = newCombinedData
            // Runs after createBarDataSet set each bar set's value text colour, so the bar value
            // labels end up in lineColor.
            newCombinedData.getBarData()?.setValueTextColor(lineColor)
            animateChart()

            breastfeedChart.setDrawValueAboveBar(false)
        }

        /**
         * Shows the graphs and fetches only when a network is available; otherwise it shows the
         * no-internet group and sends no request.
         */
        private fun BreastfeedGraphFragment2.onNetworkToggle() {
            if (isNetworkAvailable()) {
                AppUtils.hide(noInternetG)
                AppUtils.show(graphsG)
                fetchHistory()
            } else {
                AppUtils.show(noInternetG)
                AppUtils.makeInvisible(graphsG)
            }
        }

        /**
         * A success whose data or history2 is null does not call loadVolumeData, so the chart
         * keeps its previous content. Otherwise the history is passed with currentCalendar's time
         * and interval to breastFeedViewModel, whose LiveData leads to updateChart.
         */
        private fun BreastfeedGraphFragment2.onHistoryResponse(result: AppSyncResult) {
            if (result is AppSyncSuccess) {
                val historyResponse = result.value as Response<GetHistoryQuery.Data>

                historyResponse.data()?.history2()
                    ?.let {
                        breastFeedViewModel.loadVolumeData(it, currentCalendar.timeInMillis, interval)
                    }
            } else if (result is ErrorResult) {
            }
        }

    }

}
