/*
 * Edits one growth record for a baby (weight, height, head circumference, event time and notes),
 * either creating a new event or changing one passed in through the intent. Each field is a text
 * label filled from the shared measurement lists and changed through picker dialogs; saving parses
 * those labels back into grams and centimetres. When the network is up, a save first sets the baby
 * record id on the view model and leaves the actual save in onRetry; offline it saves at once.
 * Results come back through three view-model LiveData streams, and the static companion handlers
 * show dialogs, restore the buttons or move on to the next screen.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditGrowth
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import app.dashboard.DatePickerFragment
import app.dashboard.TimePickerDialog
import app.dialog.OzPickerDialog
import app.dialog.ValuePickerDialog
import app.graphql.GetUserProfileQuery
import app.graphql.UserEventsQuery
import kotlinx.android.synthetic.main.activity_growth.*
import app.growth.listeners.BackClickListener
import app.growth.listeners.GrowthClickListener
import app.growth.listeners.GrowthObserver
import app.analytics.MeasurementHolder
import app.model.ActivityEvent
import app.model.ActivityType
import app.model.EventReference
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.data.ResultCallbacks
import app.util.*
import app.util.AppUtils.hideView
import app.util.AppUtils.makeInvisible
import app.util.AppUtils.showView
import app.overview2.BabyTrackerViewModel
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Holds the form state between the picker dialogs and the save, and exposes static helpers so
 * outside listener and observer classes can reach its private actions.
 */
class GrowthActivity:BaseActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws, because it is lateinit.
     */
    lateinit var mNetworkViewModel: BabyTrackerViewModel
    /**
     * Picker positions worked out again from the label text each time a dialog opens, so they
     * start from the current value instead of being kept in step separately.
     */
    private var selectedHeightIndex = 0
    private var selectedHeadIndex = 0
    private var selectedWeightIndex = 0
    private  var selectedOzIndex = 0
    /**
     * True only when an EditGrowth was supplied; it makes onBackPressed compare the form with the
     * stored record instead of with the defaults.
     */
    private var isEditing = false
    /**
     * Starts at the current time on first use; in edit mode onCreate replaces it with the stored
     * event time.
     */
    private val mSelectedDate: Calendar by lazy { Calendar.getInstance() }

    // Runs once the baby record has been loaded
    private var onRetry: () -> Unit = {}

    /**
     * Replaces the deferred action; saveClickAction sets it to saveGrowth before the baby record
     * is requested, and onBabyLoaded calls it on success, on ErrorResult and from the retry
     * buttons.
     */
    fun setOnRetry(action: () -> Unit) {
        onRetry = action
    }

    /**
     * Null when the intent carries no "edit_growth" parcel, which is how new-entry mode and edit
     * mode are told apart.
     */
    private val editGrowth: EditGrowth? by lazy { intent.getParcelableExtra<EditGrowth>("edit_growth") }

    /**
     * Read once from preferences, so a unit change made while this screen is open is not picked up
     * here.
     */
    private val isMetric by lazy {
        SharedPrefs.getBoolean("is_metric", false)
    }

    /**
     * Resolved in priority order: an explicit "baby_id" extra, then the edited record's baby, then
     * the active baby.
     */
    val mBabyId by lazy {
        intent?.extras?.getString("baby_id") ?: editGrowth?.babyId ?: getActiveBabyId()
    }

    /**
     * Fills every label with its default first and then overwrites it from the edited record, so
     * the labels always hold text in the format the pickers and parsers expect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_growth)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)

        setupToolbar(toolbar, true, R.drawable.ic_close, getString(R.string.growth))
        toolbar.setNavigationOnClickListener(BackClickListener(this@GrowthActivity))

        tvHeightSelector.text = MeasurementHolder.measurement.getHeightValues(this@GrowthActivity).first()

        // The default weight is the first whole value and the first fraction joined by one space;
        // saveClickAction and onBackPressed build the same string to spot an unchanged weight.
        val defaultWeight =
            "${MeasurementHolder.measurement.getWeightValues(this).first()} ${MeasurementHolder.measurement.getWeightFractionValues(this).first()}"
        tvWeightSelector.text = defaultWeight

        tvHeadSelector.text =  MeasurementHolder.measurement.getHeadValues(this@GrowthActivity).first()

        editGrowth?.let { growth ->
            tvHeightSelector.text =
                MeasurementHolder.measurement.formatLength(growth.height, this)
            tvWeightSelector.text =
                MeasurementHolder.measurement.formatWeight(growth.weight, this)
            tvHeadSelector.text =
                MeasurementHolder.measurement.formatLength(growth.headCircumference, this)
            etAddNotes.setText(growth.notes)
            mSelectedDate.timeInMillis = growth.eventTime
            isEditing = true
            mbDelete.visibility = View.VISIBLE
        }

        updateDateLabel()
        // Each control gets a GrowthClickListener with its own integer code that identifies which
        // control was tapped.
        mbSaveGrowth.setOnClickListener(
            GrowthClickListener(this@GrowthActivity, 0)
        )
        selectHeight.setOnClickListener(
            GrowthClickListener(this@GrowthActivity, 1)
        )
        selectWeight.setOnClickListener(
            GrowthClickListener(this@GrowthActivity, 2)
        )
        selectHead.setOnClickListener(
            GrowthClickListener(this@GrowthActivity, 3)
        )
        txtDate.setOnClickListener(
            GrowthClickListener(this@GrowthActivity, 4)
        )
        imgDate.setOnClickListener(
            GrowthClickListener(this@GrowthActivity, 5)
        )
        mbDelete.setOnClickListener(
            GrowthClickListener(this@GrowthActivity, 6)
        )

        // The codes 2, 1 and 0 give each GrowthObserver the stream it is attached to: baby record
        // load, save result and delete result.
        mNetworkViewModel.babyRecordResult.observe(this, GrowthObserver(this@GrowthActivity, 2))
        mNetworkViewModel.addGrowthDetailsResult.observe(this, GrowthObserver(this@GrowthActivity, 1))
        mNetworkViewModel.deleteBabyEventResult.observe(this, GrowthObserver(this@GrowthActivity, 0))
    }

    /**
     * Writes the picked date into mSelectedDate and keeps the hour and minute, then opens the time
     * picker so picking a date also picks a time.
     */
    private val dateListener = object : DatePickerFragment.OnDateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
            mSelectedDate.apply { set(Calendar.YEAR, year); set(Calendar.DAY_OF_MONTH, dayOfMonth); set(Calendar.MONTH, month) }
            showTimePicker()
        }
    }

    /**
     * Turns a 12-hour value with an AM/PM marker into HOUR_OF_DAY by adding 12 for "PM", then
     * pulls future times back to now before refreshing the label.
     */
    private val timeListener = object : TimePickerDialog.TimeSetListener {
        override fun onTimeSet(hour: Int, minute: Int, unit: String) {
            mSelectedDate.apply {
                var h = hour
                if (unit == "PM") h += 12
                set(Calendar.HOUR_OF_DAY, h)
                set(Calendar.MINUTE, minute)
            }
            clampToNow()
            updateDateLabel()
        }
    }

    /**
     * Splits the weight label on the unit word to find both picker positions; with the unit "lb"
     * and a label "7 lb 3 oz", the parts are "7 " and " 3 oz", giving whole value "7 lb" and
     * fraction "3 oz". A label that matches no entry gives indexOf -1.
     */
    private val weightClickAction = {
        val weightValues = MeasurementHolder.measurement.getWeightValues(this)
        val weightLabel = getString(
            if (isMetric) R.string.units_kg else R.string.units_lb
        )
        selectedWeightIndex = weightValues.indexOf(
            tvWeightSelector.getTextTrimmed().split(weightLabel).first() + weightLabel
        )
        selectedOzIndex = if (tvWeightSelector.getTextTrimmed().split(weightLabel).last().isNotEmpty()) {
            // Only searched when text follows the unit; a label that ends with the unit gives
            // fraction position 0.
            MeasurementHolder.measurement.getWeightFractionValues(this).indexOf(
                tvWeightSelector.getTextTrimmed().split(weightLabel).last().trim()
            )
        } else 0
        val weightTitle = getString(R.string.enter_weight)

        val weightDialog = OzPickerDialog()
        weightDialog.arguments = Bundle().apply {
            // These argument keys are read by OzPickerDialog; positiveAlert and negativeClick are
            // static on that class, so each opening replaces the callbacks left by the one before.
            putString("title", weightTitle)
            putBoolean("unit_type", false)
            putStringArray("values", weightValues.toTypedArray())
            putInt("selectedPosition", selectedWeightIndex)
            putInt("selectedOzPosition", selectedOzIndex)
        }
        OzPickerDialog.positiveAlert = { weight, oz -> tvWeightSelector.text = "$weight $oz" }
        OzPickerDialog.negativeClick = {}
        weightDialog.show(supportFragmentManager, "spinner")
    }

    /**
     * Opens the height list at the position of the current label and writes the picked string
     * straight back to the label.
     */
    private val heightClickAction = {
        val heightValues = MeasurementHolder.measurement.getHeightValues(this)
        selectedHeightIndex = heightValues.indexOf(tvHeightSelector.getTextTrimmed())
        val heightTitle = getString(R.string.enter_height)
        ValuePickerDialog.newInstance(
            heightTitle, false, heightValues.toTypedArray(), selectedHeightIndex,
            positiveAlert = { value -> tvHeightSelector.text = value },
            negativeClick = {}
        ).show(supportFragmentManager, "spinner")
    }

    /**
     * Works the same way as the height picker, using the head-circumference list.
     */
    private val headClickAction = {
        val headValues = MeasurementHolder.measurement.getHeadValues(this)
        selectedHeadIndex = headValues.indexOf(tvHeadSelector.getTextTrimmed())
        val headTitle = getString(R.string.enter_head_circumference)

        ValuePickerDialog.newInstance(
            headTitle,
            false,
            headValues.toTypedArray(),
            selectedHeadIndex,
            positiveAlert = { value -> tvHeadSelector.text = value },
            negativeClick = {}
        ).show(supportFragmentManager, "spinner")
    }

    /**
     * Builds the event from the current labels and date and hands it to the view model through
     * babyGrowthInput, then switches to the busy state.
     */
    private fun saveGrowth() {
        val activityEvents = ActivityEvent.builder()
        // Reusing the edited record's id makes this an update of that event; a new random UUID
        // makes a new event.
        activityEvents.setId(editGrowth?.id ?: UUID.randomUUID().toString())
        activityEvents.setBabyId(mBabyId)
        activityEvents.setActivityType(ActivityType.GROWTH)
        activityEvents.setEventTime(mSelectedDate.formatAwsDateTime())
        // Labels are parsed back into grams and centimetres, so the values stored do not depend on
        // the display units.
        activityEvents.setWeight(parseWeightToGrams(tvWeightSelector.text.toString(), this))
        activityEvents.setHeight(parseLengthToCm(tvHeightSelector.text.toString(), this))
        activityEvents.setHeadCircumference(parseLengthToCm(tvHeadSelector.text.toString(), this))
        activityEvents.setNotes(etAddNotes.text?.trim().toString())
        mNetworkViewModel.babyGrowthInput = activityEvents
        resetButtons()
    }

    /**
     * Opens the calendar on the currently selected day; Calendar.MONTH is zero-based, and future
     * dates are turned off in the picker.
     */
    private val dateClickAction = {
        DatePickerFragment.newInstance(
            mSelectedDate.get(Calendar.DAY_OF_MONTH), mSelectedDate.get(Calendar.MONTH),
            mSelectedDate.get(Calendar.YEAR), disableFutureDates = true
        ).also { it.setOnDateSelectedListener(dateListener) }
            .show(supportFragmentManager, "calendar_dashboard")
    }

    /**
     * Refuses to save while the weight label still holds the default text; height and head are not
     * checked.
     */
    private val saveClickAction = {
        val currentWeight =
            "${MeasurementHolder.measurement.getWeightValues(this).first()} ${MeasurementHolder.measurement.getWeightFractionValues(this).first()}"

        if (tvWeightSelector.text.toString() == currentWeight) {
            showDialog(getString(R.string.please_fill_details))
        } else {
            // Online, the save waits for the baby record to load and runs through onRetry;
            // offline, the event is built and handed to the view model at once.
            when {
                isNetworkAvailable() -> {
                    onRetry = { saveGrowth() }
                    resetButtons()
                    // Setting the id on the view model is the request that the babyRecordResult
                    // observer then reports on.
                    mNetworkViewModel.babyRecordId = mBabyId
                }

                else -> saveGrowth()
            }
        }
    }

    /**
     * Brings the form back from the busy state: save button shown, spinner hidden, and delete
     * shown only when editing a record.
     */
    private fun setLoading() {
        mbDelete.visibility = if (editGrowth == null) View.GONE else View.VISIBLE
        showView(mbSaveGrowth)
        hideView(pbWaiting)
    }

    private fun updateDateLabel() {
        txtDate.text = mSelectedDate.formatDateTime()
    }

    /**
     * The positive button only closes the dialog; "discard" calls the base back handler directly
     * so the check in onBackPressed is not run again.
     */
    private fun confirmDiscard() {
        showDialog(
            getString(R.string.msg_discard),
            positiveText = getString(R.string.cancel),
            negativeText = getString(R.string.discard),
            negativeAction = { super.onBackPressed() }
        )
    }

    /**
     * Busy state while a request runs: delete hidden, save made invisible so the layout keeps its
     * space, spinner shown.
     */
    fun resetButtons() {
        hideView(mbDelete)
        makeInvisible(mbSaveGrowth)
        showView(pbWaiting)
    }

    /**
     * Opens at the current clock time, not at the time already in mSelectedDate.
     */
    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        TimePickerDialog.newInstance(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        ).also { it.setTimeSetListener(timeListener) }
            .show(supportFragmentManager, "time")
    }

    /**
     * Any selected moment later than now is replaced by the current time, and a toast says so.
     */
    private fun clampToNow() {
        val now = Date()
        if (now.before(mSelectedDate.time)) {
            showToast(getString(R.string.cannot_set_future_time)).also {
                mSelectedDate.timeInMillis = Calendar.getInstance().timeInMillis
            }
        }
    }

    /**
     * Does nothing in new-entry mode; when editing, it sends the record's id, type and baby to the
     * view model as a delete request.
     */
    fun sendGrowthEvent() {
        editGrowth?.let { growth ->
            val eventBuilder = EventReference.builder().apply {
                setEventId(growth.id)
                setActivityType(ActivityType.GROWTH)
                setBabyId(mBabyId)
            }

            // Uses the stored millisecond time of the record, not the one shown on screen, so the
            // delete finds the event as it was saved.
            val eventTime = editGrowth?.eventTime?.formatAwsDateTimeMillis()
                ?: mSelectedDate.formatAwsDateTime()

            val params = mapOf(
                "event_builder" to eventBuilder,
                "event_time" to eventTime,
                "baby_id" to mBabyId
            )
            mNetworkViewModel.deleteBabyEvent = params
            resetButtons()
        }
    }

    /**
     * Leaves straight away when nothing changed and asks for confirmation otherwise.
     */
    override fun onBackPressed() {
        // In edit mode the labels are parsed and compared with the stored values, so a label shown
        // in other units but holding the same amount still counts as unchanged; notes are compared
        // without trimming.
        val discardCondition = if (isEditing) {
            val currentWeight = parseWeightToGrams(tvWeightSelector.text.toString(), this)
            val currentHeight = parseLengthToCm(tvHeightSelector.text.toString(), this)
            val currentHead = parseLengthToCm(tvHeadSelector.text.toString(), this)
            currentWeight == editGrowth?.weight &&
                    currentHeight == editGrowth?.height &&
                    currentHead == editGrowth?.headCircumference &&
                    mSelectedDate.timeInMillis == editGrowth?.eventTime &&
                    etAddNotes.text.toString() == editGrowth?.notes
        } else {
            // For a new entry, "unchanged" means every label still shows its first default value
            // and the trimmed notes are empty.
            tvWeightSelector.text.toString() ==
                    "${MeasurementHolder.measurement.getWeightValues(this).first()} ${MeasurementHolder.measurement.getWeightFractionValues(this).first()}" &&
                    tvHeightSelector.text.toString() == MeasurementHolder.measurement.getHeightValues(this).first() &&
                    tvHeadSelector.text.toString() == MeasurementHolder.measurement.getHeadValues(this).first() &&
                    etAddNotes.getTrimmedText().isEmpty()
        }

        if (discardCondition) super.onBackPressed() else confirmDiscard()
    }

    /**
     * Public pass-throughs that let outside listener classes start private actions or skip the
     * discard check.
     */
    fun superBackPressed() = super.onBackPressed()
    fun saveGrowthAction() = saveGrowth()
    fun onSaveClicked(view: View?) = saveClickAction()
    fun onHeightClicked(view: View?) = heightClickAction()
    fun onWeightClicked(view: View?) = weightClickAction()
    fun onHeadClicked(view: View?) = headClickAction()
    fun onDateClicked(view: View?) = dateClickAction()

    companion object {
        // Handles the baby record load: a transport error runs the deferred action, and GraphQL
        // errors or empty data restore the buttons and offer a retry that runs onRetry again.
        @JvmStatic
        fun onBabyLoaded(activity: GrowthActivity, result: AppSyncResult) {
            when (result) {
                is ErrorResult -> activity.onRetry()
                is AppSyncSuccess -> {
                    // Assumes every success carries an Apollo Response; any other value type
                    // throws a ClassCastException here.
                    val response = result.value as Response<*>
                    when {
                        // Before the error dialog, the profile and event list are fetched again
                        // with NETWORK_ONLY, so the cache is not used.
                        response.hasErrors() -> {
                            val fetcher = AppSyncResponseFetchers.NETWORK_ONLY
                            AppSyncHolder.getClient().query(GetUserProfileQuery()).responseFetcher(fetcher)
                                .enqueue(ResultCallbacks.forLiveData(MutableLiveData<AppSyncResult>()))
                            AppSyncHolder.getClient().query(UserEventsQuery()).responseFetcher(fetcher)
                                .enqueue(ResultCallbacks.forLiveData(MutableLiveData<AppSyncResult>()))
                            activity.setLoading()
                            activity.showDialog(
                                response.errors().getErrorMessage(activity),
                                positiveText = activity.getString(R.string.retry),
                                positiveAction = { activity.onRetry() }
                            )
                        }
                        response.data() == null -> {
                            activity.setLoading()
                            activity.showDialog(
                                activity.getString(R.string.err_try_later),
                                positiveText = activity.getString(R.string.retry),
                                positiveAction = { activity.onRetry() }
                            )
                        }
                        else -> activity.onRetry()
                    }
                }
            }
        }

        // A successful save opens the congratulations screen with the screen label and baby id; a
        // failure shows an error dialog and brings the buttons back.
        @JvmStatic
        fun onSaveResult(activity: GrowthActivity, result: AppSyncResult) {
            when (result) {
                is AppSyncSuccess -> {
                    val bundle = Bundle()
                    bundle.putString("activity", activity.getString(R.string.growth))
                    bundle.putString("baby_id", activity.mBabyId)
                    AnalyticsTracker.log(DiaperEventLogger)
                    activity.launchActivity(CongratulationsActivity::class.java, bundle)
                }
                is ErrorResult -> {
                    activity.showDialog(activity.getString(R.string.err_add_feed))
                    activity.setLoading()
                }
            }
        }

        // A successful delete goes back to the home screen and closes this one; a failure only
        // brings the buttons back, without a message.
        @JvmStatic
        fun onDeleteResult(activity: GrowthActivity, result: AppSyncResult) {
            when (result) {
                is AppSyncSuccess -> {
                    activity.launchActivity(HomeActivity::class.java)
                    activity.finish()
                }
                is ErrorResult -> activity.setLoading()
            }
        }

        // Static entry points let the listener classes run the private click lambdas, which the
        // companion object can reach.
        @JvmStatic
        fun onWeightClicked(activity: GrowthActivity, view: View) {
            activity.weightClickAction.invoke()
        }

        @JvmStatic
        fun onHeightClicked(activity: GrowthActivity, view: View) {
            activity.heightClickAction.invoke()
        }

        @JvmStatic
        fun onHeadClicked(activity: GrowthActivity, view: View) {
            activity.headClickAction.invoke()
        }

        @JvmStatic
        fun onDateClicked(activity: GrowthActivity, view: View) {
            activity.dateClickAction.invoke()
        }

        @JvmStatic
        fun onSaveClicked(activity: GrowthActivity, view: View) {
            activity.saveClickAction.invoke()
        }

        // Deletes only when editing, because sendGrowthEvent does nothing without an edited
        // record.
        @JvmStatic
        fun onDeleteClicked(activity: GrowthActivity) {
            activity.sendGrowthEvent()
        }

        const val DEFAULT_FLAG = 0
    }
}
