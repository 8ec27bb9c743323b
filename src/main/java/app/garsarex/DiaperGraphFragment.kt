/*
 * Draws a diaper-change chart for one week, one month or three months, chosen by the "interval"
 * argument, with three rows of per-slot counts and an average. onActivityCreated must run first:
 * it sets up the chart, legend and count rows, sets rangeMode, dayOffset and period, wires the
 * buttons and observes two view models. A date or range pick goes to loadHistory, which builds a
 * DataExportRequest and passes it to mHistoryViewModel. The history observer forwards the response
 * to mDiaperViewModel.loadData, and that view model's LiveData refills the chart, the count rows
 * and the average. On the first onResume, dateListener is called with the current date, which
 * starts the first load through the retry button.
 */
package app.garsarex

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.dashboard.BaseTrackerFragment
import app.dashboard.DatePickerFragment
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.dialog.MonthPickerDialog
import app.graphql.GetHistoryQuery
import app.history.DiaperHistoryViewModel
import app.history.HistoryViewModel
import app.model.ActivityType
import app.model.DataExportRequest
import app.model.Region
import app.model.TimeSpan
import app.util.AppUtils.formatAwsDateTime
import app.util.getAppLanguage
import app.util.getWeekDayLabels
import app.util.AppUtils.hideView
import app.util.AppUtils.makeInvisible
import app.util.shiftCalendarBack
import app.util.AppUtils.showView
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.zaldetec.babyapp.R
import com.github.mikephil.charting.formatter.ValueFormatter
import com.apollographql.apollo.api.Response
import kotlinx.android.synthetic.main.fragment_diaper_graph.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DiaperGraphFragment : BaseTrackerFragment() {

    /**
     * These three calendars hold the last choice from the month range dialog. loadHistory reads
     * them only after rangeSelected has become true.
     */
    private var pickedCalendar: Calendar? = null
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    /**
     * Stays 0 until onActivityCreated sets it from interval: 1 for week, 2 for month, 3 for three
     * months. It chooses which date dialog opens, the header text format and the branch
     * loadHistory takes.
     */
    private var rangeMode = 0
    /**
     * This nullable flag is only compared with == true. It becomes true only in rangeListener,
     * after the three calendars above have been assigned.
     */
    private var rangeSelected: Boolean? = false

    /**
     * Both listeners use these two formats to build the header text in the default locale.
     */
    val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())


    /**
     * Lets onResume run the initial date selection only once for each fragment instance.
     */
    private var pendingInit = true

    /**
     * X-axis labels given to AxisLabelFormatter. onActivityCreated fills them from resources, and
     * every date selection recomputes them.
     */
    private var labels: Array<String> = emptyArray()


    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback 1 applies only when there are no
     * arguments at all. An interval of 0 falls into the three-month branch of onActivityCreated.
     */
    private val interval by lazy {
        arguments?.getInt("interval") ?: 1
    }

    /**
     * An empty string when absent; loadHistory sends a blank id as null.
     */
    private val mBabyId by lazy {
        arguments?.getString("baby_id") ?: ""
    }

    /**
     * Calendar for the selected reference day. It starts at the current time, and its day ends the
     * default query window.
     */
    private val mAlarmDateTimeInMillis by lazy { Calendar.getInstance() }
    private val axisLineColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.text_view_alpha_25,
            requireContext().theme
        )
    }
    private val axisTypeface by lazy { ResourcesCompat.getFont(requireContext(), R.font.poppins) }
    private val accentColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.boyYellow,
            requireContext().theme
        )
    }
    private val axisTextColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.text_view_secondary,
            requireContext().theme
        )
    }
    private val barColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.boy_primary,
            requireContext().theme
        )
    }
    private val pooColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.girl_teal,
            requireContext().theme
        )
    }
    private val peeColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.girl_red,
            requireContext().theme
        )
    }
    private val bothColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.girl_yellow,
            requireContext().theme
        )
    }
    /**
     * Three custom legend items whose colors match the first three entries of chartColors. Only
     * the weekly chart uses them.
     */
    private val legendEntries: ArrayList<LegendEntry> by lazy {
        arrayListOf(
            LegendEntry(
                getString(R.string.breast_handler_stop_timer_option_no),
                Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, pooColor
            ),
            LegendEntry(
                getString(R.string.breast_handler_stop_timer_option_yes),
                Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, peeColor
            ),
            LegendEntry(
                getString(R.string.str_both),
                Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, bothColor
            )
        )
    }
    /**
     * Passed unchanged, in this order, to mDiaperViewModel.loadData with each history response.
     */
    private val chartColors: ArrayList<Int> by lazy {
        arrayListOf(pooColor, peeColor, bothColor, accentColor, barColor)
    }


    lateinit var mHistoryViewModel: HistoryViewModel
    lateinit var mDiaperViewModel: DiaperHistoryViewModel

    private val integerValueFormatter = IntegerValueFormatter()

    /**
     * Handles picks from showDatePicker and the first onResume call. It moves the reference day,
     * rebuilds the x-axis labels, starts a reload by clicking the retry button, then rewrites the
     * header.
     */
    private val dateListener = object : DatePickerFragment.OnDateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
            mAlarmDateTimeInMillis.set(Calendar.YEAR, year)
            mAlarmDateTimeInMillis.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            mAlarmDateTimeInMillis.set(Calendar.MONTH, month)

            val monthDateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
            val selectDate = Calendar.getInstance()
            selectDate.set(year, month, dayOfMonth)
            // selectDate only feeds the header text as the start of the shown span. The query
            // window itself comes from dayOffset in loadHistory.
            selectDate.shiftCalendarBack(interval)
            labels = mAlarmDateTimeInMillis.getWeekDayLabels(interval, requireContext())
            // The formatter is replaced, not updated, so the chart picks up the new labels array.
            diaperChart.xAxis.setValueFormatter(AxisLabelFormatter(labels, 1))
            diaperChart.notifyDataSetChanged()
            diaperChart.invalidate()
            // The retry button reloads the history for the selected date
            fragment_diaper_history_btn_retry.performClick()
            // The Turkish region check comes before rangeMode, so it wins in every mode and gives
            // "dd MMM  dd MMM year". Month mode gives "MMM, year", three-month mode gives
            // "MMM,yyyy - MMM,year", and week mode gives "dd MMM to dd MMM year".
            fragment_diaper_graph_tvw_from_date.text =
                if (getAppLanguage(requireContext()) === Region.TURKEY)
                    "${monthDateFormat.format(selectDate.time)}  ${monthDateFormat.format(
                        mAlarmDateTimeInMillis.time
                    )} $year"
                else if (rangeMode == 2)
                    "${monthFormat.format(mAlarmDateTimeInMillis.time)}, $year"
                else if (rangeMode == 3)
                    "${monthFormat.format(selectDate.time)},${yearFormat.format(
                        selectDate.time
                    )} - ${monthFormat.format(mAlarmDateTimeInMillis.time)}" + "," + year
                else
                    "${monthDateFormat.format(selectDate.time)} to ${monthDateFormat.format(
                        mAlarmDateTimeInMillis.time
                    )} $year"

        }
    }


    /**
     * Opens the day picker preset to the reference day, with future days restricted. The chosen
     * date comes back through dateListener.
     */
    private fun showDatePicker() {
        var day = mAlarmDateTimeInMillis.get(Calendar.DAY_OF_MONTH)
        var month = mAlarmDateTimeInMillis.get(Calendar.MONTH)
        var year = mAlarmDateTimeInMillis.get(Calendar.YEAR)

        val datePickerDialog = DatePickerFragment()
        val bundle = Bundle()
        bundle.putInt("day", day)
        bundle.putInt("month", month)
        bundle.putInt("year", year)
        bundle.putBoolean("restrict_previous_date", false)
        bundle.putBoolean("restrict_future_date", true)
        datePickerDialog.arguments = bundle
        datePickerDialog.setOnDateSelectedListener(dateListener)
        datePickerDialog.show(requireActivity().supportFragmentManager, "calendar_BottelfeedGraph")
    }


    private val rangeListener = object :
        MonthPickerDialog.OnDateSelectedListener {

        // In month mode only calendar is shown, as "MMM,yyyy". The other modes show mcalendar
        // through mEndCalendar as "MMM,yyyy-MMM,yyyy".
        override fun onDatesSelected(
            calendar: Calendar,
            mcalendar: Calendar,
            mEndCalendar: Calendar,
        ) {
            if (rangeMode == 2) {
                fragment_diaper_graph_tvw_from_date.text =
                    "${monthFormat.format(calendar.time)},${
                        yearFormat.format(
                            calendar.time
                        )
                    }"
            } else {
                fragment_diaper_graph_tvw_from_date.text =
                    "${monthFormat.format(mcalendar.time)}" + "," + "${
                        yearFormat.format(
                            mcalendar.time
                        )
                    }" + "-" + "${monthFormat.format(mEndCalendar.time)}" + "," + yearFormat.format(
                        mEndCalendar.time
                    )
            }
            // The calendars are stored before rangeSelected is set, so the non-null assertions in
            // loadHistory find values.
            pickedCalendar = calendar
            startCalendar = mcalendar
            endCalendar = mEndCalendar
            rangeSelected = true

            loadHistory()
        }
    }

    /**
     * Opened for rangeMode 2 and 3; the choice arrives in rangeListener.
     */
    private fun showRangeDialog() {
        val dialog = MonthPickerDialog()
        dialog.show(parentFragmentManager, "show")
        dialog.setOnDateSelectedListener(rangeListener)
    }

    /**
     * Replaced by each view model result. animateChart always hands the current instance to the
     * chart.
     */
    private var chartData: CombinedData = CombinedData()

    /**
     * Attaches the current chartData, keeps left-axis steps at whole numbers, redraws, and
     * animates the Y values over 3000 ms.
     */
    private fun animateChart() {
        diaperChart.setData(chartData)
        diaperChart.axisLeft.setGranularity(1f)
        diaperChart.invalidate()
        diaperChart.animateY(3000)
    }


    /**
     * Rebuilds a table row with one centered cell per count. LayoutParams(-2, -2, 1f) means
     * WRAP_CONTENT with equal weight, so the cells share the row width evenly. An empty list
     * leaves the row blank.
     */
    private fun fillCountRow(row: TableRow, counts: List<Int>) {
        row.removeAllViews()
        for (count in counts) {
            val tv = TextView(requireContext())
            tv.text = count.toString()
            tv.gravity = Gravity.CENTER
            tv.typeface = axisTypeface
            tv.setTextColor(axisTextColor)
            tv.setPadding(10, 10, 10, 10)
            row.addView(tv, TableRow.LayoutParams(-2, -2, 1f))
        }
    }

    /**
     * Computes the start and end strings for the query and hands the request to mHistoryViewModel;
     * the history observer in onActivityCreated handles the response. By default the window ends
     * at midnight of the reference day and starts dayOffset days earlier.
     */
    private fun loadHistory() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mAlarmDateTimeInMillis.timeInMillis
        // Truncating to midnight makes both bounds day boundaries, whatever time the reference
        // calendar holds.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        var endDateString = formatAwsDateTime(calendar)

        // With dayOffset -6 (week), the start is 6 days before the reference day's midnight, which
        // gives 7 days counting the reference day. The month mode uses -34 and the three-month
        // mode -89.
        calendar.add(Calendar.DATE, dayOffset)
        var startDateString = formatAwsDateTime(calendar)



        // A range from the month dialog replaces the default window completely.
        if (rangeSelected == true) {
            val cal = Calendar.getInstance()
            if (rangeMode == 2) {
                cal.timeInMillis = pickedCalendar?.timeInMillis!!
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                startDateString = formatAwsDateTime(cal)
                // Adds the number of days in the picked month to its midnight. For a pick on day 1
                // of a 30-day month, this adds 30 days and lands on midnight of day 1 of the next
                // month.
                cal.add(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                endDateString = formatAwsDateTime(cal)
            } else {
                cal.timeInMillis = startCalendar?.timeInMillis!!
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                startDateString = formatAwsDateTime(cal)
                val endCalInstance = Calendar.getInstance()
                endCalInstance.timeInMillis = endCalendar?.timeInMillis!!
                endCalInstance.set(Calendar.HOUR_OF_DAY, 0)
                endCalInstance.set(Calendar.MINUTE, 0)
                endCalInstance.set(Calendar.SECOND, 0)
                endCalInstance.set(Calendar.MILLISECOND, 0)
                endDateString = formatAwsDateTime(endCalInstance)
            }

        }

        // Blank ids become null, so the request carries no baby id.
        val babyId = if (mBabyId.isBlank()) null else mBabyId
        Log.i("startandenddate", startDateString + "," + endDateString)
        // The time zone id comes from the local calendar, which is in the device default zone.
        val historyInput = DataExportRequest
            .builder()
            .setActivityType(ActivityType.DIAPER_CHANGE)
            .setBabyId(babyId)
            .setDataType(period)
            .setStartDate(startDateString)
            .setEndDate(endDateString)
            .setTimeZone(calendar.timeZone.id)
            .build()

        mHistoryViewModel.setHistoryParams(historyInput)
    }


    /**
     * Order matters here: the view models and chart setup come before the listeners, and the
     * observers are attached last. The first onResume then clicks the retry button through
     * dateListener, which needs its listener already set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mHistoryViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        mDiaperViewModel = ViewModelProviders.of(this).get(DiaperHistoryViewModel::class.java)

        diaperChart.legend.setEnabled(true)
        diaperChart.description.setEnabled(false)
        diaperChart.setTouchEnabled(false)
        val xAxis = diaperChart.xAxis
        xAxis.let {
            it.setTypeface(axisTypeface)
            it.setTextColor(axisTextColor)
            it.setGridColor(axisLineColor)
            it.setAxisLineColor(axisLineColor)
            it.setAxisLineWidth(2f)
            it.setGridLineWidth(2f)
            it.setAxisMinimum(0f)
            it.setGranularity(1f)
            it.setGranularityEnabled(true)
            it.setCenterAxisLabels(false)
            it.setDrawGridLines(false)
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        // interval 1 gives the week, interval 2 gives the month, and any other value gives three
        // months. Each branch sets the label array, the x-axis maximum, the number of zero count
        // cells, rangeMode, dayOffset and period.
        when {
            interval == 1 -> {
                labels = resources.getStringArray(R.array.week_array)
                // Each x-axis maximum is one more than the number of count cells per row in that
                // branch: 8 for 7, 7 for 6, 6 for 5.
                xAxis.setAxisMaximum(8f)

                fillCountRow(
                    row_one,
                    listOf(0, 0, 0, 0, 0, 0, 0)
                )
                fillCountRow(
                    row_two,
                    listOf(0, 0, 0, 0, 0, 0, 0)
                )
                fillCountRow(
                    row_three,
                    listOf(0, 0, 0, 0, 0, 0, 0)
                )

                rangeMode = 1
                dayOffset = -6
                period = TimeSpan.WEEK
            }

            // Reached for every interval other than 1 and 2, including 0.
            interval != 2 -> {
                labels = resources.getStringArray(R.array.three_months)
                xAxis.setAxisMaximum(7f)
                fillCountRow(
                    row_one,
                    listOf(0, 0, 0, 0, 0, 0)
                )
                fillCountRow(
                    row_two,
                    listOf(0, 0, 0, 0, 0, 0)
                )
                fillCountRow(
                    row_three,
                    listOf(0, 0, 0, 0, 0, 0)
                )
                fragment_diaper_history_btn_date.text = getString(R.string.str_3month)


                rangeMode = 3
                dayOffset = -89
                period = TimeSpan.THREE_MONTHS
            }
            else -> {
                labels = resources.getStringArray(R.array.month_array)
                xAxis.setAxisMaximum(6f)

                fillCountRow(
                    row_one,
                    listOf(0, 0, 0, 0, 0)
                )
                fillCountRow(
                    row_two,
                    listOf(0, 0, 0, 0, 0)
                )
                fillCountRow(
                    row_three,
                    listOf(0, 0, 0, 0, 0)
                )

                fragment_diaper_history_btn_date.text = getString(R.string.str_month)



                rangeMode = 2
                dayOffset = -34
                period = TimeSpan.MONTH
            }
        }


        xAxis.setValueFormatter(AxisLabelFormatter(labels, 1))

        diaperChart.axisLeft.run {
            setTypeface(axisTypeface)
            setTextColor(axisTextColor)
            setGridColor(axisLineColor)
            setAxisLineColor(axisLineColor)
            setAxisMinimum(0f)
            setGranularity(1f)
            setAxisLineWidth(2f)
            setGridLineWidth(2f)
            setGranularityEnabled(true)
            setDrawGridLines(true)
            setDrawLabels(true)
            setDrawAxisLine(true)
        }

        diaperChart.axisRight.run {
            setTypeface(axisTypeface)
            setTextColor(axisTextColor)
            setGridColor(axisLineColor)
            setAxisLineColor(axisLineColor)
            setAxisMinimum(0f)
            setGranularity(1f)
            setAxisLineWidth(2f)
            setGridLineWidth(2f)
            setGranularityEnabled(true)
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        // Placeholder data so the chart has something to draw before the first result. Week mode
        // gets a single zero bar and the three-item legend; the other modes get empty line data
        // and a one-item legend.
        if (interval == 1) {
            chartData.setData(BarData().apply {
                addDataSet(
                    BarDataSet(listOf(BarEntry(0f, 0f)), ""))
                setBarWidth(0.2f)
                setDrawValues(false)
            })
            diaperChart.axisLeft.run {
                setAxisMinimum(0f)
                // Starts the left axis at 0 to 10 until real data sets its range.
                setAxisMaximum(10f)
            }
            diaperChart.legend.run {
                setCustom(legendEntries)
                setYOffset(15f)
                setXOffset(-20f)
                setTypeface(axisTypeface)
                setTextSize(14f)
                setTextColor(axisTextColor)
                setFormToTextSpace(5f)
                setFormLineWidth(18f)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
                setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
                setOrientation(Legend.LegendOrientation.HORIZONTAL)
            }
        } else {
            // Outside week mode, sessionG is hidden. The ConstraintSet ties the bottom of
            // fragment_diaper_graph_lnr_poo (ConstraintSet.BOTTOM, 4) to the top of R.id.view
            // (ConstraintSet.TOP, 3).
            hideView(sessionG)
            val set = ConstraintSet()
            set.clone(fragment_diaper_constraint)
            set.connect(fragment_diaper_graph_lnr_poo.id, 4, R.id.view, 3)
            set.applyTo(fragment_diaper_constraint)
            chartData.setData(LineData())
            diaperChart.axisLeft.run {
                setAxisMinimum(0f)
                setAxisMaximum(10f)
            }
            val entries = arrayListOf(
                LegendEntry(getString(R.string.str_wet), Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, barColor)
            )
            diaperChart.legend.run {
                setCustom(entries)
                setYOffset(15f)
                setXOffset(-20f)
                setTypeface(axisTypeface)
                setTextSize(14f)
                setTextColor(axisTextColor)
                setFormToTextSpace(5f)
                setFormLineWidth(18f)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
                setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
                setOrientation(Legend.LegendOrientation.HORIZONTAL)
            }
        }
        animateChart()

        // Loads only when a network is available; otherwise it swaps the graphs for noInternetG.
        // sessionG is shown or hidden only in week mode, matching how it was hidden for the other
        // modes.
        fragment_diaper_history_btn_retry.setOnClickListener {
            if (isNetworkAvailable()) {
                hideView(noInternetG)
                showView(graphsG)

                loadHistory()
                if (interval == 1)
                    showView(sessionG)
            } else {
                showView(noInternetG)
                makeInvisible(graphsG)
                if (interval == 1)
                    hideView(sessionG)
            }
        }
        // The date button and the header text open the same dialog for the current mode.
        fragment_diaper_history_btn_date.setOnClickListener {
            if (rangeMode == 1)
                showDatePicker()
            else
                showRangeDialog()
        }
        fragment_diaper_graph_tvw_from_date.setOnClickListener {
            if (rangeMode == 1)
                showDatePicker()
            else
                showRangeDialog()
        }

        // A successful response with non-null history2 goes to mDiaperViewModel together with the
        // reference time, interval and chartColors.
        mHistoryViewModel.history.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is AppSyncSuccess -> {
                    val response =
                        result.value as Response<GetHistoryQuery.Data>
                    response.data()?.history2?.let {
                        mDiaperViewModel.loadData(
                            it, mAlarmDateTimeInMillis.timeInMillis, interval, chartColors
                        )
                    }
                }
                is ErrorResult -> {
                }
            }
        })

        // Each result replaces chartData, puts whole-number labels on the bars, refills the three
        // count rows, sets the y range and redraws with animation.
        mDiaperViewModel.getLiveData().observe(viewLifecycleOwner, Observer {

            chartData.notifyDataChanged()
            chartData = it.combinedData
            // getBarData can be null when the result holds only line data, so the formatter is set
            // only for bar charts.
            chartData.getBarData()?.setValueFormatter(integerValueFormatter)

            fillCountRow(row_one, it.pooCount)
            fillCountRow(row_two, it.peeCount)
            fillCountRow(row_three, it.bothCount)

            diaperChart.axisLeft.run {
                setAxisMinimum(0f)
                // The top is maxValue + 2, raised to at least 10. For maxValue 12 the axis tops at
                // 14; for 5 it is lifted from 7 to 10; for 9 it becomes 11.
                setAxisMaximum((it.maxValue + 2).toFloat())
            }

            if (it.maxValue <= 8) {
                diaperChart.axisLeft.run {
                    setAxisMaximum(10f)
                }
            }

            // Math.round rounds halves upward, so an average of 2.5 shows as "3".
            fragment_diaper_graph_tvw_avg.text = Math.round(it.average).toString()

            animateChart()
        })
    }

    /**
     * Truncates toward zero, so 3.7 is drawn as "3".
     */
    private class IntegerValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {


        return inflater.inflate(R.layout.fragment_diaper_graph, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs the initial selection once with the reference day, which sets the labels and header and
     * clicks retry for the first load.
     */
    override fun onResume() {
        super.onResume()
        if (pendingInit) {
            pendingInit = false
            dateListener.onDateSelected(
                mAlarmDateTimeInMillis.get(Calendar.YEAR),
                mAlarmDateTimeInMillis.get(Calendar.MONTH),
                mAlarmDateTimeInMillis.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     * Default values, which onActivityCreated overwrites to match the mode chosen from interval.
     */
    private var dayOffset = -6
    private var period = TimeSpan.WEEK

}
