/*
 * Lets the user log a finished breastfeeding session by hand, with left and right durations, a
 * session time held in a PreferenceViewModel shown through a DateTimeFragment, and a chosen baby
 * for user launches. Clicks reach the activity by index through IndexedClickListener. The
 * companion functions take the activity explicitly and read or change its fields and views. The
 * total is always recomputed from the displayed duration text. Saving packs the form into a Bundle
 * for BreastfeedReviewActivity.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditUserBreastFeedEvent
import com.zaldetec.babyapp.ui.activites.BaseActivity
import common.IndexedClickListener
import app.ui.listeners.ObserverDispatcher
import app.dashboard.DateTimeFragment
import app.dialog.SingleChoiceDialog
import kotlinx.android.synthetic.main.activity_log_breastfeed.*
import app.model.Region
import app.util.AnalyticsTracker
import app.util.AppUtils
import app.util.formatDuration
import app.util.getAppLanguage
import app.util.getBabyId
import app.util.getBabyIndex
import app.util.getBabyName
import app.util.getTotalBabies
import app.util.replaceFragmentKeepBack
import app.overview2.PreferenceViewModel

class LogBreastfeedActivity : BaseActivity() {

    /**
     * Assigned in onCreate; onSessionStartChanged and resetForm dereference it, so calling either
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var mDateTimeViewModel: PreferenceViewModel
    /**
     * Empty when the intent carries no "baby_id"; sent unchanged as "baby_id" when saving.
     */
    var selectedBabyId = ""
    var startedWith = ""
    /**
     * Stays 0 until onSessionStartChanged stores a value while the view model is visible;
     * forwarded as "feed_start_time".
     */
    private var feedStartTime = 0L
    /**
     * Zero-based index into babyNames, whereas getBabyName and getBabyId take one-based numbers,
     * hence the +1 and -1 conversions around it.
     */
    var selectedIndex = 0
    /**
     * Non-null only when the activity is opened to edit an existing event; read once on first
     * access.
     */
    private val editEvent by lazy { intent.getParcelableExtra<EditUserBreastFeedEvent?>("edit_breast_feed") }

    /**
     * Built once on first access and never refreshed; index i holds getBabyName(i + 1), so with
     * three babies indexes 0..2 hold babies 1..3.
     */
    val babyNames: Array<String> by lazy {
        val names = arrayListOf<String>()
        (0 until getTotalBabies()).forEach {
            names.add(it, getBabyName(it + 1))
        }
        names.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_breastfeed)
        mDateTimeViewModel = ViewModelProviders.of(this).get(PreferenceViewModel::class.java)
        mDateTimeViewModel.setVisible(true)
        mDateTimeViewModel.setRefreshing(false)
        mDateTimeViewModel.setTime(System.currentTimeMillis())
        selectedBabyId = intent.extras?.getString("baby_id") ?: ""
        startedWith = getString(R.string.action_left)

        initToolbar(toolbar, true, R.color.color_white, getString(R.string.log_using_timer))
        toolbar.setNavigationOnClickListener { finish() }
        window.statusBarColor = getColor(R.color.primaryDark)

        // Click handling for these views is dispatched by index
        leftStartStop.setOnClickListener(IndexedClickListener(this, 0))
        leftReset.setOnClickListener(IndexedClickListener(this, 1))
        rightStartStop.setOnClickListener(IndexedClickListener(this, 2))
        reset.setOnClickListener(IndexedClickListener(this, 3))
        tvSelectBaby.setOnClickListener(IndexedClickListener(this, 4))
        save.setOnClickListener(IndexedClickListener(this, 5))
        mDateTimeViewModel.time.observe(this, ObserverDispatcher(this))

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.breastfeed)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.garsarex)))

        tabLayout.addOnTabSelectedListener(BreastfeedTabSelectedListener(this))

        val isFromUser = intent?.extras?.getBoolean("from_user") ?: false
        // The picker appears only for a user launch with at least two babies; save checks the baby
        // only while tvSelectBaby is VISIBLE.
        if (isFromUser && getTotalBabies()>=2){
            AppUtils.showView(tilSelectBaby)
            AppUtils.showView(tvSelectBaby)
            baby_selector.setText(" ")
        }
        replaceFragmentKeepBack(
            R.id.non_insight_dashboard_container,
            DateTimeFragment.newInstance(
                R.color.primaryDark,
                R.drawable.ic_keyboard_arrow_left_white_24dp,
                R.drawable.ic_keyboard_arrow_right_white_24dp
            )
        )
        // Prefills the form from the edited event; the duration text must be set before
        // updateTotalDuration, which parses it back and enables save and reset when the total is
        // positive.
        if (editEvent!=null){
            mDateTimeViewModel.setTime(AppUtils.parseAwsDateToMillis(editEvent!!.eventTime))
            left_duration.text = formatDuration(editEvent!!.leftDuration.toInt())
            right_duration.text = formatDuration(editEvent!!.rightDuration.toInt())
            updateTotalDuration()
        }

        if (intent?.extras?.getBoolean("from_user", false) == true){
            // getBabyIndex is one-based, so subtracting 1 gives the array index; e.g. the second
            // baby's id gives 2, selectedIndex 1, and the id is re-read with getBabyId(2).
            selectedIndex = getBabyIndex(intent.extras?.getString("baby_id") ?: "") - 1
            selectedBabyId = getBabyId(selectedIndex + 1)
            tvSelectBaby.text = babyNames[selectedIndex]
            baby_selector.setText(" ")
        }

        AnalyticsTracker.log(PreviousBreastfeedLogger)
    }

    /**
     * Splits each duration text on a space into minutes and seconds, strips the unit suffix and
     * counts anything unparsable as 0; e.g. "2m 30s" plus "1m 45s" gives 150 + 105 = 255 seconds,
     * shown as 4 and 15. Text without a space makes index 1 throw.
     */
    private fun updateTotalDuration() {
        // Suffixes follow the app language: Turkey uses "dk" and "sn", every other region "m" and
        // "s"; a mismatched suffix leaves text that fails to parse and counts as 0.
        val min = if (getAppLanguage(this) == Region.TURKEY) "dk" else "m"
        val sec = if (getAppLanguage(this) == Region.TURKEY) "sn" else "s"

        val leftDuration = left_duration.text.toString().split(" ")
        val rightDuration = right_duration.text.toString().split(" ")
        val leftMin = leftDuration[0].replace(min, "").toIntOrNull() ?: 0
        val leftSec = leftDuration[1].replace(sec, "").toIntOrNull() ?: 0
        val rightMin = rightDuration[0].replace(min, "").toIntOrNull() ?: 0
        val rightSec = rightDuration[1].replace(sec, "").toIntOrNull() ?: 0
        val totalDuration = (leftMin * 60 + leftSec) + (rightMin * 60 + rightSec)
        total_duration.text = getString(
            R.string.other_time, totalDuration / 60, totalDuration % 60
        )
        save.isEnabled = totalDuration > 0
        reset.isEnabled = totalDuration > 0
    }

    /**
     * Leaves at once only when the total text equals R.string.label_00_00 exactly; anything else
     * asks for confirmation, and on yes clears the form with resetForm before leaving.
     */
    override fun onBackPressed() {
        if (total_duration.text.toString() == getString(R.string.label_00_00))
            super.onBackPressed()
        else
            showAlertDialog(
                getString(R.string.session_will_not_be_saved),
                positiveActionText = getString(R.string.yes),
                negativeActionText = getString(R.string.no),
                positiveAction = {
                    resetForm(this)
                    super.onBackPressed()
                }
            )
    }

    private object PreviousBreastfeedLogger : (FirebaseAnalytics) -> Unit {
        override fun invoke(analytics: FirebaseAnalytics) {
            analytics.logEvent("session_log_previous_breastfeed", null)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Accepts the start time only while the view model's visible flag is true; a null or false
         * flag ignores it.
         */
        fun onSessionStartChanged(activity: LogBreastfeedActivity, startTime: Long) {
            if (activity.mDateTimeViewModel.visible.value == true)
                activity.feedStartTime = startTime
        }

        fun showBabyPicker(activity: LogBreastfeedActivity, view: View) {
            // Clears the error left by a failed save before the dialog opens; the dialog
            // preselects the name at selectedIndex and reports through the given listeners.
            activity.tilSelectBaby.isErrorEnabled = false
            SingleChoiceDialog.newInstance(
                activity.getString(R.string.select_baby),
                activity.babyNames, activity.babyNames[activity.selectedIndex],
                LogBreastfeedPickerListener(activity),
                LogBreastfeedCancelListener()
            ).show(
                activity.supportFragmentManager, "select Baby"
            )
        }

        fun getBabyNames(activity: LogBreastfeedActivity): Array<String> =
            activity.babyNames

        fun setSelectedIndex(activity: LogBreastfeedActivity, value: Int) {
            activity.selectedIndex = value
        }

        fun setSelectedBabyId(activity: LogBreastfeedActivity, value: String) {
            activity.selectedBabyId = value
        }

        fun setStartedWith(activity: LogBreastfeedActivity, value: String) {
            activity.startedWith = value
        }

        /**
         * Stops with an error on tilSelectBaby while the picker is shown but empty; otherwise
         * durations go out as displayed text rather than seconds, and "baby_name" is added only
         * when the picker is visible.
         */
        fun onSaveClick(activity: LogBreastfeedActivity, view: View) {
            if (activity.tvSelectBaby.visibility == View.VISIBLE && activity.tvSelectBaby.text.isEmpty()) {
                activity.tilSelectBaby.error = activity.getString(R.string.err_select_baby)
                return
            }
            val bundle = bundleOf("breastfeed_type" to "log_breastfeeding")
            bundle.putBoolean("is_child", activity.intent?.extras?.getBoolean("is_child") ?: false)
            bundle.putBoolean(
                "from_user", activity.intent?.extras?.getBoolean("from_user", false) ?: false
            )
            bundle.putLong("feed_start_time", activity.feedStartTime)
            bundle.putString("feed_left_duration", activity.left_duration.text.toString())
            bundle.putString("started_with", activity.startedWith)
            bundle.putString("feed_right_duration", activity.right_duration.text.toString())
            bundle.putBoolean("is_date_restricted", true)
            bundle.putBoolean(
                "is_from_shortcut",
                activity.intent.extras?.getBoolean("is_from_shortcut", false) ?: false
            )
            bundle.putString("baby_id", activity.selectedBabyId)
            if (activity.tvSelectBaby.visibility == View.VISIBLE) {
                bundle.putString("baby_name", getBabyNames(activity)[activity.selectedIndex])
            }
            activity.launchActivity(BreastfeedReviewActivity::class.java, bundle)
        }

        fun updateTotalDuration(activity: LogBreastfeedActivity) {
            activity.updateTotalDuration()
        }

        /**
         * Disables save and reset, restores the intent's baby for user launches, zeroes all three
         * durations and sets the time to now; feedStartTime and startedWith keep their values.
         */
        fun resetForm(activity: LogBreastfeedActivity) {
            activity.save.isEnabled = false
            activity.reset.isEnabled = false
            if (activity.intent?.extras?.getBoolean("from_user", false) == true){
                activity.selectedIndex = getBabyIndex(activity.intent.extras?.getString("baby_id")?:"") - 1
                activity.selectedBabyId = getBabyId(activity.selectedIndex + 1)
                activity.tvSelectBaby.text = getBabyNames(activity)[activity.selectedIndex]
                activity.baby_selector.setText(" ")
            }
            activity.right_duration.text = activity.getString(R.string.label_00_00)
            activity.left_duration.text = activity.getString(R.string.label_00_00)
            activity.total_duration.text = activity.getString(R.string.label_00_00)
            activity.mDateTimeViewModel.setTime(System.currentTimeMillis())
        }
    }
}
