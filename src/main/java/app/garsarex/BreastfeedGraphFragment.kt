package app.garsarex

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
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
import app.model.HistoryInput
import app.model.Region
import app.model.TimeSpan
import app.util.formatAwsDateTime
import app.util.formatAwsDateTimeFromUtc
import app.util.getAppLanguage
import app.util.getWeekDayLabels
import app.util.shiftCalendarBack
import com.github.mikephil.charting.data.BarEntry
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.FeedingHistoryData
import kotlinx.android.synthetic.main.fragment_breast_feed_graph.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BreastfeedGraphFragment : BaseTrackerFragment() {

    private lateinit var historyViewModel: HistoryViewModel
    private lateinit var breastFeedViewModel: FeedingHistoryViewModel
    private val selectedCalendarHolder = lazy<Calendar> { Calendar.getInstance() }
    private val selectedCalendar by selectedCalendarHolder
    private var startCalendar: Calendar? = null
    private var rangeStartCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    /**
     * Mirrors interval as 1, 2 or 3 once onActivityCreated runs. It is 0 before that.
     */
    private var periodType = 0

    private var rangeSelected: Boolean? = false

    val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())

    private val calendar: Calendar = Calendar.getInstance()

    private var firstResume = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_breast_feed_graph, container, false)
    }

    /**
     * A missing argument becomes "".
     */
    private val babyIdHolder = lazy { arguments?.getString("baby_id") ?: "" }
    private val babyId by babyIdHolder
    /**
     * A missing interval falls back to 1 (week). 1 means week, 2 means month, anything else means
     * three months.
     */
    private val intervalHolder = lazy { arguments?.getInt("interval") ?: 1 }
    private val interval by intervalHolder

    /**
     * Lazy because requireContext() throws until the fragment is attached. The colour holders
     * below rely on the same timing.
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
     * Order and colours match the left bar, right bar and average line sets built in
     * applyHistoryData.
     */
    private val legendEntriesHolder = lazy {
        arrayListOf(
            b0.f_2(getString(R.string.graph_bottle_feed_left), 3, 10f, 2f, null, leftBarColor),
            b0.f_2(getString(R.string.graph_bottle_feed_right), 3, 10f, 2f, null, rightBarColor),
            b0.f_2(getString(R.string.graph_bottle_feed_average), 3, 10f, 2f, null, lineColor)
        )
    }
    private val legendEntries by legendEntriesHolder

    private var axisLabels = arrayOf<String>()

    private var combinedData = c0.j_2()
    private var dayOffset = -6
    private var period = TimeSpan.WEEK

    init {
        val startDate = arguments?.getString("start_date")
        val endDate = arguments?.getString("end_date")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so each graph instance has its own view models.
        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        breastFeedViewModel = ViewModelProviders.of(this).get(FeedingHistoryViewModel::class.java)

        breastfeedChart.apply {
            description.g(false)
            setTouchEnabled(false)
        }

        breastfeedChart.legend.apply {
            D(legendEntries)
            l(15f)
            k(-20f)
            j(typeface)
            i(14f)
            h(textColor)
            G(5f)
            J(18f)
            H(2)
            I(1)
            E(1)
        }

        val axisLeft = breastfeedChart.axisLeft
        axisLeft.k(5f)
        breastfeedChart.axisLeft.apply {
            j(typeface)
            h(textColor)
            Q(gridColor)
            G(gridColor)
            J(0f)
            O(1f)
            H(2f)
            S(2f)
            P(true)
            M(true)
            N(true)
            L(true)
        }

        breastfeedChart.axisRight.apply {
            j(typeface)
            h(textColor)
            Q(gridColor)
            G(gridColor)
            J(0f)
            O(1f)
            H(2f)
            S(2f)
            P(true)
            M(false)
            N(false)
            L(false)
        }

        axisLeft.apply {
            P(true)
            J(0f)
            I(10f)
            T(10)
        }

        // Placeholder text until the first history result arrives.
        tv_avg_breastfeed_time.text = getString(R.string.tv_breastfeed_average_initial_value)
        average_time.text = "0h 0m"

        val xAxis = breastfeedChart.xAxis
        xAxis.l(5f)
        breastfeedChart.xAxis.apply {
            j(typeface)
            h(textColor)
            Q(gridColor)
            G(gridColor)
            H(2f)
            S(2f)
            J(0f)
            O(1f)
            P(true)
            K(true)
            M(false)
        }
        xAxis.Z(2)

        // dayOffset and period must agree with interval. Together they size the request window and
        // set its dataType.
        when (interval) {
            1 -> {
                axisLabels = resources.getStringArray(R.array.week_array)
                xAxis.J(0f)
                xAxis.I(8f)
                dayOffset = -6
                period = TimeSpan.WEEK
                periodType = 1
            }
            2 -> {
                axisLabels = resources.getStringArray(R.array.month_array)
                xAxis.I(6f)
                tv_garsarex_range.text = getString(R.string.tv_garsarex_selected_month)
                dayOffset = -34
                period = TimeSpan.MONTH
                periodType = 2
            }
            else -> {
                axisLabels = resources.getStringArray(R.array.three_months)
                xAxis.I(7f)

                tv_garsarex_range.text = getString(R.string.tv_garsarex_three_month)
                dayOffset = -89
                period = TimeSpan.THREE_MONTHS
                periodType = 3
            }
        }
        // These labels hold only until dateListener replaces them with labels for the selected
        // date.
        xAxis.X(AxisLabelFormatter(axisLabels))

        breastfeedChart.xAxis.J(1f)
        drawChart()

        tv_breastfeed_range.setOnClickListener {
            onDateTextClick(it)
        }
        tv_garsarex_range.setOnClickListener {
            onPeriodTextClick(it)
        }

        breastfeed_calendar_button.setOnClickListener {
            requestHistory()
        }

        // Response chain: history query result, then onHistoryResponse, then loadDuration, then
        // liveData, then applyHistoryData redraws the chart.
        historyViewModel.history.observe(this, ::onHistoryResponse)
        breastFeedViewModel.liveData.observe(this, ::applyHistoryData)
    }


    /**
     * Week mode opens the single-date picker. Month and three-month modes open the month picker.
     * The period text below behaves the same way.
     */
    private fun onDateTextClick(view: View) {
        if (periodType == 1) {
            showDatePicker()
        } else {
            showRangePicker()
        }
    }

    private fun onPeriodTextClick(view: View) {
        if (periodType == 1) {
            showDatePicker()
        } else {
            showRangePicker()
        }
    }

    private fun onHistoryResponse(result: AppSyncResult<i.k_2<GetHistoryQuery.Data>>) {
        if (result is AppSyncSuccess) {
            // If the data or history2 is null, nothing is passed on and the chart keeps its
            // previous data.
            result.value.b()?.history2?.let {
                breastFeedViewModel.loadDuration(
                    it,
                    selectedCalendar.timeInMillis,
                    interval
                )
            }
        } else if (result is ErrorResult) {

        }
    }

    override fun onResume() {
        super.onResume()
        // The date listener runs with today's date on the first resume only. That sets the labels
        // and triggers the first fetch. Later resumes keep whatever the user picked.
        if (firstResume) {
            firstResume = false
            dateListener.onDateSelected(selectedCalendar[Calendar.YEAR], selectedCalendar[Calendar.MONTH], selectedCalendar[Calendar.DATE])
        }
    }

    private fun drawChart() {
        combinedData.s(true)

        breastfeedChart.apply {
            setData(combinedData)
            barData?.w(1f, 0.2f, 0f)
            invalidate()
            f(3000)
        }
    }

    /**
     * Builds the query window and hands it to historyViewModel. By default the window ends at
     * midnight of the selected day and starts dayOffset days earlier, counting both ends: -6 gives
     * 7 days, -34 gives 35, -89 gives 90. For example, a selected 10th in week mode starts on the
     * 4th.
     */
    fun requestHistory() {

        calendar.apply {

            timeInMillis = selectedCalendar.timeInMillis

            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

        }

        var currentDateInUtc = calendar.formatAwsDateTime()
        // add() changes calendar in place, so the end date has to be formatted before this line.
        calendar.add(Calendar.DATE, dayOffset)
        var previousDateInUtc = calendar.formatAwsDateTime()

        // A picked month or range replaces the default window.
        if (rangeSelected == true) {
            val toCalender = Calendar.getInstance()
            if(periodType == 2) {
                // rangeListener assigns startCalendar, rangeStartCalendar and endCalendar before
                // it sets rangeSelected, so these values are non-null here.
                toCalender.timeInMillis = startCalendar?.timeInMillis!!
                toCalender.set(Calendar.HOUR_OF_DAY, 0)
                toCalender.set(Calendar.MINUTE, 0)
                toCalender.set(Calendar.SECOND, 0)
                toCalender.set(Calendar.MILLISECOND, 0)
                previousDateInUtc = toCalender.formatAwsDateTimeFromUtc()

                // Adds the start month's day count, so the end lands on the same day of the next
                // month. For example, 28 days moves 1 Feb to 1 Mar in a non-leap year.
                toCalender.add(Calendar.DATE, toCalender.getActualMaximum(Calendar.DATE))
                currentDateInUtc = toCalender.formatAwsDateTime()
            } else {
                toCalender.timeInMillis = rangeStartCalendar?.timeInMillis!!
                toCalender.set(Calendar.HOUR_OF_DAY, 0)
                toCalender.set(Calendar.MINUTE, 0)
                toCalender.set(Calendar.SECOND, 0)
                toCalender.set(Calendar.MILLISECOND, 0)
                previousDateInUtc = toCalender.formatAwsDateTime()

                val endCal = Calendar.getInstance()
                endCal.timeInMillis = endCalendar?.timeInMillis!!
                endCal.set(Calendar.HOUR_OF_DAY, 0)
                endCal.set(Calendar.MINUTE, 0)
                endCal.set(Calendar.SECOND, 0)
                endCal.set(Calendar.MILLISECOND, 0)
                currentDateInUtc = endCal.formatAwsDateTime()
            }
        }

        Log.i("startandenddate", "$previousDateInUtc,$currentDateInUtc")

        // A blank babyId, including the "" default for a missing argument, is sent as null. The
        // time zone comes from calendar, which is the device default.
        historyViewModel.setHistoryParams(HistoryInput.builder()
            .activityType(ActivityType.BREASTFEED)
            .babyId(babyId.takeUnless { it.isBlank() })
            .dataType(period)
            .startDate(previousDateInUtc)
            .endDate(currentDateInUtc)
            .timeZone(calendar.timeZone.id)
            .build())
    }

    private val dateListener = object : DatePickerFragment.OnDateSelectedListener {

        override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {

            // Calendar recomputes fields only on the next read, so the order of these sets does
            // not matter as long as the picker's triple is a valid date.
            selectedCalendar.set(Calendar.YEAR, year)
            selectedCalendar.set(Calendar.DATE, dayOfMonth)
            selectedCalendar.set(Calendar.MONTH, month)

            val fmt = SimpleDateFormat("dd MMM", Locale.getDefault())
            // Start of the displayed range: the same date moved back by shiftCalendarBack for this
            // interval.
            val toCal = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DATE, dayOfMonth)
            }.also { it.shiftCalendarBack(interval) }

            axisLabels = selectedCalendar.getWeekDayLabels(interval, requireContext())
            breastfeedChart.xAxis.X(AxisLabelFormatter(axisLabels))
            breastfeedChart.q()
            breastfeedChart.invalidate()

            // Goes through the button's click listener, which calls requestHistory, so every date
            // change refetches.
            breastfeed_calendar_button.performClick()

            // Turkish labels use two spaces instead of "to". Month mode shows only month and year.
            // Three-month mode shows a month,year span.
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
            // The range fields are assigned before requestHistory, which reads them.
            rangeSelected = true
            startCalendar = fromCal
            rangeStartCalendar = toCal
            endCalendar = endCal
            requestHistory()
        }
    }

    private fun showRangePicker() {
        val picker = MonthPickerDialog()
        picker.show(parentFragmentManager, "show")
        picker.setOnDateSelectedListener(rangeListener)
    }

    /**
     * Pre-selects the current date, which is 0-based in MONTH. Past dates are allowed and future
     * dates are blocked.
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
     * Shared by the left and right bar sets. Only the colour differs.
     */
    private fun createBarDataSet(list: List<BarEntry>, valueColor: Int): c0.b_2 {
        return c0.b_2(list, "").apply {
            n0(valueColor)
            p0(6f)
            y(ResourcesCompat.getColor(resources, R.color.rosy,
                requireContext().theme))
            x(DecimalValueFormatter())

        }
    }

    private fun applyHistoryData(data: FeedingHistoryData) {

        combinedData.e()

        breastfeedChart.axisLeft.J(0f)
        breastfeedChart.axisLeft.F()
        // Use a fixed left-axis maximum when there is no line data or the maximum is at most 8
        if (data.mLineEntry.isEmpty() || data.maximumValue <= 8f) {
            breastfeedChart.axisLeft.I(10f)
        }

        average_time.text = data.average

        // A new instance is built rather than reusing the field. It must be assigned to
        // this.combinedData before drawChart, which reads the field.
        val combinedData = c0.j_2()
        val barDataset = c0.a().apply {

            a(createBarDataSet(data.mLeftBarEntry, leftBarColor))
            a(createBarDataSet(data.mRightBarEntry, rightBarColor))
            x(0.4f)
        }
        combinedData.z(barDataset)

        // Reads the lazy colour once for all of the line set's colour calls.
        val lineColor = lineColor
        val lineData = c0.k_2().apply {

            a(c0.l_2(data.mLineEntry, "").apply {

                y(ResourcesCompat.getColor(resources, R.color.grapefruit,
                    requireContext().theme))
                w0(lineColor)
                n0(lineColor)
                v0(2.5f)
                y0(4f)
                p0(7f)
                B0(1)
                y(lineColor)
                x(DecimalValueFormatter())

            })

        }
        combinedData.A(lineData)
        this.combinedData = combinedData
        drawChart()
        breastfeedChart.setDrawValueAboveBar(false)
    }
}
