/*
 * Builds a daily summary dashboard with two modes: a user mode and a baby mode. Network responses
 * from an activity-scoped ViewModel are cached in maps keyed by id. Copies of the cached values,
 * together with the selected day, go to a fragment-scoped ViewModel. It returns a computed
 * overview through LiveData to a bind method, which fills the cards and rewires the
 * ConstraintLayout. Tab and day changes from a shared state ViewModel set the mode and time and
 * then reload; in baby mode the reload waits until two readiness flags are both set. Reminder
 * caches only feed the alarm popup, which looks for the next reminder due today.
 */
package app.overview

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.util.AnalyticsTracker
import app.analytics.MeasurementHolder
import app.overview.UpcomingRemindersLogger as ScreenShowSchedule
import app.callback.ViewClickListener
import app.dashboard.BaseTrackerFragment
import app.dashboard.*
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRemindersQuery
import app.graphql.UserEventsQuery as GetUserEventsQuery
import app.graphql.GetUserRemindersQuery
import app.dialog.BalloonPopup
import app.dialog.ClickDispatcher
import app.overview2.OverviewViewModel
import app.overview2.OverviewViewModel2
import app.overview2.StateViewModel
import app.overview2.BabyTrackerViewModel
import app.util.SharedPrefs
import app.util.errorFragment
import app.util.formatDuration
import app.util.getEventTimeMillis
import app.util.getLanguageCode
import app.util.AppUtils
import app.util.AppUtils.parseDateTimeToMillis
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewUsers
import kotlinx.android.synthetic.main.fragment_overview_compact.*
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class CalendarFragment : BaseTrackerFragment() {

    /**
     * Scoped to this fragment; it computes both overviews, which come back through usersLiveData
     * and babyLiveData.
     */
    private lateinit var timelineViewModel: OverviewViewModel
    /**
     * Scoped to the activity, so every fragment of that activity sees the same response LiveData
     * and the latest results.
     */
    private lateinit var networkViewModel: BabyTrackerViewModel
    /**
     * Activity-scoped source of the tab type, the selected time and the clear signal that drive
     * this fragment.
     */
    private lateinit var dashboardViewModel: StateViewModel
    /**
     * Fragment-scoped; used only when selectionType is 2, and its result is bound by
     * bindBabyOverviewCompact.
     */
    private lateinit var secondBabyViewModel: OverviewViewModel2

    /**
     * Set only by onTabChanged; it picks the user or baby path in loadTimelineData and which
     * reminder cache onAlarmClick scans.
     */
    private var isBabyMode =  false
    /**
     * Both flags start false, so on a new fragment a baby tab computes nothing until its responses
     * arrive.
     */
    private var babyEventsReady = false
    private var secondBabyEventsReady = false
    /**
     * Null stands for now; every reader falls back to System.currentTimeMillis() at the moment of
     * use, so a null selection follows the clock.
     */
    private var selectedTime: Long? = null
    /**
     * 0 (defaultIndex) on tab 1, 1 on tab 2, 2 on tab 3. Only the value 2 changes behaviour: it
     * routes baby loads to secondBabyViewModel and lets onSecondBabyEventsResponse store data.
     */
    private var selectionType =  defaultIndex

    /**
     * Keying by id means a repeated id replaces the old entry instead of adding a duplicate. The
     * refresh rules differ by map: baby and second-baby events are cleared on each response, and
     * user events and user reminders are pruned to the response. Growth records and baby reminders
     * only accumulate until a baby tab switch clears them.
     */
    private val babyEventsById:MutableMap<String, GetBabyEventsQuery.GetBabyEvent> = HashMap()
    private val userEventsById:MutableMap<String, GetUserEventsQuery.GetUserEvent> = HashMap()
    private val secondBabyEventsById:MutableMap<String, GetBabyEventsQuery.GetBabyEvent> = HashMap()
    private val userRemindersById:MutableMap<String, GetUserRemindersQuery.GetUserReminder> = HashMap()
    private val babyRemindersById:MutableMap<String, GetBabyRemindersQuery.GetBabyReminder> = HashMap()
    /**
     * Holds the growth-record response, typed as baby events; it is merged rather than replaced,
     * so entries from several responses can coexist.
     */
    private val babyGrowthById:MutableMap<String, GetBabyEventsQuery.GetBabyEvent> = HashMap()

    /**
     * Created on first use and moved by onTimeChanged; onAlarmClick uses its own local Calendar
     * instead.
     */
    private val calendar by lazy { Calendar.getInstance() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // attachToRoot is false because the fragment machinery attaches the returned view itself.
       return inflater.inflate(R.layout.fragment_overview_compact, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The refresh listener is set here because the synthetic views exist only once the view is
        // created. A pull re-publishes the saved tab type, which leads back into onTabChanged and
        // a reload.
        swipe_overview.setOnRefreshListener(this::selectDefaultType)

        ivDashboardTip.setOnClickListener {
            showDashboardTip(it)
        }
        ivDashboardAlarm.setOnClickListener {
            onAlarmClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered in onCreate with the fragment as owner, so they live until the
        // fragment is destroyed and receive the current LiveData value again when they become
        // active.
        timelineViewModel = ViewModelProviders.of(this)[OverviewViewModel::class.java]
        networkViewModel = ViewModelProviders.of(requireActivity())[BabyTrackerViewModel::class.java]
        dashboardViewModel = ViewModelProviders.of(requireActivity())[StateViewModel::class.java]
        secondBabyViewModel = ViewModelProviders.of(this)[OverviewViewModel2::class.java]

        timelineViewModel.usersLiveData.observe(this, Observer(this::bindUsersOverview))
        timelineViewModel.babyLiveData.observe(this, Observer(this::bindBabyOverview))
        // Tab, time and clear signals; each of the first two ends in loadTimelineData.
        dashboardViewModel.countLiveData.observe(this, Observer(this::onTabChanged))
        dashboardViewModel.timestampLiveData.observe(this, Observer(this::onTimeChanged))
        dashboardViewModel.enabledLiveData.observe(this, Observer(this::onOverviewCleared))
        // Only the user-event, baby-event, growth and second-baby handlers reload the overview;
        // the two reminder handlers only update the caches read by onAlarmClick.
        networkViewModel.userInfoMediator.observe(this, Observer(this::onUserEventsResponse))
        networkViewModel.babyEventsResult.observe(this, Observer(this::onBabyEventsResponse))
        networkViewModel.babyRemindersResult.observe(this, Observer(this::onBabyRemindersResponse))
        networkViewModel.userRemindersResult.observe(this, Observer(this::onUserRemindersResponse))
        networkViewModel.babyRecordResult.observe(this, Observer(this::onGrowthRecordsResponse))
        networkViewModel.secondBabyEventsResult.observe(this, Observer(this::onSecondBabyEventsResponse))
        secondBabyViewModel.overview.observe(this, Observer(this::bindBabyOverviewCompact))
    }

    /**
     * Reuses the alarm popup layout but hides its type label and icon, so only the tip text shows.
     * Tapping that text hands the popup to ViewClickListener.
     */
    private fun showDashboardTip(view: View) {
        val tooltipPopup = buildTipPopup(ivDashboardTip)
        val tvAlarm: TextView = tooltipPopup.findViewById(R.id.tvAlarm)
        val tvType: TextView = tooltipPopup.findViewById(R.id.tvOverviewView)
        val ivIcon: ImageView = tooltipPopup.findViewById(R.id.ivUpcomingReminder)
        tvType.hideIt()
        ivIcon.hideIt()

        tvAlarm.text = getString(R.string.tip_overview_bubble)
        tvAlarm.setOnClickListener(ViewClickListener(tooltipPopup))
        tooltipPopup.show()
    }

    /**
     * Finds the first reminder, in comparator order, that is still ahead of now and falls on
     * today, then shows its relative time. nextTime starts equal to clickTime and works as a
     * "nothing found" marker. Example: at 10:00 with reminders at 09:00, 14:00 and 18:00 today,
     * 09:00 fails the future check and 14:00 matches. The popup then shows its relative span, such
     * as "in 4 hours", lowercased.
     */
    private fun onAlarmClick(it: View) {
        val popup = buildTipPopup(ivDashboardAlarm)
        AnalyticsTracker.withAnalytics {
            ScreenShowSchedule(this)
        }

        // A fresh Calendar holds the current time, which is unlike the field calendar that follows
        // the selected day.
        val calendar = Calendar.getInstance()
        // The loops stop at the first match, so these sort orders decide which reminder is
        // reported.
        val userReminders = userRemindersById.values.sortedWith(CalendarOrderComparator(calendar))
        val babyReminders = babyRemindersById.values.sortedWith(CalendarOrderComparatorCopy(calendar))

        val clickTime = System.currentTimeMillis()
        var nextTime = clickTime

        if (!isBabyMode) {
            for (reminder in userReminders) {
                // Each pass compares against the current clock, not against clickTime.
                val today = System.currentTimeMillis()
                if (today < getEventTimeMillis(reminder, calendar)) {
                    // Inside the future check, a recurring reminder of another type whose start
                    // date and time fall today uses that start moment rather than its computed
                    // event time.
                    if (reminder.recurring() == true && reminder.type() != "RECURRING" && DateUtils.isToday(
                            parseDateTimeToMillis(
                                reminder.startDate(),
                                reminder.eventTime()
                            )
                        )
                    ) {
                        nextTime = parseDateTimeToMillis(reminder.startDate(), reminder.eventTime())
                        break
                    }
                    // Otherwise the reminder counts only if its event time is today. A future
                    // reminder on a later day is passed over and the scan continues.
                    if (DateUtils.isToday(getEventTimeMillis(reminder, calendar))) {
                        nextTime = getEventTimeMillis(reminder, calendar)
                        break
                    }
                }
            }
        } else {

            for (reminder in babyReminders) {
                val today = System.currentTimeMillis()
                if (today < getEventTimeMillis(reminder, calendar)) {
                    // The baby branch repeats the user logic, except that the string test is made
                    // on endDate() instead of type().
                    if (reminder.recurring() == true && reminder.endDate() != "RECURRING" && DateUtils.isToday(
                            parseDateTimeToMillis(
                                reminder.startDate(),
                                reminder.eventTime()
                            )
                        )
                    ) {
                        nextTime = parseDateTimeToMillis(reminder.startDate(), reminder.eventTime())
                        break
                    }
                    if (DateUtils.isToday(getEventTimeMillis(reminder, calendar))) {
                        nextTime = getEventTimeMillis(reminder, calendar)
                        break
                    }
                }
            }
        }

        val tvAlarm: TextView = popup.findViewById(R.id.tvAlarm)
        // The relative span is measured from now; with no match it describes clickTime itself.
        val time = DateUtils.getRelativeTimeSpanString(nextTime)

        // The next-reminder text appears only when a reminder was found and its span differs from
        // the tomorrow string; otherwise the popup shows the today-data message. The phrase
        // "dentro de" is removed from the finished text.
        if (nextTime != clickTime && time != getString(R.string.overview_tomorrow)) {
            tvAlarm.text = getString(R.string.overview_next_reminder, time.toString().toLowerCase(Locale.getDefault()))
                .replace("dentro de","")
        } else {
            tvAlarm.text = getString(R.string.overview_today_data)
        }

        // The type label gets a ClickDispatcher built from this fragment, the local calendar and
        // the popup.
        popup.findViewById<TextView>(R.id.tvOverviewView).setOnClickListener(
            ClickDispatcher(
                this,
                calendar,
                popup
            )
        )
        popup.show()
    }


    /**
     * Both popups go through this method, so they share the same layout and view ids. Each is
     * anchored to the given view, cancelable, non-focusable and drawn without an arrow.
     */
    private fun buildTipPopup(iv: View): BalloonPopup {
        val builder = BalloonPopup.Builder(requireActivity())
        builder.anchor(iv)
        builder.setCancelable(true)
        builder.setArrow(false)
        builder.setFocusable(false)
        builder.layout(R.layout.layout_tip)
        return builder.build()
    }


    /**
     * Tab 1 selects user mode and clears nothing. Tabs 2 and 3 clear the growth and baby-reminder
     * caches so that data from the other baby does not mix in. Any other value, null included,
     * keeps the current mode but still reloads. Example: type 3 sets isBabyMode true and
     * selectionType 2, and the reload goes ahead only if both readiness flags are already set.
     */
    private fun onTabChanged(type: Int?) {
        when (type) {
            1 -> {
                isBabyMode = false
                selectionType = defaultIndex
            }
            2 -> {
                babyGrowthById.clear()
                babyRemindersById.clear()
                isBabyMode = true
                selectionType = 1
            }
            3 ->{
                babyGrowthById.clear()
                babyRemindersById.clear()
                isBabyMode = true
                selectionType = 2
            }
        }
        loadTimelineData()
    }

    /**
     * Switches the summary into user layout, then fills the water, breastfeed and pumping cards. A
     * section that is null leaves its views showing whatever they showed before. It also stops the
     * refresh spinner that a pull started.
     */
    fun bindUsersOverview(usersOverview: OverviewUsers) {
        swipe_overview.isRefreshing = false
        tvWaterInfo.showIt()
        tvWaterDrink.text = getString(R.string.tip_water)
        mcvGrowth.hideIt()

        tvWater.textSize = 32f
        // Height 0 inside a ConstraintLayout means match-constraints, so the water card stretches
        // to the breastfeed card's bottom through the connect below.
        mcvWaterIntake.layoutParams.height = 0
        mcvBreastfeed.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

        // The clone copies clSummary's current constraints. Edits take effect only at applyTo, so
        // setMargin must come before that call.
        val constraintSet = ConstraintSet()
        constraintSet.clone(clSummary)
        constraintSet.connect(R.id.mcvWaterIntake, ConstraintSet.BOTTOM, R.id.mcvBreastfeed, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.tvWaterDiff, ConstraintSet.BOTTOM, R.id.tvWaterInfo, ConstraintSet.TOP)
        constraintSet.connect(R.id.mcvDiaper, ConstraintSet.TOP, R.id.guideline, ConstraintSet.BOTTOM)

        // For Dutch and Spanish, the diaper card is rewired in its own ConstraintSet applied to
        // clDiaper. The inner variable shadows the clSummary set.
        if(getLanguageCode() == "nl" || getLanguageCode() == "es"){
            val constraintSet = ConstraintSet()
            constraintSet.clone(clDiaper)
            constraintSet.clear(R.id.tvBreastfeedLast, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.tvDiaperPoo, ConstraintSet.BOTTOM, R.id.ivBreastfeedIcon, ConstraintSet.BOTTOM)
            constraintSet.applyTo(clDiaper)
        }
        constraintSet.setMargin(R.id.tvWaterDiff, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(clSummary)
        ivOverviewSetting.setImageResource(R.drawable.ic_tools_icon)

        mcvPumping.showIt()
        mcvDiaper.hideIt()

        usersOverview.waterDrank?.let {
            // A zero volume has every ".0" removed from its formatted text, so a result reading
            // 0.0 shows as 0.
            tvWater.text = if (it.volume == 0.0) {
                MeasurementHolder.measurement.formatComposite(it.volume, requireContext()).replace(".0","")
            } else MeasurementHolder.measurement.formatComposite(it.volume, requireContext())


            // The sign sets the arrow: 0° for zero or more, 180° for less than zero, and the
            // absolute value is shown. Example: -150 gives 180° and shows 150.
            val (rotation, text) = if (it.difference >= 0) {
                0f to MeasurementHolder.measurement.formatComposite(it.difference, requireContext())
            } else {
                180f to  MeasurementHolder.measurement.formatComposite(it.difference * -1, requireContext())
            }
            ivWaterDiff.rotation = rotation
            // The ".0" is stripped only when the text equals the zero_value string.
            tvWaterDiff.text = if (text == getString(R.string.zero_value)){
                text.replace(".0","")
            } else text

            // setRelativeTimeText shows the time only for today and a count above 0. The volume is
            // truncated, so 0.5 becomes 0 and hides the time.
            tvWaterLast.setRelativeTimeText(it.lastDuration, it.volume.toInt())
        }

        usersOverview.breastFed?.let {
            tvBreastTime.text = formatDuration(it.duration.toInt())

            val (rotation, text) = if (it.difference >= 0) {
                0f to formatDuration(it.difference.toInt())
            } else {
                180f to formatDuration(it.difference.toInt() * -1)
            }
            ivBreastTimeDiff.rotation = rotation
            tvBreastTimeDiff.text = text

            tvBreastLeftTime.text = formatDuration(it.leftDuration.toInt())
            tvBreastRightTime.text = formatDuration(it.rightDuration.toInt())

            // Max is the sum of both sides and progress is the left side. Example: left 300 and
            // right 100 give max 400 and progress 300, a 75% fill. When both sides are 0, the
            // reset replaces this max.
            pbBreastfeed.max = (it.leftDuration + it.rightDuration).toInt()

            if (it.leftDuration.toInt() == 0 && it.rightDuration.toInt() == 0) {
                pbBreastfeed.resetProgressBar()
            } else {
                pbBreastfeed.progress = it.leftDuration.toInt()
            }
            tvBreastfeedLast.setRelativeTimeText(it.lastDuration, it.duration.toInt())

        }

        // Three pumping rows (session count, duration and volume) each get a value and a rotated
        // difference arrow, using the same sign rule as above.
        usersOverview.pumped?.let {
            tvPumpingLast.setRelativeTimeText(it.pumpedLast, it.sessionCurrentCount)

            val (rotation, text) = if (it.sessionCurrentDiff >= 0) {
                0f to it.sessionCurrentDiff
            } else{
                180f to it.sessionCurrentDiff * -1
            }

            var session = formatCount(it.sessionCurrentCount)
            var sessiondiff = formatCount(text)
            tvPumpRepeated.text = session
            ivRepeatedSesn.rotation = rotation
            tvPump.text = sessiondiff
            val (rotation1, text1) = if (it.pumpDurationDiff >= 0) {
                0f to it.pumpDurationDiff
            } else{
                180f to it.pumpDurationDiff * -1
            }
            var current = formatDuration(it.pumpDurationCurrent.toInt())
            // Math.rint rounds half to even before toInt, so 90.5 gives 90 and 91.5 gives 92.
            var diffTime = formatDuration(Math.rint(text1).toInt())
            tvPumpLastCount.text = current
            ivRepeatedPumping.rotation = rotation1
            tvPumpTime.text = diffTime

            val (rotation2, text2) = if (it.volumeDiff >= 0) {
                0f to it.volumeDiff
            } else{
                180f to it.volumeDiff * -1
            }

            var volume = if (it.volumeCurrent == 0.0) {
                MeasurementHolder.measurement.formatComposite(it.volumeCurrent, requireContext()).replace(".0","")
            } else MeasurementHolder.measurement.formatComposite(it.volumeCurrent, requireContext())

            var volumeDiff = if (text2 == 0.0) {
                MeasurementHolder.measurement.formatComposite(text2, requireContext()).replace(".0","")
            } else MeasurementHolder.measurement.formatComposite(text2, requireContext())

            tvPumpLastAmount.text = volume
            ivAmountDiff.rotation = rotation2
            tvPumpLeft.text = volumeDiff
            tvPumpCount.text = MeasurementHolder.measurement.formatVolume(it.pumpLeftCurrent, requireContext())
            tvPumpRight.text = MeasurementHolder.measurement.formatVolume(it.pumpRightCurrent, requireContext())

            // Unlike the breastfeed bar, max is set only when a side is non-zero.
            if (it.pumpLeftCurrent.toInt() == 0 && it.pumpRightCurrent.toInt() == 0) {
                pbPumped.resetProgressBar()
            } else {
                pbPumped.max = (it.pumpLeftCurrent + it.pumpRightCurrent).toInt()
                pbPumped.progress = it.pumpLeftCurrent.toInt()
            }
        }
        // Asks the runtime for a garbage collection; the runtime may ignore the request.
        System.gc()
    }

    /**
     * Only exactly 1 takes the singular string; 0 and every other count take the plural.
     */
    private fun formatCount(count: Int): String {
        if(count == 1){
            return "$count ${getString(R.string.time_singular)}"
        }
        return "$count ${getString(R.string.times_plural)}"
    }

    /**
     * The lazy calendar is moved to the selected time, or to now when the time is null, before the
     * reload. selectedTime itself keeps the null.
     */
    private fun onTimeChanged(time: Long?) {
        selectedTime = time
        calendar.timeInMillis = selectedTime ?: System.currentTimeMillis()

        loadTimelineData()
    }

    private fun loadTimelineData() {
        if (isBabyMode) {
            // In baby mode nothing is recomputed until both flags are set: babyEventsReady by
            // onBabyEventsResponse and secondBabyEventsReady by onGrowthRecordsResponse (on tab 3 a
            // second-baby response sets both). Both are reset here, so the next baby refresh again
            // waits for both responses.
            if (babyEventsReady && secondBabyEventsReady) {
                babyEventsReady =  false
                secondBabyEventsReady = false
                // Tab 3 sums the second baby's events with secondBabyViewModel; tabs 2 and 3 both
                // pass the shared growth map.
                if(selectionType == 2) {
                    secondBabyViewModel.refresh(
                        secondBabyEventsById.values.toList(),
                        (selectedTime ?: System.currentTimeMillis()),
                        babyGrowthById.values
                    )
                }else{
                    timelineViewModel.loadBabyOverview(
                        babyEventsById.values.toList(),
                        (selectedTime ?: System.currentTimeMillis()),
                        babyGrowthById.values
                    )
                }
            }
        } else {
            // The user overview has no readiness gate and reloads from whatever user events are
            // cached. Each load sums a copy: the maps change on this thread while it adds.
            timelineViewModel.loadUsersOverview(userEventsById.values.toList(), selectedTime ?: System.currentTimeMillis())
        }
    }

    /**
     * An error only stops the spinner, with no reload. A success merges the events and then prunes
     * every cached id missing from the response, so the cache ends up equal to the response.
     * Example: a cache of {a, b} with a response of {b, c} becomes {b, c}. A null event list
     * prunes everything.
     */
    private fun onUserEventsResponse(event: AppSyncResult) {
        when(event){
            is ErrorResult ->{
                swipe_overview.isRefreshing = false
            }
            is AppSyncSuccess ->{
                errorFragment("Error is ${event.value.errors} and data is ${event.value.data}")
                val remoteMap:MutableMap<String, GetUserEventsQuery.GetUserEvent> = HashMap()

                (event.value.data as GetUserEventsQuery.UserEventsData).events()?.forEach {
                    userEventsById[it.id()] = it
                    remoteMap[it.id()] = it
                }

                val deletedIds = mutableListOf<String>()
                // Ids are collected first because removing from a HashMap while iterating its
                // entries throws ConcurrentModificationException.
                for(entry:MutableMap.MutableEntry <String, GetUserEventsQuery.GetUserEvent>  in userEventsById){
                    if(remoteMap.containsKey(entry.key).not()){
                        deletedIds.add(entry.key)
                    }
                }
                deletedIds.forEach {
                    userEventsById.remove(it)
                }
                loadTimelineData()
            }
        }
    }

    /**
     * The flag is set before the result is inspected, so an error also opens this half of the
     * gate, though only a success reloads.
     */
    private fun onBabyEventsResponse(event: AppSyncResult) {
        babyEventsReady = true
        when(event){
            is ErrorResult ->{
                swipe_overview.isRefreshing = false
            }
            is AppSyncSuccess ->{
                errorFragment("Error is ${event.value.errors} and data is ${event.value.data}")
                // Each success replaces the whole cache instead of merging into it.
                babyEventsById.clear()
                (event.value.data as GetBabyEventsQuery.Data).babyEvents()?.forEachIndexed { _, babyEvent ->
                    babyEventsById[babyEvent.id()] = babyEvent
                }
                Log.d("aa", "list size : ${babyEventsById.size}")
                loadTimelineData()

            }
        }
    }

    /**
     * Switches the summary into baby layout: the water card turns into the general (bottle) card,
     * growth is shown, and the diaper card replaces pumping. The breastfeed and growth cards are
     * filled by the shared helpers.
     */
    fun bindBabyOverview(babyOverview: OverviewBaby) {
        swipe_overview.isRefreshing = false
        tvWaterDrink.text = getString(R.string.genereal_baby)
        tvWaterInfo.hideIt()
        mcvGrowth.showIt()

        tvWater.textSize = 26f

        ivOverviewSetting.setImageResource(R.drawable.icon_baby_black)

        // This swaps with the user layout: here the breastfeed card gets the zero
        // (match-constraints) height and stretches to the growth card's bottom.
        mcvWaterIntake.layoutParams.height =  ConstraintLayout.LayoutParams.WRAP_CONTENT
        mcvBreastfeed.layoutParams.height = 0

        val constraintSet = ConstraintSet()
        constraintSet.clone(clSummary)
        constraintSet.connect(R.id.mcvWaterIntake, ConstraintSet.BOTTOM, R.id.mcvGrowth, ConstraintSet.TOP)
        constraintSet.connect(R.id.mcvBreastfeed, ConstraintSet.BOTTOM, R.id.mcvGrowth, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.tvWaterDiff, ConstraintSet.BOTTOM, R.id.spaceWaterBottom, ConstraintSet.TOP)
        constraintSet.connect(R.id.mcvDiaper, ConstraintSet.TOP, R.id.mcvGrowth, ConstraintSet.BOTTOM)

        if(getLanguageCode() == "nl" || getLanguageCode() == "es"){
            val constraintSet = ConstraintSet()
            constraintSet.clone(clDiaper)
            constraintSet.clear(R.id.tvBreastfeedLast, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.tvDiaperPoo, ConstraintSet.BOTTOM, R.id.ivBreastfeedIcon, ConstraintSet.BOTTOM)
            constraintSet.applyTo(clDiaper)
        }

        constraintSet.setMargin(R.id.mcvGrowth, ConstraintSet.TOP, 20)
        constraintSet.applyTo(clSummary)


        mcvDiaper.showIt()
        mcvPumping.hideIt()

        bindBreastFed(babyOverview)
        bindGrowth(babyOverview)

        // The diaper section shows a total with a difference arrow, the pee, poo and both counts,
        // and the last-change time.
        babyOverview.diaper?.let {

            tvDiaper.setTimesText(it.currentNoOfTime)

            val (rotation, text) = if (it.noOfTimeDiff >= 0) {
                0f to it.noOfTimeDiff
            } else {
                180f to it.noOfTimeDiff * -1
            }

            ivDiaperDiff.rotation = rotation

            tvDiaperDiff.setTimesText(text)

            tvPeeTimes.setTimesText(it.peeCurrent)
            tvPooTimes.setTimesText(it.pooCurrent)
            tvBothTimes.setTimesText(it.bothCurrent)
            tvDiaperLast.setRelativeTimeText(it.lastDuration, it.currentNoOfTime)
        }

        // Bottle feeding reuses the water views, with the same ".0" stripping when the value is
        // zero.
        babyOverview.bottleFed?.let {

            tvWaterLast.setRelativeTimeText(it.lastDuration, it.volume.toInt())

            if(it.volume == 0.0){
                tvWater.text =
                    MeasurementHolder.measurement.formatComposite(it.volume, requireContext()).replace(".0","")
            }else tvWater.text = MeasurementHolder.measurement.formatComposite(it.volume, requireContext())

            val (rotation, text) = if (it.difference >= 0) {
                0f to it.difference
            } else {
                180f to it.difference * -1
            }
            ivWaterDiff.rotation = rotation
            if(text == 0.0) {
                tvWaterDiff.text = MeasurementHolder.measurement.formatComposite(text, requireContext()).replace(".0","")
            }else tvWaterDiff.text = MeasurementHolder.measurement.formatComposite(text, requireContext())
        }
    }

    /**
     * Growth records are merged without clearing, so they persist until a baby tab switch clears
     * them. The data is cast to a nullable type, so absent data adds nothing but still reloads.
     */
    fun onGrowthRecordsResponse(event: AppSyncResult) {
        // This sets secondBabyEventsReady (as does a second-baby response on tab 3). A growth
        // response of any kind, even an error, satisfies the second gate in loadTimelineData.
        secondBabyEventsReady = true
        when(event){
            is ErrorResult ->{
                swipe_overview.isRefreshing = false
            }
            is AppSyncSuccess ->{
                (event.value.data as GetBabyEventsQuery.Data?)?.babyEvents()?.forEach {
                    babyGrowthById[it.id()] = it
                }
                loadTimelineData()
            }
        }
    }

    /**
     * Binds exactly as bindBabyOverview does, then requests a collection. A layout change to the
     * baby view has to be made in both methods.
     */
    fun bindBabyOverviewCompact(babyOverview: OverviewBaby) {
        swipe_overview.isRefreshing = false
        tvWaterDrink.text = getString(R.string.genereal_baby)
        tvWaterInfo.hideIt()
        mcvGrowth.showIt()

        tvWater.textSize = 26f

        ivOverviewSetting.setImageResource(R.drawable.icon_baby_black)

        mcvWaterIntake.layoutParams.height =  ConstraintLayout.LayoutParams.WRAP_CONTENT
        mcvBreastfeed.layoutParams.height = 0

        val constraintSet = ConstraintSet()

        constraintSet.clone(clSummary)
        constraintSet.connect(R.id.mcvWaterIntake, ConstraintSet.BOTTOM, R.id.mcvGrowth, ConstraintSet.TOP)
        constraintSet.connect(R.id.mcvBreastfeed, ConstraintSet.BOTTOM, R.id.mcvGrowth, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.tvWaterDiff, ConstraintSet.BOTTOM, R.id.spaceWaterBottom, ConstraintSet.TOP)
        constraintSet.connect(R.id.mcvDiaper, ConstraintSet.TOP, R.id.mcvGrowth, ConstraintSet.BOTTOM)

        if(getLanguageCode() == "nl" || getLanguageCode() == "es"){
            val constraintSet = ConstraintSet()
            constraintSet.clone(clDiaper)
            constraintSet.clear(R.id.tvBreastfeedLast, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.tvDiaperPoo, ConstraintSet.BOTTOM, R.id.ivBreastfeedIcon, ConstraintSet.BOTTOM)
            constraintSet.applyTo(clDiaper)
        }

        constraintSet.setMargin(R.id.mcvGrowth, ConstraintSet.TOP, 20)
        constraintSet.applyTo(clSummary)


        mcvDiaper.showIt()
        mcvPumping.hideIt()

        bindBreastFed(babyOverview)
        bindGrowth(babyOverview)

        babyOverview.diaper?.let {

            tvDiaper.setTimesText(it.currentNoOfTime)

            val (rotation, text) = if (it.noOfTimeDiff >= 0) {
                0f to it.noOfTimeDiff
            } else {
                180f to it.noOfTimeDiff * -1
            }

            ivDiaperDiff.rotation = rotation
            tvDiaperDiff.setTimesText(text)

            tvPeeTimes.setTimesText(it.peeCurrent)
            tvPooTimes.setTimesText(it.pooCurrent)
            tvBothTimes.setTimesText(it.bothCurrent)
            tvDiaperLast.setRelativeTimeText(it.lastDuration, it.currentNoOfTime)
        }

        babyOverview.bottleFed?.let {

            tvWaterLast.setRelativeTimeText(it.lastDuration, it.volume.toInt())

            if(it.volume == 0.0){
                tvWater.text =
                    MeasurementHolder.measurement.formatComposite(it.volume, requireContext()).replace(".0","")
            }else tvWater.text = MeasurementHolder.measurement.formatComposite(it.volume, requireContext())

            val (rotation, text) = if (it.difference >= 0) {
                0f to it.difference
            } else {
                180f to it.difference * -1
            }
            ivWaterDiff.rotation = rotation
            if(text == 0.0) {
                tvWaterDiff.text = MeasurementHolder.measurement.formatComposite(text, requireContext()).replace(".0","")
            }else tvWaterDiff.text = MeasurementHolder.measurement.formatComposite(text, requireContext())
        }
        System.gc()
    }

    /**
     * A measurement of 0.0 counts as missing and shows the empty string. The last-record label
     * reads "today" only when both the selected day and the record are today; otherwise it shows
     * an abbreviated month with the year. A zero record count shows empty.
     */
    private fun bindGrowth(babyOverview: OverviewBaby) {
        babyOverview.growth?.let {
           tvHeightValue.text =
               if(it.height == 0.0){
                   getString(R.string.empty_string)
               }else MeasurementHolder.measurement.formatLength(it.height, requireContext())

           tvWeightValue.text =
               if(it.weight == 0.0){
                   getString(R.string.empty_string)
               }else MeasurementHolder.measurement.formatWeight(it.weight, requireContext())

           tvHeadValue.text =
               if(it.headCircumfrence == 0.0){
                   getString(R.string.empty_string)
               }else MeasurementHolder.measurement.formatLength(it.headCircumfrence, requireContext())

           tvGrowthLast.text =  if (it.totalRecords > 0 ) {
               val currentCal = Calendar.getInstance().apply { timeInMillis = selectedTime ?: System.currentTimeMillis() }
               val recordCal = Calendar.getInstance().apply { timeInMillis = it.lastRecord }
               if (DateUtils.isToday(selectedTime ?: System.currentTimeMillis()) && DateUtils.isToday(it.lastRecord)
                ) {
                   getString(R.string.today)
               }else{
                   DateUtils.formatDateTime(
                       requireContext(),
                       it.lastRecord,
                       DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR
                   )
               }
            } else {
                getString(R.string.empty_string)
            }
        }
    }

    /**
     * The difference is rounded here, while the user path truncates. Example: -89.6 shows 90 here
     * but 89 in bindUsersOverview.
     */
    private fun bindBreastFed(babyOverview: OverviewBaby) {
        babyOverview.breastFed?.let {
            tvBreastTime.text = formatDuration(it.duration.toInt())

            val (rotation, text) = if (it.difference >= 0) {
                0f to formatDuration(it.difference.roundToInt())

            } else {
                180f to formatDuration((it.difference * -1).roundToInt())
            }
            ivBreastTimeDiff.rotation = rotation
            tvBreastTimeDiff.text = text

            tvBreastLeftTime.text = formatDuration(it.leftDuration.toInt())
            tvBreastRightTime.text = formatDuration(it.rightDuration.toInt())

            // The zero check comes before max is set, so the bar never gets a max of 0.
            if (it.leftDuration.toInt() == 0 && it.rightDuration.toInt() == 0) {
                pbBreastfeed.resetProgressBar()
            } else {
                pbBreastfeed.max = (it.leftDuration + it.rightDuration).toInt()
                pbBreastfeed.progress = it.leftDuration.toInt()
            }

            tvBreastfeedLast.setRelativeTimeText(it.lastDuration, it.duration.toInt())
        }
    }

    // Shows the relative time only for today's entries with a positive count.
    private fun  TextView.setRelativeTimeText(startTime: Long, count: Int){
        val time = DateUtils.getRelativeTimeSpanString(startTime)
        text = if(!DateUtils.isToday(startTime) || count <= 0){
            getString(R.string.empty_string)
        }else{
            time
        }
    }

    /**
     * A count of 1 takes the singular format; any other count takes the per-day format, with the
     * count filled in.
     */
    private fun  TextView.setTimesText(time: Int){
        text = if(time == 1){
            getString(R.string.diaper_time_singular, time)
        }else getString(R.string.diaper_perday, time)
    }

    /**
     * Shows a neutral half-filled bar. Max is set first because ProgressBar clamps progress to the
     * current max, and an old max of 0 would swallow the 5.
     */
    private fun  ProgressBar.resetProgressBar(){
        max = 10
        progress = 5
    }


    /**
     * Public entry point that does the same as a pull-to-refresh.
     */
    fun onSwipeRefresh() = selectDefaultType()

    private fun selectDefaultType() {
        // Without a saved value, tab type 1 (user mode) is published to the shared state
        // ViewModel.
        val type = SharedPrefs.getInt("selected_type", 1)
        dashboardViewModel.setCount(type)
    }

    /**
     * Ignored unless tab 3 is active, so responses that arrive on other tabs are not kept. Errors
     * are ignored and do not stop the spinner.
     */
    private fun onSecondBabyEventsResponse(responseResult: AppSyncResult) {
        when(responseResult){
           is AppSyncSuccess ->{
               if(selectionType == 2) {
                   val response = responseResult.value
                   errorFragment( "Error is ${response.errors} and data is ${response.data}")
                   secondBabyEventsById.clear()
                   (response.data as GetBabyEventsQuery.Data).babyEvents()?.forEach {
                       secondBabyEventsById[it.id()] = it
                   }
                   // The card sums these events, which come after the responses that open the
                   // gate: they reload it themselves.
                   babyEventsReady = true
                   secondBabyEventsReady = true
                   loadTimelineData()
               }
           }
           is ErrorResult ->{

           }
        }
    }

    /**
     * Baby reminders are merged without pruning and trigger no reload; they only feed
     * onAlarmClick. Errors are ignored.
     */
    fun onBabyRemindersResponse(responseResult: AppSyncResult) {
        when(responseResult){
            is AppSyncSuccess ->{
                val response = responseResult.value
                errorFragment( "Error is ${response.errors} and data is ${response.data}")
                (response.data as GetBabyRemindersQuery.Data).reminders()?.forEach {
                    babyRemindersById[it.id()] = it
                }
            }
            is ErrorResult ->{
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Same merge-then-prune as onUserEventsResponse, so the cache ends equal to the latest list,
     * but nothing reloads. An error stops the spinner.
     */
    private fun onUserRemindersResponse(responseResult: AppSyncResult) {
        when(responseResult){
            is AppSyncSuccess ->{
                val response = responseResult.value
                errorFragment( "Error is ${response.errors} and data is ${response.data}")
                val remoteMap:MutableMap<String, GetUserRemindersQuery.GetUserReminder> = HashMap()

                (response.data as GetUserRemindersQuery.EventsResult).userReminders()?.forEach {
                    remoteMap[it.id()] = it
                }

                (response.data as GetUserRemindersQuery.EventsResult).userReminders()?.forEach {
                    userRemindersById[it.id()] = it
                }
                val deletedIds = mutableListOf<String>()
                for(entry:MutableMap.MutableEntry <String, GetUserRemindersQuery.GetUserReminder>  in userRemindersById){
                    if(remoteMap.containsKey(entry.key).not()){
                        deletedIds.add(entry.key)
                    }
                }
                deletedIds.forEach {
                    userRemindersById.remove(it)
                }

            }
            is ErrorResult ->{
                swipe_overview.isRefreshing = false
            }
        }
    }

    /**
     * Clears only the three event caches; reminders and growth records stay. Nothing reloads, so
     * the cards keep their values until the next load.
     */
    fun onOverviewCleared(enabled: Boolean?) {
        errorFragment( "Clearing the values overview")
        userEventsById.clear()
        babyEventsById.clear()
        secondBabyEventsById.clear()
    }

    companion object{
        /**
         * The selectionType of the user tab, and its starting value.
         */
        const val defaultIndex = 0
    }
}

// The cards call the view helpers in extension form.
private fun View.showIt() = AppUtils.showView(this)
private fun View.hideIt() = AppUtils.hideView(this)

/** The event time of a timeline item (an event or a reminder) on the selected day. */
internal fun getEventTimeMillis(item: Any?, calendar: Calendar) = item!!.getEventTimeMillis(calendar)
