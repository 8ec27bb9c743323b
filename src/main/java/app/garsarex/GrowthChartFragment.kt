/*
 * Draws a baby's height, weight or head measurements as a filled MPAndroidChart line over five
 * reference percentile curves. It uses either a Fenton chart in gestation weeks or a normal chart
 * spanning 0 to 24 on the x axis. On first resume the refresh button is clicked in code.
 * refreshChart then sends a BabyDateRequest to HistoryViewModel, picks the chart type from the gap
 * between the expected and actual dates, and loads reference curves. handleHistoryResponse passes
 * server history to GrowthChartViewModel, and whatever its getGrowthHistory emits is added by
 * showHistoryData. The fields chartData, chartType and max carry state between these steps, and
 * the date helpers share one Calendar.
 */
package app.garsarex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders

import app.graphql.GetGrowthHistoryQuery
import com.apollographql.apollo.api.Response
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.GrowthHistoryData

import app.dashboard.BaseTrackerFragment
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.dialog.BalloonPopup
import app.history.GrowthChartViewModel
import app.history.HistoryViewModel
import app.model.BabyDateRequest
import app.model.ChartType
import app.util.PaletteFactory
import app.util.errorFragment
import app.util.AppUtils.formatAwsDateTime
import app.util.getActualDate
import app.util.getExpectedDate
import app.util.AppUtils.hide
import app.util.AppUtils.makeInvisible
import app.util.AppUtils.show

import java.util.Calendar

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Hosts one growth chart, picked by the "fragment" argument: 1 height, 2 weight, anything else
 * head, going by the titles set in onActivityCreated.
 */
class GrowthChartFragment: BaseTrackerFragment() {
    private lateinit var mHistoryViewModel: HistoryViewModel
    private lateinit var mGrowthHistoryViewModel : GrowthChartViewModel
    /**
     * Data set on the chart; reference curves replace it, and history series are added to whatever
     * instance is current.
     */
    private var chartData: LineData? = null
    /**
     * Last maximum passed to configureAxis; showHistoryData compares incoming data against it.
     */
    private var max = 0f
    /**
     * True until the first onResume has triggered a refresh, so later resumes don't refetch on
     * their own.
     */
    private var fetchClicked = true
    /**
     * Set locally by refreshChart, then overwritten by the chart type in the server response; it
     * selects legend labels, info text and axis handling.
     */
    private var chartType: ChartType = ChartType.NORMAL_CHART
    private val infoDialogUrl = "https://www.merckmanuals.com/professional/pediatrics/perinatal-problems/growth-parameters-in-neonates"
    private val infoDialogUrlCDC = "https://www.cdc.gov/growthcharts/who_charts.htm"
    /**
     * Chart kind from the arguments, defaulting to 1 when absent.
     */
    private val fragment by lazy { arguments?.getInt("fragment") ?: 1 }
    private val gridColor by lazy { ResourcesCompat.getColor(resources, R.color.light_grey_A6A6A6, requireContext().theme) }
    /**
     * Five colors in a fixed order (grey30, red, grey50, redLight, grey70), built by nested lets;
     * index i colors the i-th legend entry, and the same list is handed to PaletteFactory for the
     * curves.
     */
    private val lineColors by lazy { ResourcesCompat.getColor(resources,R.color.grey_30 , requireContext().theme).let { grey30 ->
        ResourcesCompat.getColor(resources, R.color.red_A20101, requireContext().theme).let { red ->
        ResourcesCompat.getColor(resources, R.color.grey_50, requireContext().theme).let { grey50 ->
        ResourcesCompat.getColor(resources, R.color.red_E12A2A, requireContext().theme).let { redLight ->
            ResourcesCompat.getColor(resources, R.color.grey_70, requireContext().theme).
            let { grey70 -> listOf(grey30, red, grey50, redLight, grey70)
        }}}}}
    }
    private val typeface by lazy { ResourcesCompat.getFont(requireContext(), R.font.relayprolight)}
    private val textColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.black_000000,
            requireContext().theme
        )
    }
    /**
     * Single Calendar mutated by both parseDateToMillis and formatDate, so those two calls must
     * not be interleaved with other uses of it.
     */
    private val mCalender = Calendar.getInstance()
    private val axisFormatter = WholeNumberAxisFormatter()
    /**
     * Truncates toward zero, so an x value of 12.7 is labelled "12".
     */
    class WholeNumberAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String = value.toInt().toString()
    }
    companion object {
        /**
         * The bundle supplies "fragment", "baby_id" and "baby_gender", read later through
         * arguments.
         */
        fun newInstance(receivedBundle: Bundle?) = GrowthChartFragment().apply { arguments = receivedBundle }
    }
    /**
     * Start and end are character offsets into the SpannableString; the span is exclusive at both
     * ends, so text inserted at either edge is not linked.
     */
    private fun addLink(ss: SpannableString, url: String, start: Int, end: Int) {
        val clickableSpan = object : ClickableSpan() {
            // Opens the URL with an ACTION_VIEW intent, so the device's browser or another
            // matching app handles it.
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                requireContext().startActivity(intent)
            }
            // Recolors the linked range and drops the underline that ClickableSpan would draw by
            // default.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_50AFFF)
                ds.isUnderlineText = false
            }
        }
        ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    private fun updateLegend() {
        val lineColors = lineColors
        val legendEntries: List<LegendEntry> = if(chartType == ChartType.FENTON_CHART) {
            arrayListOf(
                LegendEntry("3%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[0]),
                LegendEntry("10%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[1]),
                LegendEntry("50%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[2]),
                LegendEntry("90%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[3]),
                LegendEntry("97%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[4])
            )
        } else {
            arrayListOf(
                LegendEntry("2%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[0]),
                LegendEntry("5%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[1]),
                LegendEntry("50%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[2]),
                LegendEntry("95%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[3]),
                LegendEntry("98%", Legend.LegendForm.DEFAULT, 10f, 2f, null, lineColors[4])
            )
        }
        val chart = requireView().findViewById<LineChart>(R.id.growthHistoryLC)
        val chartLegend = chart.legend
        val typeface = typeface
        val textColor = textColor
        chartLegend.setCustom(legendEntries)
        chartLegend.yOffset = 15f
        chartLegend.xOffset = -20f
        chartLegend.typeface = typeface
        chartLegend.textSize = 14f
        chartLegend.textColor = textColor
        chartLegend.formToTextSpace = 5f
        chartLegend.formLineWidth = 18f
        chartLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        chartLegend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        chartLegend.orientation = Legend.LegendOrientation.HORIZONTAL
        // The later xOffset of 0 overrides the -20 set above, and the extra top offset leaves room
        // for the legend drawn at the top.
        chart.legend.isEnabled = true
        chart.legend.xOffset = 0f
        chart.extraTopOffset = 10f
        chart.invalidate()
    }
    /**
     * Does nothing when offline, matching the disabled, half-transparent info icon that
     * refreshChart leaves in that state.
     */
    private fun showInfoDialog() {
        if (isNetworkAvailable()) {
            val growthInfoIcon = requireView().findViewById<AppCompatImageView>(R.id.growthInfoIv)
            val balloon = BalloonPopup.Builder(requireActivity()).apply {
                setAnchorView(growthInfoIcon)
                setDismissOnTouch(true)
                setArrowEnabled(false)
                setFocusable(false)
                setLayout(R.layout.info_dialog)
            }.build()
            val infoIcon = balloon.findViewById<TextView>(R.id.title)
            val tvOverviewView = balloon.findViewById<TextView>(R.id.info_dialog_ask_expert)
            val ivUpcomingReminder = balloon.findViewById<ImageView>(R.id.info_dialog_upcoming)
            hide(tvOverviewView)
            hide(ivUpcomingReminder)
            // The link ranges are fixed character offsets into each language's translated string.
            // Editing a translation means updating its offsets here, or the link lands on the
            // wrong characters.
            val ss: SpannableString
            // The normal chart text carries one link, the Fenton text two, one for each URL.
            if(chartType == ChartType.NORMAL_CHART) {
                ss = SpannableString(getString(R.string.growth_info_text_normal))
                when(getString(R.string.current_lang_code)) {
                    "fr" -> {
                        addLink(ss, infoDialogUrlCDC, 37, 40)
                    }
                    "es" -> {
                        addLink(ss, infoDialogUrlCDC, 45, 48)
                    }
                    else -> {
                        addLink(ss, infoDialogUrlCDC, 0, 3)
                    }
                }
            } else {
                ss = SpannableString(getString(R.string.growth_info_text_fenton))

                when(getString(R.string.current_lang_code)) {
                    "es" -> {
                        addLink(ss, infoDialogUrl, 38, 44)
                        addLink(ss, infoDialogUrlCDC, 99, 102)

                    }
                    "zh" -> {
                        addLink(ss, infoDialogUrl, 0, 6)
                        addLink(ss, infoDialogUrlCDC, 15, 18)

                    }
                    "nl" -> {
                        addLink(ss, infoDialogUrl, 0, 6)
                        addLink(ss, infoDialogUrlCDC, 43, 46)

                    }
                    "tr" -> {
                        addLink(ss, infoDialogUrl, 0, 6)
                        addLink(ss, infoDialogUrlCDC, 40, 43)

                    }
                    "en" -> {
                        addLink(ss, infoDialogUrl, 0, 6)
                        addLink(ss, infoDialogUrlCDC, 41, 44)
                    }
                    else -> {
                        addLink(ss, infoDialogUrl, 24, 30)
                        addLink(ss, infoDialogUrlCDC, 90, 93)
                    }
                }
            }

            infoIcon.setText(ss, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
            // render but don't respond.
            infoIcon.movementMethod = LinkMovementMethod.getInstance()
            // Also turns any plain web addresses already present in the text into links.
            Linkify.addLinks(infoIcon, Linkify.WEB_URLS)
            val text = getString(R.string.growth_info_text_fenton)
            balloon.show()
        }
    }
    /**
     * Online, it restores the chart views and builds the growth request. It then chooses the chart
     * type from how many weeks the expected date falls after the actual date. Offline, it shows
     * the no-internet group and disables the info icon.
     */
    private fun refreshChart() {
        if(isNetworkAvailable()) {
            show(requireView().findViewById<Group>(R.id.graphsG))
            hide(requireView().findViewById<Group>(R.id.noInternetG))
            requireView().findViewById<AppCompatImageView>(R.id.growthInfoIv).isEnabled = true
            requireView().findViewById<AppCompatImageView>(R.id.growthInfoIv).alpha = 1.0f
            // An absent baby id becomes an empty string and is still sent in the request.
            val babyId = arguments?.getString("baby_id") ?: ""
            val dueDate = getExpectedDate(babyId)
            val udd = getActualDate(babyId)
            val offset = Calendar.getInstance().timeZone
            val growthInput = BabyDateRequest
                .builder()
                .setActualDate(formatDate(udd))
                .setExpectedDate(formatDate(dueDate))
                .setBabyId(babyId)
                .setTimeZone(offset.id)
                .build()
            // Server responses arriving on HistoryViewModel.growthHistory reach
            // handleHistoryResponse through the observer set in onActivityCreated.
            mHistoryViewModel.setGrowthParams(growthInput)
            try {
                val uddMillis = parseDateToMillis(udd)
                // Milliseconds per week as a Float, so the difference becomes fractional weeks;
                // both dates are midnight local time, and roundToInt absorbs a daylight-saving
                // hour.
                val total = (parseDateToMillis(dueDate) - uddMillis) / (7 * 24 * 60 * 60 * 1000f)
                val noOfWeeks = total.roundToInt()
                // Example: an expected date 10 weeks after the actual date gives noOfWeeks 10 and
                // base 30. Fenton is then used while the age is at most 20 weeks, which keeps the
                // age within the 50-week axis end. Gaps under 4 or over 39 weeks always use the
                // normal chart.
                if (noOfWeeks in 4..39) {
                    val today = System.currentTimeMillis()
                    val age = (today - uddMillis) / (7 * 24 * 60 * 60 * 1000f)
                    val ageWeeks = age.roundToInt()
                    val base = 40 - noOfWeeks
                    if (ageWeeks <= 50 - base) {
                        chartType = ChartType.FENTON_CHART
                        // setupFentonAxis already calls applyChartData, so the reference curves
                        // are applied again here with the same arguments.
                        setupFentonAxis(noOfWeeks)
                        applyChartData()
                    } else{
                        chartType = ChartType.NORMAL_CHART
                        applyChartDataWithZoom()
                    }
                } else {
                    chartType = ChartType.NORMAL_CHART
                    applyChartDataWithZoom()
                }
                errorFragment("noOfWeeks $noOfWeeks")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            show(requireView().findViewById<Group>(R.id.noInternetG))
            makeInvisible(requireView().findViewById<Group>(R.id.graphsG))
            requireView().findViewById<AppCompatImageView>(R.id.growthInfoIv).isEnabled = false
            // makeInvisible keeps the chart's layout space while hidden, unlike hide used for the
            // no-internet group.
            requireView().findViewById<AppCompatImageView>(R.id.growthInfoIv).alpha = 0.5f
        }
    }
    /**
     * For a blank string it formats whatever time mCalender last held, which is creation time or
     * the last parsed date.
     */
    private fun formatDate(dateStr: String): String {
        if (!dateStr.isBlank()) mCalender.apply { timeInMillis = parseDateToMillis(dateStr) }
        return formatAwsDateTime(mCalender)
    }
    // Expects "yyyy-MM-dd" with an optional trailing "Z"; falls back to the current time
    private fun parseDateToMillis(dateStr: String): Long {
        // Resetting to now first means any field left unset by a failed parse comes from the
        // current time.
        mCalender.timeInMillis = System.currentTimeMillis()
        return try {
            val parts = dateStr.removeSuffix("Z").split("-")
            mCalender.apply {
                set(Calendar.YEAR, parts[0].toInt())
                set(Calendar.MONTH, parts[1].toInt() - 1)
                set(Calendar.DAY_OF_MONTH, parts[2].toInt())
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        } catch (e: Exception) { System.currentTimeMillis() }
    }

    /**
     * Adds the history as a filled, circle-free series with a nearly transparent fill (alpha 1 of
     * 255) on top of the reference curves already in chartData.
     */
    private fun showHistoryData(
        droppedData: GrowthHistoryData
    ){
        val listSet = LineDataSet(droppedData.entries, "").apply {
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(true)
            color = requireContext().getColor(R.color.yellow_FFEBBC)
            setCircleColor(requireContext().getColor(R.color.yellow_FFEBBC))
            fillAlpha = 1
        }
        chartData?.addDataSet(listSet)
        // On Fenton charts the fixed y maximum from configureAxis is released to auto-scaling when
        // the data exceeds it. Example: a weight of 8.2 against a max of 7 frees the axes. Normal
        // charts keep their fixed range.
        if (chartType == ChartType.FENTON_CHART && droppedData.maxValue > max)
            requireView().findViewById<LineChart>(R.id.growthHistoryLC).axisLeft.resetAxisMaximum().also { requireView().findViewById<LineChart>(R.id.growthHistoryLC).axisRight.resetAxisMaximum() }
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).invalidate()
    }

    /**
     * Only a successful result changes the chart; ErrorResult and any other value leave it as it
     * is.
     */
    private fun handleHistoryResponse(queryResult: AppSyncResult?) {
        when (queryResult) {
            is AppSyncSuccess -> {
                val result: Response<GetGrowthHistoryQuery.Data> =
                    queryResult.value as Response<GetGrowthHistoryQuery.Data>
                val history = result.data()?.getGrowthHistory2
                history?.let { data ->
                    val entries = data.growthHistory
                    val type = data.chartType
                    val fragment = fragment
                    val noOfWeeks = data.chartDifference ?: 1
                    mGrowthHistoryViewModel.populateChart(entries, type, fragment)
                    // A missing chart type falls back to the normal chart.
                    chartType = data.chartType ?: ChartType.NORMAL_CHART
                    if (data.chartType == ChartType.FENTON_CHART) {
                        chartData?.notifyDataChanged()
                        // A missing chartDifference becomes 0, giving an x axis from 40 to 50
                        // weeks.
                        setupFentonAxis(data.chartDifference ?: 0)
                    } else {
                        chartData?.notifyDataChanged()
                        applyChartDataWithZoom()
                    }
                }
            }
            is ErrorResult -> {

            }

            else -> {}
        }
    }

    /**
     * Both y axes get the same bounds and styling in every call, so max ends up as the shared
     * maximum.
     */
    private fun configureAxis(axis: YAxis, minValue: Float, maxValue: Float) {
        axis.apply {
            axisMinimum = minValue
            axisMaximum = maxValue
            typeface = this@GrowthChartFragment.typeface
            axisLineWidth = 2.0f
            gridLineWidth = 2.0f
            textColor = this@GrowthChartFragment.textColor
            gridColor = this@GrowthChartFragment.gridColor
            axisLineColor = this@GrowthChartFragment.gridColor
        }
        max = maxValue
    }
    /**
     * Loads the Fenton reference curves for the gender and chart kind. Any gender other than
     * "girl", including a missing one, uses the boy data. Any fragment other than 2 or 3 uses
     * height.
     */
    private fun applyChartData() {
        val gender = arguments
        chartData = requireView().findViewById<LineChart>(R.id.growthHistoryLC).run {
            if (gender?.getString("baby_gender", "na") == "girl") {
                when (fragment) {
                    2 -> {
                        configureAxis(axisLeft, 0f, 7f)
                        configureAxis(axisRight, 0f, 7f)
                        PaletteFactory.girlWeightFentonData(lineColors)
                    }
                    3 -> {
                        configureAxis(axisLeft, 10f, 50f)
                        configureAxis(axisRight, 10f, 50f)
                        PaletteFactory.girlHeadFentonData(lineColors)
                    }
                    else -> {
                        configureAxis(axisLeft, 20f, 60f)
                        configureAxis(axisRight, 20f, 60f)
                        PaletteFactory.girlHeightFentonData(lineColors)
                    }
                }
            } else when (fragment) {
                2 -> {
                    configureAxis(axisLeft, 0f, 8f)
                    configureAxis(axisRight, 0f, 8f)
                    PaletteFactory.boyWeightFentonData(lineColors)
                }
                3 -> {
                    configureAxis(axisLeft, 10f, 50f)
                    configureAxis(axisRight, 10f, 50f)
                    PaletteFactory.boyHeadFentonData(lineColors)
                }
                else -> {
                    configureAxis(axisLeft, 20f, 60f)
                    configureAxis(axisRight, 20f, 60f)
                    PaletteFactory.boyHeightFentonData(lineColors)
                }
            }
        }
        // The legend is updated after the data is set, so the custom entries apply to the chart
        // with the new curves.
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).data = chartData
        updateLegend()
    }

    /**
     * Loads the normal reference curves, fixes the x range to 0 to 24, and shows the "last 24
     * months" label anchored to the container bottom. It also hides the Fenton week labels and
     * starts zoomed in.
     */
    private fun applyChartDataWithZoom() {
        val gender = arguments
        chartData = requireView().findViewById<LineChart>(R.id.growthHistoryLC).run {
            if (gender?.getString("baby_gender", "na") == "girl") {
                when (fragment) {
                    1 -> {
                        configureAxis(axisRight, 20f, 100f)
                        configureAxis(axisLeft, 20f, 100f)
                        PaletteFactory.girlHeightData(lineColors)
                    }
                    2 -> {
                        configureAxis(axisRight, 0f, 16f)
                        configureAxis(axisLeft, 0f, 16f)
                        PaletteFactory.girlWeightData(lineColors)
                    }
                    3 ->{
                        configureAxis(axisRight, 10f, 60f)
                        configureAxis(axisLeft, 10f, 60f)
                        PaletteFactory.girlHeadData(lineColors)
                    }
                    else -> PaletteFactory.girlHeightData(lineColors)
                }
            } else when (fragment) {
                1 -> {
                    configureAxis(axisRight, 20f, 100f)
                    configureAxis(axisLeft, 20f, 100f)
                    PaletteFactory.boyHeightData(lineColors)
                }
                2 -> {
                    configureAxis(axisRight, 0f, 16f)
                    configureAxis(axisLeft, 0f, 16f)
                    PaletteFactory.boyWeightData(lineColors)
                }
                3 -> {
                    configureAxis(axisRight, 10f, 60f)
                    configureAxis(axisLeft, 10f, 60f)
                    PaletteFactory.boyHeadData(lineColors)
                }
                else -> PaletteFactory.boyHeightData(lineColors)
            }
        }
        updateLegend()
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).data = chartData
        val chart = requireView().findViewById<LineChart>(R.id.growthHistoryLC)
        chart.xAxis.axisMinimum = 0f
        chart.xAxis.axisMaximum = 24f
        requireView().findViewById<AppCompatTextView>(R.id.date_label).text = getString(R.string.last_24_months)
        // Clones the current constraints and pins the date label to the container bottom, undoing
        // the guideline anchor that setupFentonAxis applies.
        ConstraintSet().apply {
            clone(requireView().findViewById<ConstraintLayout>(R.id.container))
            connect(R.id.date_label, ConstraintSet.BOTTOM,
                requireView().findViewById<ConstraintLayout>(R.id.container).id, ConstraintSet.BOTTOM)
        }.applyTo(requireView().findViewById<ConstraintLayout>(R.id.container))
        hide(requireView().findViewById<Group>(R.id.fentonViews))
        // Requires at least 4x zoom on both axes, so only part of the 0 to 24 range is visible at
        // once.
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).setScaleMinima(4f, 4f)
    }

    /**
     * The view exists by this point, because onCreateView inflated it first. Listeners and
     * observers registered here are in place before the first onResume clicks refresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mHistoryViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        mGrowthHistoryViewModel = ViewModelProviders.of(this).get(GrowthChartViewModel::class.java)
        // An empty LineData is created before the observers start, so showHistoryData always has
        // something to add to.
        chartData = LineData()
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).apply {
            setTouchEnabled(true)
            description.isEnabled = false
            legend.isEnabled = false
            // Grid and axis lines are turned off for the x axis, and a granularity of 1 keeps
            // labels at whole steps.
            xAxis.apply {
                typeface = this@GrowthChartFragment.typeface
                textColor = this@GrowthChartFragment.textColor
                axisLineColor = this@GrowthChartFragment.gridColor
                gridColor = this@GrowthChartFragment.gridColor
                gridLineWidth = 2.0f
                axisLineWidth = 2.0f
                axisMinimum = 0f
                granularity = 1f
                isGranularityEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
            }
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = axisFormatter
                axisMinimum = 0f
                axisMaximum = 24f
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.date_label).text = getString(R.string.last_24_months)
        when(fragment){
            1 -> {
                requireView().findViewById<AppCompatTextView>(R.id.growth_title).text =   getString(R.string.height_chart)
                requireView().findViewById<AppCompatTextView>(R.id.growth_info_txt).text =   getString(
                    R.string.height_desc, getString(R.string.months))
            }
            2 -> {
                requireView().findViewById<AppCompatTextView>(R.id.growth_title).text =   getString(R.string.weight_chart)
                requireView().findViewById<AppCompatTextView>(R.id.growth_info_txt).text =   getString(R.string.weight_desc, getString(R.string.months_in_small))
            }
            else -> {
                requireView().findViewById<AppCompatTextView>(R.id.growth_title).text =   getString(R.string.head_chart)
                requireView().findViewById<AppCompatTextView>(R.id.growth_info_txt).text =   getString(R.string.head_desc, getString(
                    R.string.months))
            }
        }
        ConstraintSet().apply {
            clone(requireView().findViewById<ConstraintLayout>(R.id.container))
            connect(R.id.date_label, ConstraintSet.BOTTOM,
                requireView().findViewById<ConstraintLayout>(R.id.container).id, ConstraintSet.BOTTOM)
        }.applyTo(requireView().findViewById<ConstraintLayout>(R.id.container))
        hide(requireView().findViewById<Group>(R.id.fentonViews))
        requireView().findViewById<AppCompatImageView>(R.id.growthInfoIv).setOnClickListener {
            showInfoDialog()
        }
        requireView().findViewById<MaterialButton>(R.id.refresh_btn).setOnClickListener {
            refreshChart()
        }
        // Observers use the view lifecycle, so they stop when the view is destroyed and don't
        // touch a stale view.
        mGrowthHistoryViewModel.getGrowthHistory().observe(viewLifecycleOwner) {drop -> showHistoryData(drop) }
        mHistoryViewModel.growthHistory.observe(viewLifecycleOwner) {response -> handleHistoryResponse(response) }
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).data = chartData
    }
    /**
     * Sets the x axis to run from 40 - noOfWeeks to week 50, loads the Fenton curves, and builds a
     * row of week labels below the chart. Those labels count from 0 to the shown span. It finally
     * anchors the date label to the label guideline and shows the Fenton views.
     */
    private fun setupFentonAxis(noOfWeeks: Int) {
        val minRange = (40 - noOfWeeks).toFloat()
        val mmax = 50
        val chart = requireView().findViewById<LineChart>(R.id.growthHistoryLC)
        chart.xAxis.axisMinimum = minRange
        chart.xAxis.axisMaximum = mmax.toFloat()
        applyChartData()
        // Week labels from 0 to the shown span, spaced the way the chart library spaces axis labels
        val weekSpan = (mmax - minRange.toInt()).toFloat()
        var labels = FloatArray(0)
        val range = abs(weekSpan - 0f).toDouble()
        if (!(range <= 0.0) && !range.isInfinite()) {
            // Example: noOfWeeks 10 gives an axis of 30 to 50 and a weekSpan of 20. 20/6 rounds to
            // an interval of 3, and the magnitude of 3 gives a significant digit of 1, so the
            // interval stays 3.
            var interval = Utils.roundToNextSignificant(range / 6).toDouble()
            if (interval < 1.0) {
                interval = 1.0
            }
            val intervalMagnitude = Utils.roundToNextSignificant(10.0.pow(log10(interval))).toDouble()
            val intervalSigDigit = (interval / intervalMagnitude).toInt()
            if (intervalSigDigit > 5) {
                val nextMagnitude = intervalMagnitude * 10.0
                if (floor(nextMagnitude) != 0.0) {
                    interval = floor(nextMagnitude)
                }
            }
            var first = if (interval == 0.0) 0.0 else ceil(0f / interval) * interval
            // nextUp nudges the last label just above floor(20/3)*3 = 18, so the <= loop includes
            // 18. That yields seven labels: 0, 3, 6, 9, 12, 15, 18.
            val last = if (interval == 0.0) 0.0 else Utils.nextUp(floor(weekSpan / interval) * interval)
            val count = if (interval != 0.0 && last != first) {
                var n = 0
                var value = first
                while (value <= last) {
                    n++
                    value += interval
                }
                n
            } else if (last == first) 1 else 0
            if (count > 0) {
                labels = FloatArray(count)
            }
            for (index in 0 until count) {
                // turns -0.0 into 0.0
                if (first == 0.0) {
                    first = 0.0
                }
                labels[index] = first.toFloat()
                first += interval
            }
            if (interval < 1.0) {
                ceil(-log10(interval))
            }
        } else {
            // A zero or infinite span produces a single label of 0.
            labels = floatArrayOf(0f)
        }
        val ranges = labels.toMutableList()
        val lastLabel = ranges.last()
        // the last label always shows the end of the span
        if (lastLabel != weekSpan) {
            ranges.remove(lastLabel)
            ranges.add(weekSpan)
        }
        val labelLayout = requireView().findViewById<LinearLayout>(R.id.labelLayout)
        labelLayout.removeAllViews()
        // Each label gets weight 1, so the labels share the row width equally whatever their
        // values.
        ranges.forEachIndexed { _, value ->
            TextView(requireContext()).apply {
                text = value.toInt().toString()
                typeface = this@GrowthChartFragment.typeface
                textSize = 12f
                this.setTextColor(this@GrowthChartFragment.textColor)
                gravity = Gravity.CENTER
            }.also {
                labelLayout.addView(it, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ))
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.date_label).text = getString(R.string.gestation_weeks)
        ConstraintSet().apply {
            clone(requireView().findViewById<ConstraintLayout>(R.id.container))
            connect(R.id.date_label, ConstraintSet.BOTTOM,
                R.id.label_guideline, ConstraintSet.TOP)
        }.applyTo(requireView().findViewById<ConstraintLayout>(R.id.container))
            // Shows the Fenton-only views, which applyChartDataWithZoom and onActivityCreated
            // hide.
            show(requireView().findViewById<Group>(R.id.fentonViews))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.shared_growth, container, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The refresh button's listener is set in onActivityCreated, so performClick runs
        // refreshChart once on the first resume only.
        if (fetchClicked) {
            requireView().findViewById<MaterialButton>(R.id.refresh_btn).performClick()
            fetchClicked = false
        }
    }
}
