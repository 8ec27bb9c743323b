/*
 * Shows the review screen that ends a breastfeeding session, where the user confirms or edits the
 * date, the left and right durations, the notes and the baby before saving, or deletes an edited
 * event. The screen fills itself either from an EditUserBreastFeedEvent extra (edit mode) or from
 * the timer extras "feed_left_duration", "feed_right_duration" and "feed_start_time". The
 * durations live only as text in the duration views and are parsed back whenever totals,
 * back-press checks or the save need them. While online, saving first asks BabyTrackerViewModel
 * for the baby record; its LiveData answer runs pendingAction or shows an error dialog. The save
 * and delete results come back through other LiveData observers and lead to the congratulations or
 * home screen.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import app.dashboard.DatePickerFragment
import app.dashboard.TimePickerDialog
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.data.ResultCallbacks
import app.dialog.DurationPickerDialog
import app.dialog.SingleChoiceDialog
import app.graphql.GetUserProfileQuery
import app.model.ActivityType
import app.model.BreastSide
import app.model.BreastfeedingEvent
import app.model.EventReference
import app.model.Region
import app.overview2.BabyTrackerViewModel
import app.ui.listeners.IdleState
import app.ui.listeners.NavigationClickListener
import app.ui.listeners.TextParser
import app.util.AnalyticsTracker
import app.util.AppSyncHolder
import app.util.AppUtils
import app.util.formatDateTime
import app.util.formatDuration
import app.util.getActiveBabyId
import app.util.getAppLanguage
import app.util.getBabyIndex
import app.util.getBabyName
import app.util.getBabyNameById
import app.util.getErrorMessage
import app.util.getTextOrNull
import app.util.getTotalBabies
import app.util.parseDuration
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditUserBreastFeedEvent
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Holds one shared selectedDate and the baby selection. These are changed by the pickers and read
 * when saving or leaving.
 */
class BreastfeedReviewActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any observer or click handler can use it.
     */
    lateinit var networkViewModel: BabyTrackerViewModel
    /**
     * True only when an edit event was passed in; it chooses which baseline onBackPressed compares
     * against.
     */
    private var isEditing = false
    /**
     * Zero-based position in babyNames of the baby shown in the selector.
     */
    var selectedBabyIndex = defaultIndex
    /**
     * A non-null value puts the screen in edit mode: fields are pre-filled, the delete button is
     * shown and the save reuses this event's id.
     */
    private val editEvent by lazy { intent.getParcelableExtra<EditUserBreastFeedEvent>("edit_breast_feed") }
    var babyId = ""
    private val isChild by lazy {
        intent.extras?.getString("is_child") ?: ""
    }
    /**
     * Names are requested with a 1-based index (index + 1), so the array position is one less than
     * that index; onCreate subtracts 1 from getBabyIndex for the same reason.
     */
    val babyNames by lazy {
        val totalBabies = getTotalBabies()
        val names = mutableListOf<String>()
        for (index in 0 until totalBabies) {
            names.add(getBabyName(index + 1))
        }
        names.toTypedArray()
    }
    // Run when the baby lookup started from the save button completes
    var pendingAction: () -> Unit = {}
    /**
     * Single source of the event time; the date picker, the time picker, clampToNow, onBackPressed
     * and saveSession all read or change this one instance.
     */
    private val selectedDate: Calendar by lazy {
        Calendar.getInstance()
    }
    /**
     * The date is written first and the time picker opens afterwards, so clamping to the present
     * only happens once the time is known.
     */
    private val dateSelectedListener = object : DatePickerFragment.OnDateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            selectedDate.set(Calendar.YEAR, year)
            selectedDate.set(Calendar.DAY_OF_MONTH, day)
            selectedDate.set(Calendar.MONTH, month)

            // Now show the time picker
            showTimePicker()
        }
    }

    /**
     * A "PM" unit adds 12 to the picked hour before it is stored as HOUR_OF_DAY; any other unit
     * keeps the hour as given.
     */
    private val timeSetListener = object : TimePickerDialog.TimeSetListener {
        override fun onTimeSet(hourOfDay: Int, minute: Int, unit: String) {
            val hour24 = if (unit == "PM") {
                hourOfDay + 12
            } else {
                hourOfDay
            }

            selectedDate.set(Calendar.HOUR_OF_DAY, hour24)
            selectedDate.set(Calendar.MINUTE, minute)
            // when time is set confirm it is not a future day else show unable to select future time
            clampToNow()
            updateDateText()


        }
    }

    /**
     * If the chosen moment is after the current time, a toast is shown and selectedDate is reset
     * to now. An earlier or equal time is left unchanged.
     */
    private fun clampToNow() {
        val currentTime = Date()

        if (currentTime.before(selectedDate.time)) {
            val message = getString(R.string.cannot_set_future_time)
            AppUtils.showStyledToastWithDefault(this, message)

            val nowCalendar = Calendar.getInstance()
            this.selectedDate.timeInMillis = nowCalendar.timeInMillis
        }
    }

    /**
     * Despite the edit wording, this builds an EventReference for the edited event and asks the
     * view model to delete it; the answer arrives in onNavigateHomeResult. Nothing happens when
     * the screen is not editing.
     */
    private fun submitEdit() {
        editEvent?.let {
            val event = EventReference.builder()
                .setEventId(it.id)
                .setBabyId(babyId)
                .setActivityType(ActivityType.BREASTFEED)
            val input = mapOf(
                "event_builder" to event,
                "baby_id" to babyId
            )
            // Showing the idle state right after the request hides the buttons, so the user cannot
            // trigger a second delete while this one runs.
            networkViewModel.setDeleteBreastFeedEvent(input)
            showIdleState()
        }

    }


    private fun updateDateText() {
        findViewById<TextView>(R.id.breastfeed_review_date)?.text = getString(R.string.date_value, selectedDate.formatDateTime())
    }

    /**
     * The time picker always starts at the current hour and minute, not at the time already held
     * in selectedDate.
     */
    private fun showTimePicker() {
        val currentCalendar = Calendar.getInstance()
        val currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = currentCalendar.get(Calendar.MINUTE)

        val dialog =
            TimePickerDialog.newInstance(currentHour, currentMinute)
        dialog.setOnTimeSetListener(timeSetListener)
        dialog.show(supportFragmentManager, "time")
    }

    /**
     * Adds both sides by parsing the displayed texts, which must look like "<n>m <n>s" or, for
     * Turkish, "<n>dk <n>sn". A part that does not parse counts as 0. Example: "12m 30s" and "5m
     * 45s" give 750 + 345 = 1095 seconds, shown as 18 min 15 s.
     */
    private fun updateTotalDuration() {
        val leftTime = findViewById<TextView>(R.id.breastfeed_review_left_duration_value)
        val rightTime = findViewById<TextView>(R.id.breastfeed_review_right_duration_value)

        // Both texts need a space between the minute and second parts, because the second part is
        // read from index 1.
        val leftParts = leftTime.text.toString().split(" ")
        val rightParts = rightTime.text.toString().split(" ")

        val leftMin: Int
        val leftSec: Int
        val rightMin: Int
        val rightSec: Int

        if (getAppLanguage(this) == Region.TURKEY) {
            leftMin = leftParts[0].replace("dk", "").toIntOrNull() ?: 0
            leftSec = leftParts[1].replace("sn", "").toIntOrNull() ?: 0
            rightMin = rightParts[0].replace("dk", "").toIntOrNull() ?: 0
            rightSec = rightParts[1].replace("sn", "").toIntOrNull() ?: 0
        } else {
            leftMin = leftParts[0].replace("m", "").toIntOrNull() ?: 0
            leftSec = leftParts[1].replace("s", "").toIntOrNull() ?: 0
            rightMin = rightParts[0].replace("m", "").toIntOrNull() ?: 0
            rightSec = rightParts[1].replace("s", "").toIntOrNull() ?: 0
        }


        // This sum is in seconds; dividing by 60 and taking the remainder gives the minutes and
        // seconds to display.
        val totalMinutes = leftMin * 60 + leftSec + rightMin * 60 + rightSec
        val totalMin = totalMinutes / 60
        val totalSec = totalMinutes % 60

        findViewById<TextView>(R.id.breastfeed_review_total_duration_value).text =
            getString(R.string.minutes_seconds_value, totalMin, totalSec)
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * A confirmation dialog is shown only when something differs from the starting values. Leaving
     * through its positive button calls the normal back behaviour.
     */
    override fun onBackPressed() {

        // In edit mode the baseline is the edit event. Otherwise it is the timer extras, and any
        // non-empty note counts as a change.
        val shouldShowDialog = if (isEditing) {
            // Compare current input with edit event values
            val currentLeftDuration =
                TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_left_duration_value))
                    .let { it.toDouble() }
            val currentRightDuration =
                TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_right_duration_value))
                    .let { it.toDouble() }
            val currentNotes =
                findViewById<TextInputEditText>(R.id.etAddNotes)?.text.toString()
            val currentEventDate = selectedDate

            // The stored event time string is compared with the current selectedDate after both
            // use the AWS date-time text form. A missing event time compares as an empty string
            // and so counts as changed.
            var event = editEvent?.eventTime ?: ""
            var date = editEvent?.eventTime.let {
                event != AppUtils.formatAwsDateTime(currentEventDate)
            }

            editEvent?.leftDuration != currentLeftDuration ||
                    editEvent?.rightDuration != currentRightDuration ||
                    editEvent?.notes.orEmpty() != currentNotes ||
                    date
        } else {
            // Compare current input with initial saved values
            val initialLeftDuration = intent?.extras?.getString("feed_left_duration")?.let {
                it.parseDuration().toDouble()
            }
            val initialRightDuration = intent?.extras?.getString("feed_right_duration")?.let {
                it.parseDuration().toDouble()
            }
            val currentLeftDuration =
                TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_left_duration_value))
                    .let { it.toDouble() }
            val currentRightDuration =
                TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_right_duration_value))
                    .let { it.toDouble() }
            // Holds a Boolean here: true means the user typed a note, which on a new session
            // always means there is unsaved input.
            val currentNotes =
                findViewById<TextInputEditText>(R.id.etAddNotes)?.text.toString()
                    .isNotEmpty()

            // The start time is rebuilt as a Calendar and formatted the same way as selectedDate,
            // so the check compares two strings of the same format.
            var event =
                intent?.extras?.getLong("feed_start_time") ?: 0L

            var calendarObj = Calendar.getInstance()
            calendarObj.timeInMillis = event
            var previousDate = AppUtils.formatAwsDateTime(calendarObj)
            var newDate = AppUtils.formatAwsDateTime(selectedDate)

            initialLeftDuration != currentLeftDuration ||
                    initialRightDuration != currentRightDuration ||
                    currentNotes || newDate != previousDate // Check if notes are added
        }

        // When nothing changed, back navigation runs directly with no dialog.
        if (shouldShowDialog) {
            showMessageDialog(getString(R.string.exit_without_saving_message),
                null,
                getString(R.string.exit_without_saving),
                getString(R.string.cancel),
                onPositiveBtnAction = { super.onBackPressed() })
        } else {
            super.onBackPressed()
        }
    }


    /**
     * All click handlers and the three LiveData observers are wired before the screen is filled,
     * so results can reach the handlers from then on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breastfeed_review)
        // The view model is tied to this activity, and the observers below are tied to its
        // lifecycle.
        networkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)


        val toolbar = findViewById<Toolbar>(R.id.breastfeed_review_toolbar)
        setupToolbar(
            toolbar = toolbar,
            title = getString(R.string.breastfeeding_session_title)
        )
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        findViewById<TextView>(R.id.breastfeed_review_date)?.setOnClickListener {
            onDateClick(
                it
            )
        }
        findViewById<AppCompatImageView>(R.id.breastfeed_review_left_duration_icon)?.setOnClickListener {
            onLeftDurationClick(
                it
            )
        }
        findViewById<AppCompatImageView>(R.id.breastfeed_review_right_duration_icon)?.setOnClickListener {
            onRightDurationClick(
                it
            )
        }
        findViewById<TextView>(R.id.breastfeed_review_left_duration_label)?.setOnClickListener {
            onLeftDurationLabelClick(
                it
            )
        }
        findViewById<TextView>(R.id.breastfeed_review_right_duration_label)?.setOnClickListener {
            onRightDurationLabelClick(
                it
            )
        }
        findViewById<MaterialButton>(R.id.mbDelete)?.setOnClickListener {
            showMessageDialog(
            titleText = getString(R.string.delete_confirmation_title),
            negativeBtnText = getString(R.string.cancel),
            onNegativeBtnAction = { hideMessageDialog() },
            negativeMessage = getString(R.string.cancel),
            positiveBtnText = getString(R.string.delete_button),
            onPositiveBtnAction = {submitEdit()}
        )
        }
        findViewById<TextView>(R.id.tvSelectBaby)?.setOnClickListener {
            onBabySelectClick(
                it
            )
        }

        findViewById<MaterialButton>(R.id.mbSaveSession)?.setOnClickListener {
            onSaveClick(
                it
            )
        }
        findViewById<TextInputEditText>(R.id.etAddNotes)?.setOnTouchListener(
            BreastfeedNoteTouchListener(
                this
            )
        )
        // The baby record result goes to onBabyQueryResult, which runs pendingAction; the saved
        // session goes on to the congratulations screen and a deleted one back home.
        networkViewModel.babyRecordResult.observe(this) { onBabyQueryResult(it) }
        networkViewModel.saveBreastFeedResult.observe(this) { onSessionSaved(it) }
        networkViewModel.deleteBreastFeedResult.observe(this) { onNavigateHomeResult(it) }

        // From here the screen is filled either from the edit event or from the timer extras; only
        // one of the two blocks runs.
        isEditing = editEvent != null
        intent.extras?.getString("baby_name")
        // The edit event time is parsed to millis and the stored durations are formatted back into
        // view text, so updateTotalDuration can parse them like timer values.
        editEvent?.let {
            // Pre-fill data for editing
            selectedDate.timeInMillis = AppUtils.parseAwsDateToMillis(it.eventTime)
            findViewById<TextView>(R.id.breastfeed_review_date)?.text = getString(R.string.date_value, selectedDate.formatDateTime())
            findViewById<TextView>(R.id.breastfeed_review_left_duration_value).text =
                formatDuration(it.leftDuration.toInt())
            findViewById<TextView>(R.id.breastfeed_review_right_duration_value).text =
                formatDuration(it.rightDuration.toInt())
            findViewById<TextInputEditText>(R.id.etAddNotes)!!.setText(
                it.notes
            )

            updateTotalDuration()
            // For an event that already belongs to a baby, when there are at least two babies, the
            // selector is locked: it is not clickable, it is dimmed to half opacity and its
            // drawables are removed.
            if (!it.babyId.isNullOrEmpty() && getTotalBabies() >= 2) {
                getBabyNameById(it.babyId)
                findViewById<TextView>(R.id.tvSelectBaby).isClickable = false
                findViewById<TextInputEditText>(R.id.breastfeed_review_baby_input_edit_text).alpha =
                    0.5f

                findViewById<TextInputEditText>(R.id.breastfeed_review_baby_input_edit_text)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)


            }


            // show delete button when editing
            findViewById<MaterialButton>(R.id.mbDelete).visibility =
                View.VISIBLE
        }

        // For a new session the duration texts are copied as given from the extras, so they must
        // already be in the form updateTotalDuration parses.
        if (editEvent == null) {
            intent?.extras?.let { extras ->
                val leftDurationText = extras.getString("feed_left_duration")
                val rightDurationText = extras.getString("feed_right_duration")
                // A missing "feed_start_time" reads as 0 and would put selectedDate at the epoch.
                val startTimeText = extras.getLong("feed_start_time")

                // Set Date
                selectedDate.timeInMillis = startTimeText
                findViewById<TextView>(R.id.breastfeed_review_date)?.text = getString(R.string.date_value, selectedDate.formatDateTime())

                // Set Duration values
                findViewById<TextView>(R.id.breastfeed_review_left_duration_value).text =
                    leftDurationText
                findViewById<TextView>(R.id.breastfeed_review_right_duration_value).text =
                    rightDurationText
                updateTotalDuration()
            }
        }

        // The baby is resolved in this order: an explicit "baby_id" extra, then the edit event's
        // baby, then the active baby.
        babyId = intent.extras?.getString("baby_id") ?: editEvent?.babyId ?: getActiveBabyId()
        // With extras present, the selector is hidden unless "from_user" is true; it is also
        // hidden when there is only one baby. With no extras at all, the comparison is null ==
        // false, so the selector shows if there are several babies.
        if (intent?.extras?.getBoolean("from_user", false) == false || getTotalBabies() == 1) {
            //hide the baby input when mother is not selected
            AppUtils.hideView(findViewById(R.id.tilSelectBaby))
            AppUtils.hideView(findViewById(R.id.tvSelectBaby))
        }else {
            findViewById<TextInputEditText>(R.id.breastfeed_review_baby_input_edit_text)?.setText(
                " "
            )
            AppUtils.showView(findViewById(R.id.tilSelectBaby))
            AppUtils.showView(findViewById(R.id.tvSelectBaby))
            // getBabyIndex is used as 1-based here, so subtracting 1 gives the babyNames position
            // for both the label and selectedBabyIndex.
            findViewById<TextView>(R.id.tvSelectBaby).text = babyNames[(getBabyIndex(babyId) - 1)]
            selectedBabyIndex = getBabyIndex(babyId) - 1
        }

    }

    /**
     * Saving goes one of three ways. A zero or negative total is refused. Online, the baby record
     * is checked first. Offline, the session is saved at once.
     */
    private fun onSaveClick(v: View?) {
        hideSoftKeyboard()
        val totalDuration =
            TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_total_duration_value))

        when {
            totalDuration <= 0 -> {
                showMessageDialog(getString(R.string.invalid_left_duration))
            }

            // pendingAction is set before the request, because onBabyQueryResult runs whatever is
            // stored there when the lookup succeeds or returns an ErrorResult.
            isNetworkAvailable() -> {
                pendingAction = ResetBreastfeedReviewAction(this)
                showIdleState()
                networkViewModel.setBabyRecordId(babyId)
            }

            else -> {
                saveSession()
            }
        }
    }

    /**
     * Returns the buttons after a failure: the delete button is visible only in edit mode, and the
     * spinner is hidden.
     */
    private fun showSaveState() {
        findViewById<MaterialButton>(R.id.mbDelete).visibility =
            if (editEvent == null) View.GONE else View.VISIBLE
        AppUtils.showView(findViewById(R.id.mbSaveSession))
        AppUtils.hideView(findViewById(R.id.pbWaiting))
    }

    /**
     * Builds the BreastfeedingEvent from the current screen values and hands it to the view model;
     * the answer arrives in onSessionSaved.
     */
    fun saveSession() {
        val intent = intent

        if (intent != null) {
            val type = intent.getStringExtra("breastfeed_type")
            // Only a session that came from the live timer stops the running timer; a logged past
            // session leaves it alone.
            if (type == "breastfeeding") {
                stopBreastfeedingTimer()
            }
        }
        val startedWith = intent.extras?.getString("started_with")
        // The start side is LEFT only when "started_with" matches the localized left label,
        // ignoring case. A missing or different value gives RIGHT.
        val isLeftSide =
            startedWith?.equals(getString(R.string.breastfeeding_started_with_left), ignoreCase = true) ?: false
        val selectedSide = if (isLeftSide) BreastSide.LEFT else BreastSide.RIGHT
        val feedLeftDurationText =
            TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_left_duration_value))
                .toDouble()
        val feedRightDurationText =
            TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_right_duration_value))
                .toDouble()

        val eventDate = AppUtils.formatAwsDateTime(selectedDate)

        val notes =
            findViewById<TextInputEditText>(R.id.etAddNotes)!!.getTextOrNull()


        // Reusing the edit event's id lets the same call update an existing event; a new session
        // gets a random UUID. previousSession is true only for the "log_breastfeeding" type.
        val input = BreastfeedingEvent.builder()
            .setLeftDuration(feedLeftDurationText)
            .setRightDuration(feedRightDurationText)
            .setActivityType(ActivityType.BREASTFEED)
            .setId(editEvent?.id ?: UUID.randomUUID().toString())
            .setNotes(notes)
            .setPreviousSession(if (intent?.getStringExtra("breastfeed_type") == "log_breastfeeding") true else false)
            .setEventTime(eventDate)
            .setStartSide(selectedSide)

        // With an empty baby id no request is sent, so the save and delete buttons stay in their
        // current state.
        if (babyId.isEmpty()) {
            showMessageDialog(getString(R.string.baby_id_invalid_error))
        } else {
            // The analytics event name depends on whether the session was logged from the mother's
            // side ("from_user") or the baby's.
            val fromUser = intent?.extras?.getBoolean("from_user") ?: false
            if(fromUser)
                AnalyticsTracker.log {
                    logEvent("sessions_end_momnewbreastfeeding", null)
                }
            else
                AnalyticsTracker.log {
                    logEvent("sessions_endbabynewbreastfeeding", null)
                }
            networkViewModel.setBreastFeedInputs(babyId, input)
            showIdleState()
        }

    }

    /**
     * Pairs with showSaveState. The save button is made invisible instead of hidden so the layout
     * keeps its space while the spinner shows.
     */
    private fun showIdleState() {
        AppUtils.hideView(findViewById(R.id.mbDelete))
        AppUtils.makeInvisible(findViewById(R.id.mbSaveSession))
        AppUtils.showView(findViewById(R.id.pbWaiting))
    }

    /**
     * A stop action goes to the service only when a timer state exists and is not already idle, so
     * an idle timer gets no repeated action.
     */
    fun stopBreastfeedingTimer() {
        BreastfeedingService.timerStateLiveData.value?.let { timerState ->
            if (timerState != IdleState) {
                BreastfeedingService.sendTimerAction(this, IdleState)
            }
        }
    }

    /**
     * Handles the save answer. An error keeps the user here with the buttons restored; a success
     * opens the congratulations screen.
     */
    private fun onSessionSaved(result: AppSyncResult) {
        if (result is ErrorResult) {
            //data not saved
            showMessageDialog(getString(R.string.generic_error_message))
            showSaveState()

        } else if (result is AppSyncSuccess) {
                val bundle = Bundle().apply {
                    putString("activity", getString(R.string.breast_activity_name))
                    putBoolean("is_child", intent?.extras?.getBoolean("is_child") ?: false)
                    putBoolean("from_user", intent?.extras?.getBoolean("from_user") ?: false)
                    putBoolean("is_from_shortcut", intent?.extras?.getBoolean("is_from_shortcut", false) ?: false)
                    // Falls back to the current time when "feed_start_time" is absent, so the next
                    // screen always receives a timestamp.
                    putLong("pump_timestamp",
                        intent?.extras?.getLong("feed_start_time", System.currentTimeMillis())
                            ?: System.currentTimeMillis()
                    )
                    putString("baby_id", babyId)
                }

                launchActivity(CongratulationsActivity::class.java, bundle)
        }
    }

    /**
     * The date picker opens on the day already held in selectedDate and blocks future dates; the
     * time picker follows from dateSelectedListener.
     */
    private fun onDateClick(v: View?) {

        // Use the selectedDate as the starting point
        val startCalendar = selectedDate
        val day = startCalendar.get(Calendar.DAY_OF_MONTH)
        val month = startCalendar.get(Calendar.MONTH)
        val year = startCalendar.get(Calendar.YEAR)

        val dialog = DatePickerFragment.newInstance(
            day, month, year,
            restrictFutureDate = true
        )

        dialog.setOnDateSelectedListener(dateSelectedListener)
        dialog.show(supportFragmentManager, "calendar_dashboard")
    }

    private fun onRightDurationClick(v: View?) {
        showRightDurationPicker()
    }

    private fun onRightDurationLabelClick(v: View?) {
        showRightDurationPicker()
    }


    /**
     * Clears any earlier error on the selector before the choice dialog opens with the current
     * baby preselected.
     */
    private fun onBabySelectClick(v: View) {
        findViewById<TextInputLayout>(R.id.tilSelectBaby).isErrorEnabled =
            false

        val dialog = SingleChoiceDialog.newInstance(
            getString(R.string.select_baby_title), // Title
            babyNames,                             // List of names
            babyNames[selectedBabyIndex],          // Currently selected item
            BreastfeedReviewPickerListener(this),
            BreastfeedReviewCancelListener()
        )

        dialog.show(supportFragmentManager, "select Baby")
    }

    /**
     * Receives the baby record lookup started by onSaveClick. An ErrorResult and a normal reply
     * both run pendingAction; only GraphQL errors or missing data stop the save.
     */
    private fun onBabyQueryResult(result: AppSyncResult) {
        if (result is ErrorResult) {
            pendingAction()
        } else if (result is AppSyncSuccess) {
            val apolloResponse = result.response as Response<*>
            when {
                apolloResponse.hasErrors() -> {
                    showSaveState()
                    // Besides the error dialog, a user profile query is sent straight to the
                    // network, bypassing any cache.
                    AppSyncHolder.client.query(GetUserProfileQuery())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(ResultCallbacks.createCallback(MutableLiveData<AppSyncResult>()))
                    showMessageDialog(getErrorMessage(apolloResponse.errors(),this),
                        null, getString(R.string.ok_button), null, null,
                        BreastfeedReviewSaveAndExitAction(this))
                }

                // Missing baby data stops the timer and shows a dialog whose action uses
                // BreastfeedReviewExitAction.
                apolloResponse.data() == null -> {
                    showSaveState()
                    stopBreastfeedingTimer()
                    showMessageDialog(getString(R.string.unable_retreive_baby_info),
                            null, getString(R.string.ok_button), null, null,
                        BreastfeedReviewExitAction(this))
                }

                else -> pendingAction()
            }
        }
    }

    private fun onLeftDurationClick(view: View?) {
        showLeftDurationPicker()
    }


    private fun onLeftDurationLabelClick(v: View?) {
        showLeftDurationPicker()
    }

    /**
     * The picker starts from the parsed left value. On confirm, the value is written back as text
     * and the total is recomputed.
     */
    private fun showLeftDurationPicker() {
        val totalDuration =
            TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_left_duration_value))


        val dialog = DurationPickerDialog.newInstance(
            title = getString(R.string.choose_duration),
            unit_ml = false,
            default = totalDuration,
            duration = true,
            total_edit = false,
            positiveAlert = object : DurationPickerDialog.TimeConfirmListener {
                // The two picker values are shown as minutes and seconds. When the first value is
                // 60, seconds are forced to 0, so the longest side is 60 min 0 s; for example, 60
                // and 30 display as 60 min 0 s.
                override fun onPositive(hours: Int, minutes: Int) {
                    findViewById<TextView>(R.id.breastfeed_review_left_duration_value).text =
                        if (hours == 60)
                            getString(R.string.minutes_seconds_value, hours, 0)
                        else getString(R.string.minutes_seconds_value, hours, minutes)
                    updateTotalDuration()
                }
            },
            negativeClick = object : DurationPickerDialog.TimeCancelListener {
                override fun onNegative() {

                }

            })

        dialog.show(supportFragmentManager, "spinner")
    }


    /**
     * Handles the delete answer. On success the home screen is launched and this screen finishes,
     * so back does not return to the deleted event.
     */
    private fun onNavigateHomeResult(result: AppSyncResult) {
        if (result is ErrorResult) {
            //data not saved
            showMessageDialog(getString(R.string.generic_error_message))
            showSaveState()

        } else if (result is AppSyncSuccess) {
            // navigate home
            launchActivity(HomeActivity::class.java)
            finish()

        }
    }

    /**
     * Same flow as showLeftDurationPicker, but it reads and writes the right duration view.
     */
    private fun showRightDurationPicker() {

        val totalDuration =
            TextParser.parseValue(findViewById<TextView>(R.id.breastfeed_review_right_duration_value))


        val dialog = DurationPickerDialog.newInstance(
            title = getString(R.string.choose_duration),
            unit_ml = false,
            default = totalDuration,
            duration = true,
            total_edit = false,
            positiveAlert = object : DurationPickerDialog.TimeConfirmListener {
                // A first value of 60 again forces seconds to 0 before the total is recomputed.
                override fun onPositive(hours: Int, minutes: Int) {
                    findViewById<TextView>(R.id.breastfeed_review_right_duration_value).text =
                        if (hours == 60)
                            getString(R.string.minutes_seconds_value, hours, 0)
                        else getString(R.string.minutes_seconds_value, hours, minutes)
                    updateTotalDuration()
                }
            },
            negativeClick = object : DurationPickerDialog.TimeCancelListener {
                override fun onNegative() {

                }

            })

        dialog.show(supportFragmentManager, "spinner")
    }


}
