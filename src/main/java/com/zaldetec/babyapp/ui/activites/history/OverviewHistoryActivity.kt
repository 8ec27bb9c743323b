/*
 * Displays a seven-day overview line chart, for a baby when a "baby_id" extra is present and for
 * the user otherwise, with hours 0 to 24 on the y axis and days on the x axis. onCreate sets up
 * the legend, chart and axes, gets two view models and observes their LiveData through
 * OverviewObserver. It then feeds today's date to datePickerListener, which stores it in
 * mCurrentCalendar and clicks the refresh button. The companion's onRefreshClicked turns
 * mCurrentCalendar into a date window and x-axis labels and passes the window to HistoryViewModel.
 * The response handlers pass the returned events, the shared calendar and a color list to
 * OverviewHistoryViewModel.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import app.charts.AxisLabelFormatter
import app.charts.IconAxisRenderer
import app.charts.OverviewClickListener
import app.charts.OverviewObserver
import app.charts.TwoLineLabelRenderer
import app.dashboard.DatePickerFragment
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.graphql.BabyOverviewHistoryQuery as GetBabyOverviewHistoryQuery
import app.graphql.GetUserOverviewHistoryQuery
import app.history.HistoryViewModel
import app.history.OverviewHistoryViewModel
import app.util.AppUtils.formatAwsDateTime
import app.util.getLanguageCode
import app.util.AppUtils.hideView
import app.util.AppUtils.makeInvisible
import app.util.AppUtils.showView
import com.apollographql.apollo.api.Response
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OverviewHistoryActivity : BaseActivity() {

    private lateinit var mOverviewHistoryViewModel: OverviewHistoryViewModel
    private lateinit var mHistoryViewModel: HistoryViewModel


    /**
     * Empty when the extra is missing, and that empty value selects user mode for the legend and
     * the query parameters.
     */
    private val mBabyId by lazy { intent?.extras?.getString("baby_id") ?: "" }
    /**
     * Holds the selected day that date selection, refresh and both response handlers share. It is
     * created with the current time on first access and later changed in place, never replaced.
     */
    private val mCurrentCalendar: Calendar by lazy {
        {
            Calendar.getInstance()
        }()
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Reads babyEvents3 through an unchecked cast of result.value to an Apollo Response. When
         * the data or the field is null, or the result is an ErrorResult, nothing happens and the
         * chart keeps its previous contents. Otherwise the events go to processBabyData with
         * colorsB.
         */
        fun handleBabyOverviewResponse(
            activity: OverviewHistoryActivity,
            result: AppSyncResult
        ) {
            when (result) {
                is AppSyncSuccess -> {
                    val babyEvents =
                        (result.value as Response<GetBabyOverviewHistoryQuery.Data>).data()?.babyEvents3
                    if (babyEvents != null) {
                        activity.mOverviewHistoryViewModel.processBabyData(
                            babyEvents,
                            activity.mCurrentCalendar, activity.colorsB
                        )
                    }
                }
                is ErrorResult -> {
                }
            }
        }

        /**
         * User counterpart of the baby handler: it reads userEvents2 and passes it with colorsA to
         * processUserData, and it does nothing on null data or ErrorResult.
         */
        fun handleOverviewResponse(
            activity: OverviewHistoryActivity,
            result: AppSyncResult
        ) {
            when (result) {
                is AppSyncSuccess -> {
                    val userEvents =
                        (result.value as Response<GetUserOverviewHistoryQuery.Data>).data()?.userEvents2
                    if (userEvents != null) {
                        activity.mOverviewHistoryViewModel.processUserData(
                            userEvents,
                            activity.mCurrentCalendar, activity.colorsA
                        )
                    }

                }
                is ErrorResult -> {
                }
            }
        }

        fun onRefreshClicked(activity: OverviewHistoryActivity, view: View?) {

            if (activity.isNetworkAvailable()) {

                activity.findViewById<Group>(R.id.noInternetG)
                    .let { hideView(it) }
                activity.findViewById<Group>(R.id.graphsG)
                    .let { showView(it) }

                // show the current date
                activity.findViewById<TextView>(R.id.overviewHistoryDate)
                    .text = SimpleDateFormat(
                    "dd MMM, yyyy", Locale.getDefault()
                ).format(
                    activity.mCurrentCalendar.time
                )

                // Works on a fresh Calendar so that mCurrentCalendar keeps its time of day, and
                // the hour, minute and second resets below apply only to this copy.
                val cal = Calendar.getInstance().apply {
                    timeInMillis = activity.mCurrentCalendar.timeInMillis
                }
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                // go to tomorrow date 00:00:00
                cal.add(Calendar.DATE, 1)

                // Worked example: a selection of 10 March 14:30 becomes 10 March 00:00:00 and then
                // 11 March 00:00:00 here, so startRange is the later bound. Subtracting seven days
                // then gives 4 March 00:00:00 for endRange.
                val startRange = formatAwsDateTime(cal)
                cal.add(Calendar.DATE, -7)

                val endRange = formatAwsDateTime(cal)

                // step back one day so the loop starts at the first day of the range
                val rangeDates = mutableListOf<String>()
                // Continuing the example, cal moves to 3 March and the loop advances one day
                // before each label, giving labels for 4 through 10 March. Each label is the
                // upper-cased short weekday, a newline and the day of the month.
                cal.add(Calendar.DATE, -1)
                (1..7).forEach {
                    cal.add(Calendar.DATE, 1)
                    rangeDates.add(
                        "${SimpleDateFormat(
                            "EE", Locale.getDefault()
                        ).format(cal.time).toUpperCase(Locale.getDefault())}" +
                                " \n ${cal.get(Calendar.DATE)}"
                    )
                }
                // These seven labels match the x-axis range of 1 to 7 set in onCreate.
                activity.graphDates = rangeDates.toTypedArray()

                activity.findViewById<LineChart>(R.id.overviewChart)
                    .xAxis.valueFormatter = AxisLabelFormatter(activity.graphDates)

                // startDate receives the later bound (midnight after the selected day) and endDate
                // receives the earlier one.
                val (start, end) = Pair(startRange, endRange)

                // A non-empty baby id sends baby parameters that include the id, and otherwise
                // only the date pair is set for the user query.
                if (activity.mBabyId.isNotEmpty()){
                    activity.mHistoryViewModel.setBabyParams(
                        mapOf(
                            "babyId" to activity.mBabyId,
                            "startDate" to start, "endDate" to end
                        )
                    )
                }
                else{
                    activity.mHistoryViewModel.setUserParams(
                            mapOf( "startDate" to start,
                                "endDate" to end)
                            )

                }

            } else {
                activity.findViewById<Group>(R.id.noInternetG)
                    .let { showView(it) }
                activity.findViewById<Group>(R.id.graphsG)
                    .let { makeInvisible(it) }
            }
        }

        /**
         * Seeds the picker from the displayed date text and falls back to now when that text is
         * empty.
         */
        fun onCalendarClicked(activity: OverviewHistoryActivity, view: View?){
            // convert date to calendar
            val dateText = activity.findViewById<TextView>(R.id.overviewHistoryDate)
                .text.toString()
            val cal = if (dateText.isEmpty()) {
                Calendar.getInstance()
            } else {
                val parser = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                // The return value is discarded because parse also fills the parser's own
                // calendar, which is read next. Text that does not match the pattern throws
                // ParseException. The month passed to the picker is zero-based, as Calendar stores
                // it.
                parser.parse(dateText)
                parser.calendar
            }
            // launch date picker fragment
            val datePicker: DatePickerFragment = DatePickerFragment.newInstance(
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.YEAR)
            )
            // On a pick, this listener updates mCurrentCalendar and clicks the refresh button.
            datePicker.setOnDateSelectedListener(activity.datePickerListener)
            datePicker.show(activity.supportFragmentManager, "calendar_OverviewGraphMom")

        }
    }

    private val typeface by lazy {
        ResourcesCompat.getFont(this, R.font.opensans_regular)
    }

    /**
     * colorsA goes with user events to processUserData, and colorsB, with five entries, goes with
     * baby events to processBabyData.
     */
    private val colorsA by lazy {
        arrayListOf(
            getColor(R.color.clr_tab_two_main),
            getColor(R.color.clr_tab_four_main),
            getColor(R.color.clr_tab_one_main),
            getColor(R.color.clr_tab_five_main)
        )
    }

    private val colorsB by lazy {
        arrayListOf(
            getColor(R.color.clr_tab_four_main),
            getColor(R.color.clr_tab_three_main),
            getColor(R.color.clr_tab_two_main),
            getColor(R.color.colorAccent),
            getColor(R.color.clr_tab_five_main)
        )

    }


    /**
     * graphDates is replaced on every refresh, and graphTimes is loaded once in onCreate as the
     * y-axis labels.
     */
    private var graphDates = arrayOf<String>()
    private var graphTimes = arrayOf<String>()

    /**
     * A single LineData instance is attached to the chart in onCreate.
     */
    private val chartData = LineData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_overview_history)
        mHistoryViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        mOverviewHistoryViewModel = ViewModelProviders.of(this).get(OverviewHistoryViewModel::class.java)

        hideView(findViewById<AppCompatImageView>(R.id.toolHistoryIcon))
        findViewById<TextView>(R.id.appToolTitle)
            .text = intent?.extras?.getString("title") ?: getString(R.string.activity_title_overview)

        findViewById<AppCompatImageView>(R.id.appToolBackArrow)
            .setOnClickListener(OverviewClickListener(this, 0))

        hideView(findViewById<AppCompatImageView>(R.id.historySettingsTool))


        // In baby mode the two legend slots are reassigned: the slot named for mom shows the baby
        // label, the other slot shows the user's own label, and the baby group is shown.
        if (mBabyId.isNotEmpty()) {
            findViewById<View>(R.id.overviewHistoryLegendMomView)
                .setBackgroundColor(getColor(R.color.clr_tab_three_main))
            findViewById<TextView>(R.id.overviewHistoryLegendMomText)
                .text = getString(R.string.overiew_legend_baby)

            findViewById<View>(R.id.overviewHistoryLegendBabyView)
                .setBackgroundColor(getColor(R.color.clr_tab_two_main))
            findViewById<TextView>(R.id.overviewHistoryLegendBabyText)
                .text = getString(R.string.overiew_legend_me)

            showView(findViewById<Group>(R.id.babyGroup))

            // Only in baby mode, Dutch and Turkish shrink these four texts to 10sp.
            if ((getLanguageCode() == "nl") || (getLanguageCode() == "tr")) {
                findViewById<TextView>(R.id.overviewHistoryLegendMomText)
                    .textSize = 10f

                findViewById<TextView>(R.id.overviewHistoryLegendBabyText)
                    .textSize = 10f
                findViewById<TextView>(R.id.overviewHistoryComments)
                    .textSize = 10f
                findViewById<TextView>(R.id.overviewHistoryCommentsBaby)
                    .textSize = 10f
            }

        } else {
            findViewById<View>(R.id.overviewHistoryLegendMomView)
                .setBackgroundColor(getColor(R.color.clr_tab_two_main))
            findViewById<TextView>(R.id.overviewHistoryLegendMomText)
                .text = getString(R.string.baby_tracker_your_tracker_legend_mom_txt)

            findViewById<View>(R.id.overviewHistoryLegendBabyView)
                .setBackgroundColor(getColor(R.color.clr_tab_one_main))
            findViewById<TextView>(R.id.overviewHistoryLegendBabyText)
                .text = getString(R.string.mom_tracker_legend_baby_txt)

            hideView(findViewById<Group>(R.id.babyGroup))
        }



        findViewById<TextView>(R.id.overviewHistoryDate)
            .setOnClickListener(OverviewClickListener(this, 1))

        findViewById<MaterialButton>(R.id.overviewHistoryButton)
            .setOnClickListener(OverviewClickListener(this, 2))

        findViewById<LineChart>(R.id.overviewChart).legend.isEnabled = false
        findViewById<LineChart>(R.id.overviewChart).description.isEnabled = false
        findViewById<LineChart>(R.id.overviewChart).setTouchEnabled(false)

        findViewById<LineChart>(R.id.overviewChart).extraTopOffset = 20f
        findViewById<LineChart>(R.id.overviewChart).extraLeftOffset = -80f
        findViewById<LineChart>(R.id.overviewChart).extraRightOffset = 50f

        val dep: YAxis.AxisDependency = YAxis.AxisDependency.LEFT

        // Both custom renderers share the left-axis transformer chosen by dep.
        findViewById<LineChart>(R.id.overviewChart).setXAxisRenderer(
            TwoLineLabelRenderer(
                findViewById<LineChart>(R.id.overviewChart).viewPortHandler,
                findViewById<LineChart>(R.id.overviewChart).xAxis,
                findViewById<LineChart>(R.id.overviewChart).getTransformer(dep)
            )
        )

        findViewById<LineChart>(R.id.overviewChart).setRendererLeftYAxis(
            IconAxisRenderer(
                findViewById<LineChart>(R.id.overviewChart).viewPortHandler,
                findViewById<LineChart>(R.id.overviewChart).axisLeft,
                findViewById<LineChart>(R.id.overviewChart).getTransformer(dep), this
            )
        )

        val xAxis = findViewById<LineChart>(R.id.overviewChart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // The x axis runs from 1 to 7 in steps of 1, one position per day label built in
        // onRefreshClicked.
        xAxis.axisMinimum = 1f
        xAxis.axisMaximum = 7f

        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setDrawAxisLine(false)
        xAxis.xOffset = 30f
        xAxis.yOffset = 30f
        xAxis.typeface = typeface
        xAxis.textColor = getColor(R.color.clr_text_secondary)

        // dashed grid lines
        xAxis.setGridDashedLine(DashPathEffect(floatArrayOf(20f, 20f), 20f))

        graphTimes = resources.getStringArray(R.array.overview_graph_times)
        val leftAxis: YAxis = findViewById<LineChart>(R.id.overviewChart).axisLeft
        val rightAxis: AxisBase =
            findViewById<LineChart>(R.id.overviewChart).axisRight // remove axis
        leftAxis.textColor = getColor(R.color.clr_text_secondary)

        // set y frequency
        leftAxis.typeface = typeface
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawLabels(true)
        // A range of 0 to 24 with five forced labels puts ticks evenly at 0, 6, 12, 18 and 24,
        // which graphTimes turns into text.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 24f
        leftAxis.granularity = 6f
        leftAxis.isGranularityEnabled = true
        leftAxis.setLabelCount(5, true)

        leftAxis.setDrawTopYLabelEntry(true)
        leftAxis.xOffset = 90f
        leftAxis.valueFormatter = AxisLabelFormatter(graphTimes)
        // The right axis stays but draws no labels, grid or line.
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawAxisLine(false)
        findViewById<LineChart>(R.id.overviewChart).data = chartData

        // Each stream gets an OverviewObserver with its own code: 0 for chart data, 1 for baby
        // history and 2 for user history.
        mOverviewHistoryViewModel.chartLiveData
            .observe(this, OverviewObserver(this, 0))
        mHistoryViewModel.userHistory
            .observe(this, OverviewObserver(this, 2))
        mHistoryViewModel.babyHistory

            .observe(this, OverviewObserver(this, 1))

        // Calls the listener directly with the current date so that the first load needs no user
        // input. datePickerListener is already set here because property initializers run during
        // construction, before onCreate.
        datePickerListener.onDateSelected(
            mCurrentCalendar.get(Calendar.YEAR),
            mCurrentCalendar.get(Calendar.MONTH),
            mCurrentCalendar.get(Calendar.DAY_OF_MONTH)
        )

    }

    /**
     * Writes the picked day, the zero-based month and the year into mCurrentCalendar, keeping its
     * time of day, then clicks the refresh button to run that button's click listener.
     */
    private val datePickerListener: DatePickerFragment.OnDateSelectedListener =
        object : DatePickerFragment.OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
                mCurrentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                mCurrentCalendar.set(Calendar.MONTH, month)
                mCurrentCalendar.set(Calendar.YEAR, year)

                // Show date
                findViewById<MaterialButton>(R.id.overviewHistoryButton)
                    .performClick()
            }
        }
}
