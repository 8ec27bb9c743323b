/*
 * Shows one day's timeline for either the user or the baby in two swipe-to-refresh lists, and
 * opens an edit screen when an entry is tapped. Load callbacks merge query results into four maps
 * keyed by record id, one each for user events, user reminders, baby events and baby reminders.
 * Each callback sets a loaded flag, and finishUserRefresh or finishBabyRefresh goes on only once
 * both halves of its pair have arrived. rebuildTimelineLists then filters the merged maps to the
 * selected day, sorts them, notifies the adapter and switches which list is visible, as chosen by
 * babyMode. One shared Calendar is moved by date selection and rebuilding, and is also read by the
 * section-header helpers.
 */
package app.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.BottomSpacingItemDecoration
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.gallery.TimelineAdapter
import app.gallery.TimelineAdapter2
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery
import app.graphql.UserEventsQuery
import app.model.ActivityType
import app.model.BreastSide
import app.overview2.BabyTrackerViewModel
import app.overview2.StateViewModel
import app.overview2.TimelineViewModel
import app.util.AnalyticsTracker
import app.util.SharedPrefs
import app.util.error
import app.util.errorFragment
import app.util.formatDuration
import app.util.getActiveBabyId
import app.util.getErrorMessage
import app.util.getEventTimeMillis
import app.util.AppUtils.hideView
import app.util.AppUtils.parseAwsDateToMillis
import app.util.AppUtils.parseDateTimeToMillis
import app.util.AppUtils.showView
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SectionHeaderDecoration
import com.zaldetec.babyapp.data.EditGarsaRex
import com.zaldetec.babyapp.data.EditDiaper
import com.zaldetec.babyapp.data.EditGrowth
import com.zaldetec.babyapp.data.EditPumpSession
import com.zaldetec.babyapp.data.EditReminder
import com.zaldetec.babyapp.data.EditUserBreastFeedEvent
import com.zaldetec.babyapp.data.EditWaterInTake
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedReviewActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity
import java.util.Calendar

class TimelineFragment :
    BaseTrackerFragment(){

    /**
     * Selects which half rebuildTimelineLists fills and shows: true for the baby list, false for
     * the user list. Only onFilterChanged changes it.
     */
    private var babyMode : Boolean = false
    /**
     * These two flags make up the user round. Each load callback sets its flag on any result,
     * error included, and finishUserRefresh clears both only after it has rebuilt.
     */
    private var userEventsLoaded = false
    private var userRemindersLoaded = false
    /**
     * These two flags make up the baby round and follow the same rule through finishBabyRefresh.
     */
    private var babyEventsLoaded = false
    private var babyRemindersLoaded = false
    private lateinit var mBabyEventsAdapter: TimelineAdapter2
    private lateinit var mUserEventsAdapter: TimelineAdapter
    /**
     * The day to display. Null means the current time, so every reader falls back to
     * System.currentTimeMillis() and the timeline follows today.
     */
    private  var selectedTime : Long? = null
    private lateinit var mDashboardViewModel: StateViewModel
    /**
     * This is the same list instance handed to mBabyEventsAdapter and to the baby
     * SectionIndexAdapter. It is only cleared and refilled in place, so both of them see the new
     * contents once notifyDataSetChanged runs.
     */
    private val babyEventList = ArrayList<Any>()
    private lateinit var mNetworkViewModel: BabyTrackerViewModel
    private val userEventList = ArrayList<Any>()
    /**
     * Record id maps to the query object. A refetch overwrites an entry with the same id instead
     * of adding a duplicate, and ids missing from the latest response are pruned by the load
     * callbacks.
     */
    private val babyEvents = HashMap<Any, Any>()
    private val babyReminders = HashMap<Any, Any>()
    private val userEvents = HashMap<Any, Any>()
    private val userReminders = HashMap<Any, Any>()
    private lateinit var mTimelineViewModel: TimelineViewModel


    /**
     * Handles taps on the baby list. It builds a Parcelable edit model from the tapped event or
     * reminder and opens the matching screen through launchActivityForResult. Baby event types
     * other than the four handled below do nothing.
     */
    private val babyEventsListener = object : TimelineAdapter2.TimelineClickListener {
        override fun onEventClick(timelineInfo: Any) {
            if (timelineInfo is GetBabyEventsQuery.GetBabyEvent) {
                when (timelineInfo.activityType()) {
                    ActivityType.BREASTFEED -> {
                        trackAction()
                        val  x  = timelineInfo.asBreastFeedEvent()
                        // If the record cannot be read as a breastfeed event, the model is null
                        // and the review screen still opens with a null "edit_breast_feed" extra.
                        // Missing left or right durations become 0.0.
                        val event = if(x != null) {
                            EditUserBreastFeedEvent(
                                getActiveBabyId(), x.id(),
                                eventTime = x.eventTime(),
                                reminderId = x.reminderId(),
                                leftDuration = x.leftDuration()
                                    ?: 0.0,
                                rightDuration = x.rightDuration()
                                    ?: 0.0,
                                notes = x.notes(),
                                isPreviousSession = x.isPreviousSession()
                            )
                        } else null
                        val bundle = Bundle()
                        // "is_child" and "started_with" are only added when the typed event
                        // exists. The start side maps LEFT to the left label, and any other value,
                        // null included, maps to the right label.
                        if(x != null) {
                            bundle.putBoolean("is_child", true)
                            bundle.putString(
                                "started_with",
                                if(x.startSide() == BreastSide.LEFT) getString(R.string.left) else getString(R.string.right)
                            )
                        }
                        bundle.putParcelable("edit_breast_feed", event)
                        launchActivityForResult(BreastfeedReviewActivity::class.java, bundle)

                    }
                    ActivityType.GARSAREX -> {
                        trackAction()
                        // Unlike breastfeed, this branch opens nothing when the typed view is
                        // null. volume() must be non-null, or the !! throws before the screen
                        // opens.
                        val y = timelineInfo.asGarsaRexEvent()
                        if(y != null) {
                            val eventbottle = EditGarsaRex(
                                getActiveBabyId(),
                                y.id(),
                                y.eventTime(),
                                y.volume()!!,
                                y.notes()
                            )
                            val bundle = Bundle()
                            bundle.putBoolean("is_child", true)
                            bundle.putParcelable("edit_bottle_feed", eventbottle)
                            launchActivityForResult(LogBottleActivity::class.java, bundle)
                        }
                    }
                    ActivityType.DIAPER_CHANGE -> {
                        trackAction()
                        val z  = timelineInfo.asDiaperChangeEvent()
                        if(z != null) {
                            // Diaper edits carry the event time already converted to milliseconds,
                            // whereas the breastfeed model receives the raw eventTime value.
                            val diaper = EditDiaper(
                                getActiveBabyId(),
                                z.id(),
                                z.diaperChangeType(),
                                z.notes(),
                                parseAwsDateToMillis(z.eventTime()),
                                z.diaperColor(),
                                z.diaperTexture()
                            )
                            val bundle = Bundle()
                            bundle.putBoolean("is_child", true)
                            bundle.putParcelable("edit_diaper_change", diaper)
                            launchActivityForResult(DiapersActivity::class.java, bundle)
                        }
                    }
                    ActivityType.GROWTH -> {
                        trackAction()
                        val growth = timelineInfo.asGrowthEvent()
                        // Missing measurements get defaults: weight and height 0.0, head
                        // circumference 10.0, and an empty reminder id and notes. A null typed
                        // view again yields a null model.
                        val gr = if(growth != null) {
                            EditGrowth(
                                getActiveBabyId(),
                                growth.id(),
                                growth.activityType(),

                                parseAwsDateToMillis(growth.eventTime()),
                                growth.reminderId() ?: "",
                                growth.weight() ?: 0.0,
                                growth.height() ?: 0.0,
                                growth.headCircumference() ?: 10.0,
                                growth.notes() ?: ""
                            )
                        } else null
                        // This branch adds no "is_child" flag, unlike the other baby branches.
                        val g = Bundle()
                        g.putParcelable("edit_growth", gr)
                        launchActivityForResult(GrowthActivity::class.java, g)
                    }


                    else -> {
                    }
                }

            }
            else if(timelineInfo is GetBabyRemindersQuery.GetBabyReminder){
                // The reminder's start date and time of day are merged into one timestamp. The
                // calendar value is whatever the shared Calendar holds now, which onDateSelected
                // and rebuildTimelineLists position on the selected day.
                val eventTime = parseDateTimeToMillis(timelineInfo.startDate(),timelineInfo.eventTime())
                val g = Bundle()
                val calendar = getCalendar().getTimeInMillis()
                // This call matches the user-reminder one except for the fourth argument, true
                // here, and the baby id, which is the active baby rather than the reminder's own.
                val reminder = EditReminder(eventTime,
                    getReminderLabel(timelineInfo.activityType()),
                    timelineInfo.id(),
                    true,
                    timelineInfo.recurring() ?: false,
                    calendar,
                    timelineInfo.startDate(),timelineInfo.note(),true,timelineInfo.eventTime(),
                    timelineInfo.endDate(), getActiveBabyId(),null)
                g.putBoolean("is_child", true)
                g.putParcelable("bundle", reminder)
                launchActivityForResult(AddReminder::class.java, g)
            }

        }

    }

    /**
     * Receives the user reminders. The flag is set before the result is checked, so after an
     * ErrorResult, which is only logged, the next successful user-events callback can still
     * complete the round.
     */
    fun onRemindersLoaded(result: AppSyncResult){
        userRemindersLoaded = true
        if(result is ErrorResult){
            error("TIMLINE_CO","Reminder Error")
        }
        else if(result is AppSyncSuccess){
            // This is an unchecked cast. The success payload is assumed to hold this response
            // type, and a different payload fails later when data is read.
            val res = result.response as Response<GetUserRemindersQuery.EventsResult>
            val errors = res.errors()
            val data = res.data()
            errorFragment("Error is $errors and data is $data")
            // Collect the fetched reminders to find entries that are gone
            val updatedRemindersCopy = HashMap<Any?, Any?>()

            // A response without data keeps the stored reminders and only finishes the round.
            val x  = res.data() as? GetUserRemindersQuery.EventsResult ?: return finishUserRefresh()
            val it = x.userReminders()
            it?.let {
                for (element in it) {

                    userReminders[element!!.id()] = element
                    updatedRemindersCopy[element.id()] = element
                }
            }

            // Remove reminders that are no longer returned
            val remindersToRemove = userReminders.filterKeys { !updatedRemindersCopy.containsKey(it) }
            remindersToRemove.forEach { userReminders.remove(it.key.toString()) }

            error("TIMLINE_CO","Reminder")
            finishUserRefresh()
        }

    }

    /**
     * Receives the baby events. An ErrorResult only stops the baby spinner. GraphQL errors show a
     * toast and do not complete the round, and only an error-free response merges, prunes and
     * calls finishBabyRefresh.
     */
    fun onBabyEventsLoaded(result: AppSyncResult){
        babyEventsLoaded = true
        if(result is ErrorResult){
            val x = requireView().findViewById<SwipeRefreshLayout>(R.id.srlBabyTimeline)
            x.isRefreshing = false
        }
        else if(result is AppSyncSuccess){
            val res = result.response as Response<GetBabyEventsQuery.Data>
            if(res.hasErrors()){
                val errors = res.errors()
                // The error text is compared with the localized "no active baby" message. On a
                // match, the baby list is refetched from the network only, and the toast is shown
                // in either case.
                if(getErrorMessage(errors,requireContext()) == requireContext().getString(R.string.error_no_active_baby)){
                    val mode = AppSyncResponseFetchers.NETWORK_ONLY
                    mNetworkViewModel.fetchBabies(mode)
                }
                (requireActivity() as BaseActivity).showStyledToast(
                    getErrorMessage(res.errors(),requireContext()),
                    Toast.LENGTH_LONG)
            }
            else{
                val updatedEventsCopy = HashMap<Any?, Any?>()
                // This is a hard cast, unlike the safe casts in the other callbacks, so an
                // error-free response with null data throws here.
                val x = res.data() as GetBabyEventsQuery.Data
                val it = x.babyEvents
                it?.let {
                    for (element in it) {
                        babyEvents[element!!.id()] = element
                        updatedEventsCopy[element.id()] = element
                    }
                }
                // Prunes events that the latest fetch no longer returns, in the same way as the
                // user reminders.
                val eventsToRemove = babyEvents.filterKeys { !updatedEventsCopy.containsKey(it) }
                eventsToRemove.forEach { babyEvents.remove(it.key.toString()) }
                finishBabyRefresh()

            }

        }
    }



    /**
     * Called one second after each onStart. It re-posts the stored "selected_type" (default 1) to
     * the count LiveData and asks the timeline ViewModel to load user data again.
     */
    fun resetAndReload() {
            mDashboardViewModel.setCount(SharedPrefs.getInt("selected_type", 1))
            mTimelineViewModel.loadUserData()

    }



    /**
     * Pull-to-refresh on the user list only re-posts the stored selection to the count LiveData.
     * The fetch itself belongs to whatever observes that LiveData.
     */
    fun onPullRefreshUser() {

        requestDashboard()
    }

    /**
     * Changes only what is shown. The stored maps are filtered again for the new day and nothing
     * is refetched, so null returns the view to today.
     */
    fun onDateSelected(time: Long?){
        selectedTime = time
        getCalendar().setTimeInMillis(selectedTime ?: System.currentTimeMillis())
        rebuildTimelineLists()

    }

    /**
     * The baby list's pull-to-refresh does the same as the user one.
     */
    fun onRefreshBaby() {


        requestDashboard()
    }

    /**
     * Value 1 selects the user timeline, and 2 or 3 select the baby timeline and empty babyEvents
     * so that no events show until the next baby-events result refills them. Baby reminders are
     * kept. Null or any other value changes nothing, and no rebuild is triggered here.
     */
    fun onFilterChanged(integer: Int?){
        when(integer){

            1 -> babyMode = false

            2,3 -> { babyEvents.clear();babyMode = true}
        }

    }

    /**
     * Receives the user events and follows the same flow as onRemindersLoaded. An ErrorResult only
     * stops the user spinner, while the flag stays set for the round.
     */
    fun onUserEventsLoaded(result: AppSyncResult){

        userEventsLoaded = true
        if(result is ErrorResult)
        {
            val x = requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline)
            x.isRefreshing = false
        }
        else if(result is AppSyncSuccess){
            val res = result.response as Response<UserEventsQuery.UserEventsData>
            val errors = res.errors()
            val data = res.data()
            errorFragment("Error is $errors and data is $data")
            // Collect the fetched events to find entries that are gone
            val updatedEventsCopy = HashMap<Any?, Any?>()

            // Null or mistyped data keeps the stored events and still offers the round to
            // finishUserRefresh.
            val x = res.data() as? UserEventsQuery.UserEventsData ?: return finishUserRefresh()
            val events = x.events()
            events?.let {
                for (element in it) {
                    userEvents[element!!.id()] = element
                    updatedEventsCopy[element.id()] = element
                }
            }

            // Remove events that are no longer returned
            val eventsToRemove = userEvents.filterKeys { !updatedEventsCopy.containsKey(it) }
            eventsToRemove.forEach { userEvents.remove(it.key.toString()) }

            error("TIMLINE_CO","Events")
            finishUserRefresh()

        }

    }

    /**
     * Receives the baby reminders. An ErrorResult logs and stops the baby spinner without
     * completing the round, while success merges, prunes and calls finishBabyRefresh.
     */
    fun onBabyRemindersLoaded(result: AppSyncResult){
        babyRemindersLoaded = true
        if(result is ErrorResult){
            error("TIMLINE_CO","Events Error")
            val x = requireView().findViewById<SwipeRefreshLayout>(R.id.srlBabyTimeline)
            x.isRefreshing = false
        }
        else if(result is AppSyncSuccess){
            val res = result.response as Response<GetBabyRemindersQuery.Data>
            val errors = res.errors()
            val data = res.data()
            errorFragment("Error is $errors and data is $data")
            // Collect the fetched reminders to find entries that are gone
            val updatedRemindersCopy = HashMap<Any?, Any?>()

            // A missing payload keeps the stored reminders and still tries to finish the baby
            // round.
            val x = res.data() as? GetBabyRemindersQuery.Data ?: return finishBabyRefresh()
            val reminders = x.reminders()
            reminders?.let {
                for (element in it) {
                    babyReminders[element!!.id()] = element
                    updatedRemindersCopy[element.id()] = element
                }
            }

            // Remove reminders that are no longer returned
            val remindersToRemove = babyReminders.filterKeys { !updatedRemindersCopy.containsKey(it) }
            remindersToRemove.forEach { babyReminders.remove(it.key.toString()) }
            finishBabyRefresh()
        }

    }

    /**
     * The lists are sorted newest first, so the previous item is later than the current one. A
     * section starts when a boundary at 24:00, 18:00, 12:00 or 06:00 of the selected day lies
     * between them. Example: previous 12:30 and current 11:45 give 11:45 <= 12:00 and 12:00 <=
     * 12:30 plus 1 ms, so the result is true. Position 0 and an empty list return false.
     */
    fun isSectionStart(position: Int, eventList: ArrayList<Any>): Boolean {
        if (position > 0 && !eventList.isEmpty()) {
            val previousTime = getEventTimeMillis(eventList.get(position - 1),getCalendar())
            val currentTime = getEventTimeMillis(eventList.get(position),getCalendar())
            // Calendar is lenient by default, so hour 24 rolls over to midnight at the start of
            // the following day.
            val startTime = getHourTimeMillis(24);
            // The +1 ms lets a previous item that lies up to one millisecond before the boundary
            // still count as being on the later side.
            if (currentTime <= startTime && startTime <= previousTime + 1) {
                return true;
            }
            val startTime1 = getHourTimeMillis(18)
            if (currentTime <= startTime1 && startTime1 <= previousTime + 1) {
                return true;
            }
            val startTime2 = getHourTimeMillis(12);
            if (currentTime <= startTime2 && startTime2 <= previousTime + 1) {
                return true;
            }
            val startTime3 = getHourTimeMillis(6);
            if (currentTime <= startTime3 && startTime3 <= previousTime + 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Buckets by the selected day's boundaries: before 06:00 is night, including anything on
     * earlier days, before 12:00 is morning, before 18:00 is afternoon and before the next
     * midnight is evening. Example: 14:20 gives afternoon. Anything from the next midnight on gets
     * an empty label.
     */
    fun getSectionHeader(position: Int, eventList: ArrayList<Any>): String {
        val currentTime = getEventTimeMillis(eventList.get(position),getCalendar());
        if (currentTime < getHourTimeMillis(6)) {
            return getString(R.string.night);
        } else if (currentTime < getHourTimeMillis(12)) {
            return getString(R.string.morning);
        } else if (currentTime < getHourTimeMillis(18)) {
            return getString(R.string.afternoon);
        } else if (currentTime < getHourTimeMillis(24)) {
            return getString(R.string.evening);
        }

        return "";
    }

    /**
     * Builds a fresh Calendar instead of using the shared one, so computing boundaries never moves
     * the calendar the list code relies on. It uses the device time zone.
     */
    private fun getHourTimeMillis(hour: Int): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = selectedTime ?: System.currentTimeMillis() }
        return calendar.apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }


    /**
     * A single Calendar is created on first use. It is mutated by onDateSelected and
     * rebuildTimelineLists, passed to getEventTimeMillis, and exposed through getCalendarFor.
     */
    private val calendarLazy = lazy { Calendar.getInstance() }
    private fun getCalendar(): Calendar = calendarLazy.value


    /**
     * Re-posts the saved timeline selection (default 1) to the dashboard count LiveData, which
     * onCreate observes.
     */
    private fun requestDashboard() {

        mDashboardViewModel.setCount(SharedPrefs.getInt("selected_type", 1))

    }



    /**
     * Takes the union of events and reminders for the active mode, keeps the records whose time
     * falls inside the selected day, sorts them newest first, refreshes the adapter, and toggles
     * the list and empty-state views. It reads the lateinit adapters, so it must not run before
     * onActivityCreated.
     */
    private fun rebuildTimelineLists() {
        val selectedMillis = selectedTime ?: System.currentTimeMillis()
        if (babyMode) {
            babyEventList.clear()
            val combinedBabyEvents = HashMap<Any?, Any?>()
            combinedBabyEvents.putAll(babyEvents)
            // Reminders are added after events, so when an event and a reminder share an id, the
            // reminder is the one kept.
            combinedBabyEvents.putAll(babyReminders)
            val allBabyRecords = combinedBabyEvents.values
            val currentBabyList = ArrayList<Any>()
            for (record in allBabyRecords) {
                // The calendar is reset for every record, so the window is always computed from
                // the selected day whatever position the calendar was left in.
                getCalendar().timeInMillis = selectedMillis


                val minHour = getCalendar().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis

                // The window is [00:00:00.000, 23:59:59.000] of the selected day, both ends
                // inclusive. An event later than 23:59:59.000 on that day falls outside it.
                val maxHour = getCalendar().apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis


                val min = minHour
                val max = maxHour
                val eventTime = getEventTimeMillis(record!!,getCalendar())
                if (min <= eventTime && eventTime <= max) {
                    currentBabyList.add(record)
                }
            }
            for (rec in currentBabyList){
                babyEventList.add(rec)

            }
            // Only one of the two lists is visible at a time. Baby mode hides the user list and
            // shows the baby list, and the else branch does the opposite.
            val layout: SwipeRefreshLayout = requireView().findViewById(R.id.srlUserTimeline)
            hideView(layout)
            val u: SwipeRefreshLayout = requireView().findViewById(R.id.srlBabyTimeline)
            showView(u)
            if (babyEventList.size > 1) {
                // Baby records, and user records (below), are shown newest first.
                babyEventList.sortWith(DescendingDateComparator(this))
            }
            mBabyEventsAdapter.notifyDataSetChanged()
            // The shared empty-state image appears whenever the filtered list for the current mode
            // has no entries.
            val avi = requireView().findViewById<View>(R.id.ivNoRecordFound)
            if (babyEventList.isEmpty()) {
                showView(avi)
            } else {
                hideView(avi)
            }
        } else {
            // Same pipeline for user events and reminders.
            userEventList.clear()

            val combinedEvents = HashMap<Any?, Any?>()
            combinedEvents.putAll(userEvents)
            combinedEvents.putAll(userReminders)
            val allEvents = combinedEvents.values
            val currentList = ArrayList<Any>()
            for (record in allEvents) {
                error("Filter",getEventTimeMillis(record!!,getCalendar()).toString())
                // Here the event time is read before the calendar is reset, so getEventTimeMillis
                // receives the calendar as the previous iteration or an earlier caller left it.
                val eventTime = getEventTimeMillis(record,getCalendar())
                getCalendar().timeInMillis = selectedMillis
                val minHour = getCalendar().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                val maxHour = getCalendar().apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                val min  = minHour
                val max = maxHour
                if(min <= eventTime && eventTime <= max){
                    currentList.add(record)
                }

            }
            for(rec in currentList)
            {
                error("Filter",getEventTimeMillis(rec,getCalendar()).toString() + " and data is $rec")
                userEventList.add(rec)
            }

            val layout: SwipeRefreshLayout = requireView().findViewById(R.id.srlBabyTimeline)
            hideView(layout)
            val u: SwipeRefreshLayout = requireView().findViewById(R.id.srlUserTimeline)
            showView(u)
            error("SORT","LIST")
            if (userEventList.size > 1) {
                userEventList.sortWith(DescendingDateComparator(this))
            }
            mUserEventsAdapter.notifyDataSetChanged()
            val avi = requireView().findViewById<View>(R.id.ivNoRecordFound)
            if (userEventList.isEmpty()) {
               showView(avi)
            } else {
                hideView(avi)
            }
        }

        System.gc()
        }

    /**
     * Runs the rebuild only after both baby callbacks have reported in this round. The flags are
     * cleared at the end, so the next round again needs both results.
     */
    private fun finishBabyRefresh(){

        if(!babyEventsLoaded || !babyRemindersLoaded){
            return
        }
        rebuildTimelineLists()
        mDashboardViewModel.setFlag(true)
        // Stops the pull-to-refresh spinner once the merged baby list is displayed.
        val c = requireView().findViewById<SwipeRefreshLayout>(R.id.srlBabyTimeline)
        c.isRefreshing = false
        babyEventsLoaded = false
        babyRemindersLoaded = false
    }

    /**
     * The user-side counterpart of finishBabyRefresh, with the same gating and the same order of
     * steps.
     */
    private fun finishUserRefresh(){
        if(!userEventsLoaded || !userRemindersLoaded) return
        rebuildTimelineLists()
        mDashboardViewModel.setFlag(true)
        val c = requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline)
        c.isRefreshing = false
        userEventsLoaded = false
        userRemindersLoaded = false
    }





    /**
     * Wires both RecyclerViews. Each gets a section header decoration built on a
     * SectionIndexAdapter over the same list object its adapter shows, so headers follow in-place
     * changes, plus bottom spacing. Refresh listeners are set last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recycler_user_timeline).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycler_baby_timeline).isNestedScrollingEnabled = false
        run {
            val s: Int = resources.getDimensionPixelSize(R.dimen.large_margin)
            val b = SectionIndexAdapter(this, userEventList)
            val headerDecor = SectionHeaderDecoration(s, false,b)
            requireView().findViewById<RecyclerView>(R.id.recycler_user_timeline).addItemDecoration(headerDecor)
            requireView().findViewById<RecyclerView>(R.id.recycler_user_timeline).addItemDecoration(
                BottomSpacingItemDecoration()
            )
            // The adapters are created here and assigned to lateinit fields that
            // rebuildTimelineLists reads.
            mUserEventsAdapter = TimelineAdapter(userEventList, userEventsListener,requireContext())
            requireView().findViewById<RecyclerView>(R.id.recycler_user_timeline).adapter = mUserEventsAdapter
        }

        run {
            val s: Int = resources.getDimensionPixelSize(R.dimen.large_margin)
            val b = SectionIndexAdapter(this, babyEventList)
            val headerDecor = SectionHeaderDecoration(s, false,b)
            requireView().findViewById<RecyclerView>(R.id.recycler_baby_timeline).addItemDecoration(headerDecor)
            requireView().findViewById<RecyclerView>(R.id.recycler_baby_timeline).addItemDecoration(
                BottomSpacingItemDecoration()
            )
            mBabyEventsAdapter = TimelineAdapter2(babyEventList, babyEventsListener, requireActivity())
            requireView().findViewById<RecyclerView>(R.id.recycler_baby_timeline).adapter = mBabyEventsAdapter
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline).setOnRefreshListener { onPullRefreshUser() }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlBabyTimeline).setOnRefreshListener{onRefreshBaby()}
    }

    /**
     * Runs for every screen launched from this fragment, since the request code and result are not
     * checked. It re-enables the dashboard state and empties the stored events but not the
     * reminders. The visible list stays as it is until the next load rebuilds it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mDashboardViewModel.setEnabled(true)
        userEvents.clear()
        babyEvents.clear()
    }

    /**
     * The network and dashboard ViewModels are scoped to the activity and shared with its other
     * fragments, while the timeline ViewModel belongs to this fragment. Each source LiveData is
     * observed by a DashboardObserver given its own number.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNetworkViewModel = ViewModelProviders.of(requireActivity()).get(BabyTrackerViewModel::class.java)
        mDashboardViewModel = ViewModelProviders.of(requireActivity()).get(StateViewModel::class.java)
        mTimelineViewModel = ViewModelProviders.of(this).get(TimelineViewModel::class.java)
        mNetworkViewModel.userInfoMediator.observe(this, DashboardObserver(this,1))
        mNetworkViewModel.babyEventsResult.observe(this, DashboardObserver(this,5))
        mNetworkViewModel.configMediator.observe(this, DashboardObserver(this,2))
        mNetworkViewModel.remindersResult.observe(this, DashboardObserver(this,4))
        mDashboardViewModel.timestampLiveData.observe(this, DashboardObserver(this,0))
        mDashboardViewModel.countLiveData.observe(this, DashboardObserver(this,3))
        mTimelineViewModel.loadUserData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_timeline, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Each start posts resetAndReload to the main thread with a delay of 1000 ms.
     */
    override fun onStart() {
        super.onStart()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            resetAndReload()
        }, 1000)

    }


    /**
     * Maps a reminder's activity type to its label. Null and every type not listed, such as growth
     * or water intake, get the water reminder label.
     */
    fun getReminderLabel(x: ActivityType?): String {
        return when (x) {
            ActivityType.BREASTFEED -> getString(R.string.breastfeeding_label)
            ActivityType.GARSAREX -> getString(R.string.bottlefeeding_label)
            ActivityType.NON_SMARTPUMP -> getString(R.string.reminder_non_smart_pump)
            ActivityType.SMARTPUMP -> getString(R.string.reminder_smart_pump)
            ActivityType.DIAPER_CHANGE -> getString(R.string.reminder_diaper)
            else -> getString(R.string.reminder_water)
        }
    }
    /**
     * Every edit screen is started with request code 5000 and the extras built by the listeners,
     * then the activity's enter transition is replaced with a slide-up animation.
     */
    fun launchActivityForResult(activity: Class<*>, bundle: Bundle){
        val intent = Intent(requireActivity(),activity)
        intent.putExtras(bundle)
        startActivityForResult(intent,5000)
        (requireActivity() as BaseActivity).overridePendingTransition(R.anim.slide_up, R.anim.stay_put);

    }
    private fun trackAction() {
        AnalyticsTracker.withAnalytics(TimelineViewLogger)
    }

    /**
     * Exposes the private calendar and section helpers through a given fragment instance, callable
     * as static methods from Java.
     */
    companion object {
        @JvmStatic fun getCalendarFor(owner: TimelineFragment): Calendar = owner.getCalendar()
        @JvmStatic fun isSectionStart(owner: TimelineFragment, position: Int, eventList: ArrayList<Any>) = owner.isSectionStart(position, eventList)
        @JvmStatic fun getSectionHeader(owner: TimelineFragment, position: Int, eventList: ArrayList<Any>) = owner.getSectionHeader(position, eventList)
    }


    /**
     * Handles taps on the user list. Records carry their own baby id, and the extras set
     * "from_user" where the baby listener sets "is_child". Other event types do nothing.
     */
    private  val userEventsListener = object : TimelineAdapter.TimelineClickListener {
        override fun onItemClick(timelineInfo: Any) {
            if (timelineInfo is UserEventsQuery.GetUserEvent) {
                when (timelineInfo.activityType()) {
                    ActivityType.BREASTFEED -> {
                        val g = Bundle()
                        trackAction()
                        val x = timelineInfo.asBreastFeedEvent()
                        // The edit model uses the record's babyId instead of the active baby. A
                        // missing typed view still opens the review screen with a null model.
                        val event = if(x != null) {
                            EditUserBreastFeedEvent(
                                x.babyId(), x.id(),
                                eventTime = x.eventTime(),
                                reminderId = x.reminderId(),
                                leftDuration = x.leftDuration()
                                    ?: 0.0,
                                rightDuration = x.rightDuration()
                                    ?: 0.0,
                                notes = x.notes(),
                                isPreviousSession = x.isPreviousSession()
                            )
                        } else null
                        if(x != null)
                        {
                            g.putString("started_with", if(x.startSide() == BreastSide.LEFT){getString(R.string.left) } else {getString(
                                R.string.right)});
                        }
                        g.putBoolean("from_user", true)
                        g.putParcelable("edit_breast_feed", event)
                        launchActivityForResult(BreastfeedReviewActivity::class.java, g)
                         }
                    ActivityType.WATER_INTAKE -> {
                        trackAction()
                        val w = timelineInfo.asWaterIntakeEvent()
                        // The water edit model needs no baby id, and a missing typed view again
                        // passes null.
                        val intak = if(w != null) {
                            EditWaterInTake(
                                w.id(),
                                w.activityType(),
                                w.bottle1ltCount(),
                                w.bottleCount(),
                                w.glassCount(),
                                w.sodaWaterCount(),
                                w.eventTime(),
                                w.volume()
                            )
                        } else null
                        val bundle = Bundle()
                        bundle.putParcelable("edit_water_intake",intak)
                        bundle.putBoolean("from_user", true)
                        launchActivityForResult(LogWaterActivity::class.java, bundle)
                    }
                    ActivityType.SMARTPUMP -> {
                        trackAction()
                        val smart = timelineInfo.asSmartpumpEvent()
                        if(smart!= null){
                            val bundle = Bundle()
                            // The time is converted to milliseconds and the unit is always the
                            // ounces label. The duration is truncated to Int before formatting, so
                            // 125.7 becomes 125. A null duration falls back to the time
                            // placeholder filled with 0 and 0.
                            val time: Long = parseAwsDateToMillis(smart.eventTime())
                            val unitText = getString(R.string.units_oz)
                            val duration = smart.duration()
                            var durationText: String? = if (duration == null) null else formatDuration(duration.toInt())
                            if (durationText == null) {
                                durationText = getString(R.string.time_placeholder, 0, 0)
                            }
                            val pumpingInfo = EditPumpSession(
                                "smartpump_session",
                                time,
                                unitText,
                                smart.leftQuantity(),
                                smart.rightQuantity(),
                                smart.id(),
                                durationText,
                                smart.notes(), navigationFrom = "TIMELINE")
                            bundle.putParcelable(
                                "bundle",
                                pumpingInfo
                            )
                            bundle.putBoolean("from_user", true)
                            launchActivityForResult(ReviewPumpActivity::class.java, bundle)
                        }
                    }
                    ActivityType.NON_SMARTPUMP -> {
                        trackAction()
                        // Same flow as the smart-pump branch, except for the typed view read and
                        // the session type string.
                        val non_smart = timelineInfo.asDorteTixEvent()
                        if(non_smart!= null){
                            val bundle = Bundle()
                            val time: Long = parseAwsDateToMillis(non_smart.eventTime())
                            val unitText = getString(R.string.units_oz)
                            val duration = non_smart.duration()
                            var durationText: String? = if (duration == null) null else formatDuration(duration.toInt())
                            if (durationText == null) {
                                durationText = getString(R.string.time_placeholder, 0, 0)
                            }
                            val pumpingInfo = EditPumpSession(
                                "non_smartpump_session",
                                time,
                                unitText,
                                non_smart.leftQuantity(),
                                non_smart.rightQuantity(),
                                non_smart.id(),
                                durationText,
                                non_smart.notes(), navigationFrom = "TIMELINE"
                            )
                            bundle.putParcelable(
                                "bundle",
                                pumpingInfo
                            )
                            bundle.putBoolean("from_user", true)
                            launchActivityForResult(ReviewPumpActivity::class.java, bundle)
                        }
                    }
                    else -> {
                    }
                }
            }
            else if(timelineInfo is GetUserRemindersQuery.GetUserReminder){

                // Built the same way as the baby reminder, but with false as the fourth argument,
                // the reminder's own babyId, and "from_user" and "baby_status" in place of
                // "is_child".
                val eventTime = parseDateTimeToMillis(timelineInfo.startDate(),timelineInfo.eventTime())
                val g = Bundle()
                val calendartime = getCalendar().getTimeInMillis()
                val reminder = EditReminder(eventTime,
                    getReminderLabel(timelineInfo.activityType()),
                    timelineInfo.id(),
                    false,
                    timelineInfo.recurring() ?: false,
                    calendartime,
                    timelineInfo.startDate(),timelineInfo.note(),true,timelineInfo.eventTime(),
                    timelineInfo.endDate(),timelineInfo.babyId(),null)
                g.putParcelable("bundle", reminder)
                g.putBoolean("from_user",true)
                g.putBoolean("baby_status",true)
                launchActivityForResult(AddReminder::class.java, g)
            }
        }

    }

}

/** The event time of a timeline item (an event or a reminder) on the selected day. */
internal fun getEventTimeMillis(item: Any?, calendar: Calendar) = item!!.getEventTimeMillis(calendar)
