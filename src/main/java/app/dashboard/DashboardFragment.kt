/*
 * Runs the home dashboard. It keeps the selected person in displayType and the selected day in a
 * Calendar, and swaps its child between a timeline and the overview. onActivityCreated wires the
 * toolbar clicks and two observers, then calls refreshData, which pushes the selection into the
 * activity-scoped StateViewModel. onValueChanged relabels the selector and asks
 * BabyTrackerViewModel to refetch. Every day change ends in selectDate, which redraws the date
 * label, publishes the timestamp and brings the timeline back into view.
 */
package app.dashboard

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.overview.CalendarFragment
import app.overview2.BabyTrackerViewModel
import app.overview2.StateViewModel
import app.util.AnalyticsTracker
import app.util.SharedPrefs
import app.util.getBabyId
import app.util.getBabyName
import app.util.saveActiveBabyId
import com.zaldetec.babyapp.R
import java.util.Calendar

/**
 * Home's dashboard tab: the mom/baby selector, the selected day with previous/next, and either the
 * day's timeline or the overview cards as a child fragment.
 */
class DashboardFragment : BaseTrackerFragment() {

    /** 1 mom, 2 first baby, 3 second baby, as stored under "selected_type". */
    var displayType = SharedPrefs.getInt("selected_type", 1)
    /**
     * True while the timeline is the child and false for the overview. The action button flips it,
     * and selectDate resets it to true.
     */
    private var showTimeline = true
    /**
     * Starts at the moment the fragment is created. Day steps add or subtract whole days, so the
     * time of day stays that moment's.
     */
    private val calendar = Calendar.getInstance()
    private lateinit var stateViewModel: StateViewModel
    private lateinit var networkViewModel: BabyTrackerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models come from the activity's scope, so they outlive this fragment's view
        // and are the same instances that anything else in the activity gets from that scope.
        stateViewModel = ViewModelProviders.of(requireActivity()).get(StateViewModel::class.java)
        networkViewModel = ViewModelProviders.of(requireActivity()).get(BabyTrackerViewModel::class.java)
        findCachedView(R.id.toolIvSettings)?.setOnClickListener(ClickHandler(this, 0))
        findCachedView(R.id.tvToolSelected)?.setOnClickListener(ClickHandler(this, 1))
        findCachedView(R.id.toolTvTitle)?.setOnClickListener(ClickHandler(this, 2))
        findCachedView(R.id.toolCalPrevious)?.setOnClickListener(ClickHandler(this, 3))
        findCachedView(R.id.toolCalNext)?.setOnClickListener(ClickHandler(this, 4))
        findCachedView(R.id.tvDatePicker)?.setOnClickListener(ClickHandler(this, 5))
        findCachedView(R.id.ivDashboardAction)?.setOnClickListener {
            showTimeline = !showTimeline
            showChild()
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not doubled when the view is recreated.
        stateViewModel.countLiveData.observe(viewLifecycleOwner, UserProfileObserver(this, 0))
        networkViewModel.babiesResult.observe(viewLifecycleOwner, UserProfileObserver(this, 1))
        // These three calls run on every view creation, so a recreated view rebuilds its child,
        // its date label and the data from the fields this fragment still holds.
        showChild()
        showDate()
        refreshData()
    }

    private fun showChild() {
        // The new timeline starts in the mother's mode; it is told the current selection before its start.
        val child: Fragment = if (showTimeline) TimelineFragment().apply { onFilterChanged(displayType) } else CalendarFragment()
        // replace removes the previous child, so each toggle starts a fresh fragment. commit is
        // asynchronous, so the new child is not yet attached when this method returns.
        childFragmentManager.beginTransaction().replace(R.id.flDashboard, child).commit()
        (findCachedView(R.id.ivDashboardAction) as AppCompatImageView)
            .setImageResource(if (showTimeline) R.drawable.ic_statistics else R.drawable.ic_time)
        (findCachedView(R.id.toolTvTitle) as AppCompatTextView)
            .setText(if (showTimeline) R.string.dashboard_timeline else R.string.dashboard_overview)
    }

    private fun showDate() {
        (findCachedView(R.id.tvDatePicker) as AppCompatTextView).text = if (DateUtils.isToday(calendar.timeInMillis))
            getString(R.string.today)
        else DateUtils.formatDateTime(requireContext(), calendar.timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY)
        // Tomorrow is never shown: the next-day button stops at today.
        findCachedView(R.id.toolCalNext)?.isEnabled = !DateUtils.isToday(calendar.timeInMillis)
    }

    /** Re-sends the selection so the timeline and overview reload for it; onValueChanged refetches the data. */
    fun refreshData() {
        // Worked case: displayType 3 is the second baby, so getBabyId(2) is looked up and saved as
        // the active baby. For mom (1) the saved active baby is left as it was, and a null id
        // saves nothing.
        if (displayType > 1) getBabyId(displayType - 1)?.let { saveActiveBabyId(it) }
        stateViewModel.setCount(displayType)
    }

    /**
     * The selection was (re-)sent on countLiveData: by refreshData, by the timeline on its start (back
     * from an editor) and by pull-to-refresh. Refetches the selected person's data.
     */
    fun onValueChanged(type: Int) {
        updateValue(type)
        networkViewModel.refreshData()
    }

    /** Shows the selected person in the selector. */
    fun updateValue(type: Int) {
        // Worked case: type 1 shows the mom string and type 2 shows getBabyName(1). The as? cast
        // skips the label when the view is missing or of another type, but displayType is still
        // updated.
        displayType = type
        (findCachedView(R.id.tvToolSelected) as? AppCompatTextView)?.text =
            if (type == 1) getString(R.string.mom) else getBabyName(type - 1)
    }

    fun selectDate(time: Long) {
        calendar.timeInMillis = time
        showDate()
        stateViewModel.setTimestamp(time)
        // Picking a day while the overview is shown switches to a new timeline. If the timeline is
        // already shown, it is left in place and only the timestamp is published.
        if (!showTimeline) {
            showTimeline = true
            showChild()
        }
    }

    companion object {
        /** Previous day. */
        @JvmStatic
        fun onPrimaryActionClick(owner: DashboardFragment, view: View?) {
            // Logs first, then steps back one day. There is no lower limit on how far back this
            // goes.
            AnalyticsTracker.withAnalytics(PreviousDayLogger)
            owner.calendar.add(Calendar.DAY_OF_YEAR, -1)
            owner.selectDate(owner.calendar.timeInMillis)
        }

        /** Next day, up to today. */
        @JvmStatic
        fun onSecondaryActionClick(owner: DashboardFragment, view: View?) {
            // Stops at today before anything is logged or changed, which backs up the disabled
            // next-day button.
            if (DateUtils.isToday(owner.calendar.timeInMillis)) return
            AnalyticsTracker.withAnalytics(NextDayLogger)
            owner.calendar.add(Calendar.DAY_OF_YEAR, 1)
            owner.selectDate(owner.calendar.timeInMillis)
        }

        /** Picks a past day. */
        @JvmStatic
        fun onOtherActionClick(owner: DashboardFragment, view: View?) {
            // The picker opens on the calendar's current day, with MONTH passed in Calendar's
            // zero-based form.
            val picker = DatePickerFragment.newInstance(owner.calendar.get(Calendar.DAY_OF_MONTH),
                owner.calendar.get(Calendar.MONTH), owner.calendar.get(Calendar.YEAR), restrictFutureDate = true)
            picker.setOnDateSelectedListener(object : DatePickerFragment.OnDateSelectedListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    // set(year, month, day) changes only those three fields, so the time of day
                    // held in calendar carries over to the picked day.
                    owner.calendar.set(year, month, day)
                    owner.selectDate(owner.calendar.timeInMillis)
                }
            })
            // Shown through the child fragment manager under a fixed tag, so the picker belongs to
            // this fragment rather than to the activity.
            picker.show(owner.childFragmentManager, "calendar_dashboard")
        }
    }
}
