/*
 * Runs the screen for creating, editing and deleting a reminder, either a user reminder or a baby
 * reminder chosen by isChild. onCreate seeds the shared state (activity label, the single
 * alarmCalendar, the repeat choice and the baby) from intent extras or from an EditReminder
 * parcelable, then wires the selection dialogs and the date and time pickers. Saving may first ask
 * NetworkViewModel for the baby's status and run saveReminder later through refreshAction;
 * saveReminder validates, sends an add request, cancels the old alarm and schedules the new one.
 * Deleting a recurring series sends delete, add, update or split requests. Every server reply
 * comes back through the LiveData observers registered in subscribeToObservers, whose handlers
 * show messages and close the screen.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import app.reminders.scheduling.buildRequestCode as alarmRequestCode
import app.reminders.scheduling.cancelAlarm
import app.reminders.scheduling.scheduleReminder
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.graphql.GetBabyQuery
import com.apollographql.apollo.api.Response
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditReminder
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import dialogs.SelectionDialog
import com.zaldetec.babyapp.ErrorResult as ApiFailure
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.SuccessResult as ApiSuccess
import app.dashboard.DatePickerFragment
import app.dashboard.TimePickerDialog as TimePickerFragment
import app.model.RecurringActivityEvent as BabyReminderInput
import app.model.ActivityType as ReminderActivityType
import app.model.RecurringEvent as UserReminderInput
import app.util.AnalyticsTracker
import app.util.getTotalBabies as babyCount
import app.util.getBabyId as babyIdAt
import app.util.getBabyName as babyNameAt
import app.util.getBabyNameById as babyNameFor
import app.util.getBabyIndex as babyPositionFor
import app.util.dateToUTC
import app.util.AppUtils
import app.util.infoActivity as logDebug
import app.util.formatTwoDigits as padWithZero
import app.util.computeReminderTime as reminderTriggerTime
import app.util.copyTime as setTimeOf
import app.util.getTextTrimmed as textValue
import app.util.utcDate
import app.util.utcTime
import app.util.utcTimeWithSeconds
import app.util.AppUtils.parseDateTimeToMillis as utcToMillis
import app.overview2.NetworkViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class AddReminder : BaseActivity() {

    private val viewCache = HashMap<Int, View>()
    /**
     * Returns the cached view, or looks it up and stores it. A missing view (null) is not stored,
     * so it is searched for again on the next call. Every view access in this class goes through
     * here.
     */
    private fun findViewCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    private lateinit var networkViewModel: NetworkViewModel
    /**
     * Zero-based position in babyNamesLazy. The babyIdAt and babyNameAt helpers are called with
     * one-based positions, so call sites add 1.
     */
    private var selectedBabyIndex: Int = 0
    /**
     * True selects the baby reminder requests and false the user reminder requests. It is null
     * only when the intent has no extras and no EditReminder replaces it.
     */
    private var isChild: Boolean? = null
    /**
     * Copied from the EditReminder. It picks the toolbar title, locks the activity field, and
     * steers the recurrence branches in saveReminder and dateStrings.
     */
    private var isEditReminder = false
    /**
     * Set exactly when an EditReminder was passed in. onBackPressed uses it to tell editing from
     * creating.
     */
    private var hasExistingReminder = false
    /**
     * The recurrence of the reminder as it was loaded, not the current choice. The current choice
     * is read from the txtReminder text.
     */
    private var isRecurring: Boolean = false

    /**
     * An empty string means no baby. User reminder requests receive null in its place.
     */
    private var babyId: String = ""

    /**
     * Becomes true once a time has been picked. It gates the edit-save button through
     * updateSaveButtonState.
     */
    private var isAddEnabled: Boolean = false
    /**
     * From the "baby_status" extra. When true, onRelatedToClicked opens no baby picker.
     */
    private var isBabyStatus: Boolean = false
    /**
     * The localized activity label as shown on screen. activityTypeFor turns it into the enum sent
     * to the server.
     */
    private var activityType: String = ""
    private var activityTypes: Array<String> = arrayOf()
    /**
     * The chosen repeat label. The literal default is replaced in onCreate by repeatNoLabel or
     * repeatEveryDayLabel before anything compares it.
     */
    private var repeatOption: String = "No"
    private var babyName: String = ""
    /**
     * Time of the selected occurrence, taken from the EditReminder. Zero means there is no
     * existing alarm, and cancelExistingAlarm then does nothing.
     */
    private var currentDateTimeInMillis: Long = 0L
    /**
     * Deferred work run by onBabyListResult once the baby status check lets the save go ahead.
     * onSaveClicked sets it to saveReminder; the default does nothing.
     */
    var refreshAction: () -> Unit = {}
    /**
     * The EditReminder under the "bundle" key. A null value means a new reminder is being created.
     */
    private val editReminderLazy = lazy {
        intent?.extras?.getParcelable<EditReminder>("bundle")
    }
    private val editReminder: EditReminder? by editReminderLazy
    private val alarmManagerLazy = lazy {
        getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
    private val alarmManager: AlarmManager by alarmManagerLazy
    /**
     * The one mutable Calendar holding the chosen date and time. The date and time listeners and
     * saveReminder change it; setTimeText, dateStrings and the UTC helpers read it.
     */
    private val alarmCalendarLazy = lazy { Calendar.getInstance() }
    private val alarmCalendar: Calendar by alarmCalendarLazy
    /**
     * The two labels offered by onRepeatClicked. Choices are later matched by string equality
     * against repeatNoLabel and repeatEveryDayLabel.
     */
    private val repeatOptions: Array<String> by lazy {
        arrayOf(
            getString(R.string.no),
            getString(R.string.everyday)
        )
    }
    /**
     * The existing id when editing, otherwise a random UUID fixed for this screen. Only the delete
     * requests use it; saveReminder and onBackPressed draw their own UUIDs when there is no
     * EditReminder.
     */
    private val reminderIdLazy = lazy { editReminder?.reminderId ?: UUID.randomUUID().toString() }
    private val reminderId: String by reminderIdLazy

    /**
     * Names for positions 1 to the baby count, stored at indices 0 to count-1. For example, with
     * two babies index 0 holds babyNameAt(1) and index 1 holds babyNameAt(2). The array is empty
     * when the count is zero.
     */
    private val babyNamesLazy = lazy {
        val babyCount = babyCount()
        ArrayList<String>().apply {
            for (i in 0 until babyCount) {
                add(i, babyNameAt(i + 1))
            }
        }.toTypedArray()
    }

    /**
     * These labels are compared against repeatOption and the txtReminder text to tell one-off
     * reminders from daily ones.
     */
    private val repeatNoLabel: String by lazy { getString(R.string.no) }
    private val repeatEveryDayLabel: String by lazy { getString(R.string.everyday) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewCached call, because the cache keeps whatever
        // the first lookup returns.
        setContentView(R.layout.activity_add_reminder)

        networkViewModel = ViewModelProviders.of(this).get(NetworkViewModel::class.java)

        // The activity label starts from the "activity" extra, and the EditReminder below
        // overrides it.
        activityType = intent?.getStringExtra("activity") ?: ""
        // The start time comes from the "pump_timestamp" extra, or the current time when it is
        // absent.
        alarmCalendar.timeInMillis =
            intent?.getLongExtra("pump_timestamp", Calendar.getInstance().timeInMillis)
                ?: Calendar.getInstance().timeInMillis
        isChild = intent?.extras?.getBoolean("is_child", false)

        // Baby id precedence: the "baby_id" extra, then the EditReminder's id, then the empty
        // string.
        babyId = intent.extras?.getString("baby_id")
            ?: editReminder?.babyId ?: ""
        babyName = intent.extras?.getString("baby_name")
            ?: editReminder?.babyName ?: ""
        intent?.extras?.let { isBabyStatus = it.getBoolean("baby_status", false) }

        // Edit mode: load the stored fields, show the delete and edit-save buttons, hide the
        // create-save button, and remove the end icons from the baby and activity fields.
        editReminder?.let { reminder ->
            isRecurring = reminder.isRecurring
            isEditReminder = reminder.isEditReminder
            activityType = reminder.activity
            alarmCalendar.timeInMillis = reminder.reminderTimeStamp
            currentDateTimeInMillis = reminder.currentDateTimeInMillis
            isChild = reminder.isChild
            hasExistingReminder = true

            // A user reminder linked to a baby shows that baby through setBabyId. The field
            // appears only when there are two or more babies.
            if (!reminder.isChild) {
                setBabyId(reminder.babyId)
            }
            (findViewCached(R.id.etAddNotes) as TextInputEditText).setText(reminder.notes ?: "")
            AppUtils.showView(findViewCached(R.id.mbEditReminderDelete))
            AppUtils.showView(findViewCached(R.id.mbEditReminderSave))
            AppUtils.hideView(findViewCached(R.id.mbReminderSave))

            (findViewCached(R.id.etSelectBaby) as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            (findViewCached(R.id.tvSelectBaby) as TextView).isEnabled = false
            (findViewCached(R.id.etActivity) as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        } ?: run {
            // For a new reminder, only a breastfeeding reminder opened with "from_user" preselects
            // the baby passed in.
            val fromUser = intent?.extras?.getBoolean("from_user") ?: false
            if (fromUser) {
                if (activityType == getString(R.string.breastfeeding_label)) {
                    setBabyId(babyId)
                }
            }
            AppUtils.showView(findViewCached(R.id.mbReminderSave))
            AppUtils.hideView(findViewCached(R.id.mbEditReminderDelete))

            AppUtils.hideView(findViewCached(R.id.mbEditReminderSave))
        }

        // The title reflects isEditReminder, which is already final at this point. The navigation
        // arrow runs the same discard check as the back button.
        val toolbar = findViewCached(R.id.toolbar) as Toolbar
        setupToolbar(toolbar, true, title = getString(if (isEditReminder) R.string.edit_event else R.string.add_event))
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Observers are registered once, with this activity as lifecycle owner, before any request
        // can be sent.
        subscribeToObservers()

        (findViewCached(R.id.txtActivity) as TextView).text = activityType
        // The edit text gets a single space instead of the label; the label itself goes to
        // txtActivity.
        if (activityType.isNotEmpty()) {
            (findViewCached(R.id.etActivity) as TextInputEditText).setText(" ")
            (findViewCached(R.id.tilActivity) as TextInputLayout).hint = getString(R.string.type_something)
        }
        // The repeat label follows the loaded recurrence. setTimeText below reads repeatOption, so
        // this assignment must come first.
        repeatOption = if (isRecurring) repeatEveryDayLabel else repeatNoLabel
        (findViewCached(R.id.txtReminder) as TextView).text = repeatOption
        (findViewCached(R.id.etRepeat) as TextInputEditText).setText(" ")
        // Calendar.HOUR runs from 0 to 11, so an afternoon time in the twelve o'clock hour reads 0
        // and is shown as 12. For example, 12:30 PM gives HOUR 0 and PM, which displays as hour
        // 12, while 00:30 AM stays at hour 0.
        val hour = alarmCalendar.get(Calendar.HOUR)
        val minute = alarmCalendar.get(Calendar.MINUTE)
        val amPmIndicator = if (alarmCalendar.get(Calendar.AM_PM) == Calendar.AM) {
            "AM"
        } else {
            "PM"
        }
        val hours = if (amPmIndicator == "PM" && hour == 0) hour + 12 else hour
        setTimeText(amPmIndicator, hours, minute)

        // The choices depend on whose reminder it is: two feeding types for a baby, four types for
        // a user.
        activityTypes = if (isChild == true) {
            arrayOf(
                getString(R.string.bottlefeeding_label),
                getString(R.string.breastfeeding_label)
            )
        } else {
            arrayOf(
                getString(R.string.breastfeeding_label),
                getString(R.string.reminder_non_smart_pump),
                getString(R.string.reminder_smart_pump),
                getString(R.string.reminder_water)
            )
        }

        (findViewCached(R.id.etAddNotes) as TextInputEditText).setOnTouchListener(ReminderNotesTouchListener())
        (findViewCached(R.id.txtActivity) as TextView).setOnClickListener { onActivityClicked() }
        (findViewCached(R.id.txtActivity) as TextView).isClickable = !isEditReminder
        (findViewCached(R.id.txtReminder) as TextView).setOnClickListener { onRepeatClicked() }
        (findViewCached(R.id.txtTime) as TextView).setOnClickListener { onTimeClicked() }
        (findViewCached(R.id.mbReminderSave) as MaterialButton).setOnClickListener { onSaveClicked() }
        (findViewCached(R.id.mbEditReminderDelete) as MaterialButton).setOnClickListener { onDeleteClicked() }
        (findViewCached(R.id.mbEditReminderSave) as MaterialButton).setOnClickListener { onSaveClicked() }
        (findViewCached(R.id.tvSelectBaby) as TextView).setOnClickListener { onRelatedToClicked() }

        // isAddEnabled is still false here, so the edit-save button stays disabled until a new
        // time is picked.
        updateSaveButtonState()

        // The analytics event name depends on isChild; a null isChild counts as the user branch.
        if (isChild == true) {
            AnalyticsTracker.log {
                logEvent("sessions_baby_new_reminder", null)
            }
        } else {
            AnalyticsTracker.log {
                logEvent("sessions_mom_new_reminder", null)
            }
        }
    }
    /**
     * All add responses go to onSaveResult and all update and split responses go to
     * onUpdateResult. User and baby deletes have separate handlers, and the baby status reply
     * feeds the deferred save.
     */
    private fun subscribeToObservers() {
        networkViewModel.addUserReminderResponse.observe(this, Observer { onSaveResult(it) })
        networkViewModel.addBabyReminderResponse.observe(this, Observer { onSaveResult(it) })
        networkViewModel.deleteUserReminderResponse.observe(this, Observer { onDeleteResult(it) })
        networkViewModel.deleteBabyReminderResponse.observe(this, Observer { onBabyReminderDeleteResult(it) })
        networkViewModel.updateUserRemindersResponse.observe(this, Observer { onUpdateResult(it) })
        networkViewModel.splitUserRemindersResponse.observe(this, Observer { onUpdateResult(it) })
        networkViewModel.updateBabyRemindersResponse.observe(this, Observer { onUpdateResult(it) })
        networkViewModel.splitBabyRemindersResponse.observe(this, Observer { onUpdateResult(it) })

        networkViewModel.babyStatusResponse.observe(this, Observer { onBabyListResult(it) })
    }


    /**
     * Stores the picked date in alarmCalendar, then opens the time picker. The month is set as
     * received, in the same form as the Calendar.MONTH value the picker was opened with.
     */
    private val dateListener = object : DatePickerFragment.OnDateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            alarmCalendar.apply {
                this.set(Calendar.YEAR, year)
                this.set(Calendar.DAY_OF_MONTH, day)
                this.set(Calendar.MONTH, month)
            }
            showTimePicker()
        }
    }

    /**
     * The series-shortening delete paths clear this flag, so the add request they send does not
     * show the "saved" toast in showSuccessAndFinish.
     */
    private var shouldShowToast = true

    /**
     * Converts the 12-hour pick into HOUR_OF_DAY by adding 12 for "PM"; for example, 3 and "PM"
     * give 15. The save button is enabled before any check. A moment that is now or past is
     * refused with a toast unless the reminder repeats every day; in that case alarmCalendar has
     * still changed but the shown time has not.
     */
    private val timeListener = object : TimePickerFragment.TimeSetListener {
        override fun onTimeSet(hour: Int, minute: Int, timeMode: String) {
            alarmCalendar.apply {
                set(Calendar.HOUR_OF_DAY, if (timeMode == "PM") hour + 12 else hour)
                set(Calendar.MINUTE, minute)
            }
            isAddEnabled = true
            updateSaveButtonState()
            // True when the picked moment is not after now, that is, now or in the past.
            val isFuturePattern = !Date().before(alarmCalendar.time)
            val isRepeatNotEveryDay = (findViewCached(R.id.txtReminder) as TextView).text != repeatEveryDayLabel
            if (isFuturePattern && isRepeatNotEveryDay) {
                this@AddReminder.showStyledToastWithDefault(getString(R.string.toast_alarm_for_future))
            } else {
                setTimeText(
                    timeMode,
                    if (timeMode == "PM" && hour == 0) hour + 12 else hour,
                    minute
                )
            }
        }
    }

    /**
     * With a network and a baby id, the save is deferred: saveReminder is stored in refreshAction
     * and the baby status is fetched first, so a deleted baby can stop it. Otherwise the save runs
     * at once. Both paths show the progress state first.
     */
    private fun onSaveClicked() {
        hideSoftKeyboard()
        if (isNetworkAvailable() && babyId != "") {
            showSavingState()
            refreshAction = { saveReminder() }
            networkViewModel.getBabyStatus(babyId)
        } else {
            showSavingState()
            saveReminder()
        }
    }

    /**
     * A recurring reminder offers a choice: 0 deletes only this occurrence and 1 deletes it and
     * the following ones. A one-off reminder asks for confirmation and then deletes the whole
     * reminder.
     */
    private fun onDeleteClicked() {
        if (isRecurring) {
            showDeleteReminderDialog(
                isRecurring,
                getString(R.string.delete_recurring_reminder_msg),
                getString(R.string.btn_ok),
                getString(R.string.btn_cancel),
                { option ->
                    when (option) {
                        0 -> deleteSingleEvent()
                        1 -> deleteThisAndFollowingEvents()
                        else -> deleteReminderRequest()
                    }
                }
            )
        } else {
            showAlertDialog(
                getString(R.string.delete_reminder_msg),
                negativeText = getString(R.string.btn_cancel),
                positiveAction = { deleteReminderRequest() }
            )
        }
    }

    /**
     * Updates repeatOption and the shown label. The time text is not reformatted here; setTimeText
     * runs only in onCreate and after a time is picked.
     */
    private fun onRepeatClicked() {
        (findViewCached(R.id.tilReminder) as TextInputLayout).isErrorEnabled = false
        SelectionDialog.newInstance(
            getString(R.string.select),
            repeatOptions,
            repeatOption,
            { selected ->
                repeatOption = selected
                (findViewCached(R.id.txtReminder) as TextView).text = selected
            },
            {}
        ).show(supportFragmentManager, "reminder")
    }


    /**
     * After an activity is chosen, updateBabySelection decides whether the baby field applies.
     */
    private fun onActivityClicked() {
        (findViewCached(R.id.tilActivity) as TextInputLayout).isErrorEnabled = false
        SelectionDialog.newInstance(
            getString(R.string.select_activity),
            activityTypes,
            activityType,
            { selected ->
                activityType = selected
                (findViewCached(R.id.txtActivity) as TextView).text = selected
                updateBabySelection()
            },
            {}
        ).show(supportFragmentManager, "reminder")
    }

    /**
     * Without a repeat label, the user is sent to choose one first. A one-off reminder needs a
     * date and then a time, while a daily reminder needs only a time.
     */
    private fun onTimeClicked() {
        if ((findViewCached(R.id.txtReminder) as TextView).text.toString().isEmpty()) {
            showAlertDialog(
                getString(R.string.select_repeat_first),
                positiveAction = { onRepeatClicked() }
            )
        } else {
            (findViewCached(R.id.tilTime) as TextInputLayout).isErrorEnabled = false
            if (repeatOption == repeatNoLabel) {
                val calendar = alarmCalendar
                val datePickerFragment = DatePickerFragment.newInstance(
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.YEAR),
                    true
                )
                datePickerFragment.setOnDateSelectedListener(dateListener)
                datePickerFragment.show(supportFragmentManager, "calendar_dashboard")
            } else {
                showTimePicker()
            }
        }
    }

    /**
     * The picked name is mapped back to its index with indexOf, so with duplicate names the first
     * match wins and its baby id is used. The index plus 1 gives the one-based position that
     * babyIdAt expects.
     */
    private fun onRelatedToClicked() {
        if (!isBabyStatus) {
            (findViewCached(R.id.tilSelectBaby) as TextInputLayout).isErrorEnabled = false
            SelectionDialog.newInstance(
                getString(R.string.select),
                babyNamesLazy.value,
                babyNamesLazy.value[selectedBabyIndex],
                { name ->
                    selectedBabyIndex = babyNamesLazy.value.indexOf(name)
                    babyId = babyIdAt(selectedBabyIndex + 1)
                    babyName = name
                    (findViewCached(R.id.tvSelectBaby) as TextView).text = name
                },
                {}
            ).show(supportFragmentManager, "select Baby")
        }
    }

    // Decides which baby fields are shown after the activity has been chosen.
    private fun updateBabySelection() {
        // A breastfeeding reminder opened from the user side defaults to the first baby, and the
        // picker is shown only when there are two or more babies. Any other activity hides the
        // picker and restores the baby id from the extras or the EditReminder.
        val fromUser = intent?.extras?.getBoolean("from_user") ?: false
        if (fromUser && activityType == getString(R.string.breastfeeding_label)) {
            selectedBabyIndex = 0
            babyName = babyNamesLazy.value[0]
            babyId = babyIdAt(1)
            if (babyCount() >= 2) {
                AppUtils.showView(findViewCached(R.id.tilSelectBaby))
                AppUtils.showView(findViewCached(R.id.tvSelectBaby))
                (findViewCached(R.id.etSelectBaby) as TextInputEditText).setText(" ")
                (findViewCached(R.id.tvSelectBaby) as TextView).text = babyNamesLazy.value[0]
                (findViewCached(R.id.etSelectBaby) as TextInputEditText).setText(" ")
            }
        } else {
            AppUtils.hideView(findViewCached(R.id.tilSelectBaby))
            AppUtils.hideView(findViewCached(R.id.tvSelectBaby))
            (findViewCached(R.id.tvSelectBaby) as TextView).text = " "
            selectedBabyIndex = 0
            babyId = intent.extras?.getString("baby_id") ?: editReminder?.babyId ?: ""
        }
    }

    /**
     * Rebuilds an EditReminder from the screen and compares it with equals against the one passed
     * in. The time gets ":00" when the stored eventTimeUTC has three parts, so that the formats
     * match; for example, a stored "08:30:00" is compared with "08:30" plus ":00".
     */
    override fun onBackPressed() {
        val eventTime = if (editReminder?.eventTimeUTC?.split(":")?.size == 3) {
            "${alarmCalendar.utcTime()}:00"
        } else {
            alarmCalendar.utcTime()
        }
        val babyId = if (this.babyId.isBlank()) null else this.babyId
        val (eventDate, fromDate) = dateStrings()
        val newReminder = EditReminder(
            utcToMillis(eventDate, eventTime),
            activityType,
            editReminder?.reminderId ?: UUID.randomUUID().toString(),
            isChild ?: false,
            (findViewCached(R.id.txtReminder) as TextView).text.toString() != repeatNoLabel,
            currentDateTimeInMillis,
            eventDate,
            notesText(),
            true,
            eventTime,
            fromDate,
            babyId,
            null
        )
        // When editing, a difference opens the discard dialog and equality goes home. The final
        // else is reached only for a new reminder. There, an empty activity with blank notes
        // leaves without asking, because isNonRecurringEdit is false when editReminder is null;
        // anything else asks.
        val hasInputChanged = newReminder != editReminder && hasExistingReminder

        if (hasInputChanged) showDiscardDialog()
        else if (newReminder == editReminder) navigateToHome()
        else {
            if (activityType.isEmpty()) {
                val isNonRecurringEdit =
                    (findViewCached(R.id.txtReminder) as TextView).text.toString() != repeatNoLabel &&
                            editReminder?.isRecurring == false
                if (!isNonRecurringEdit && notesText().isNullOrBlank()) {
                    navigateToHome()
                    return
                }
            }
            showDiscardDialog()
        }
    }

    /**
     * Returns null for blank notes, so blank notes compare equal and are sent as null.
     */
    private fun notesText(): String? {
        return if ((findViewCached(R.id.etAddNotes) as TextInputEditText).textValue().isBlank()) null
        else (findViewCached(R.id.etAddNotes) as TextInputEditText).textValue()
    }

    /**
     * Returns the start date and the end date. The start date is the UTC date of alarmCalendar as
     * yyyy-MM-dd. The end date is "RECURRING" for a repeating choice and the same day for a
     * one-off. Editing an already recurring reminder keeps its stored endDateUTC when that is
     * present. For example, a new daily reminder on day d gives d and "RECURRING".
     */
    private fun dateStrings(): Pair<String, String> {
        val isRecurringReminder =
            (findViewCached(R.id.txtReminder) as TextView).text.toString() != getString(R.string.no)
        val eventDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateToUTC(alarmCalendar.time))
        val recurringDate = if (isRecurringReminder) "RECURRING" else eventDate
        return if (isEditReminder && editReminder?.isRecurring == true) {
            eventDate to (editReminder?.endDateUTC ?: recurringDate)
        } else {
            eventDate to recurringDate
        }
    }

    /**
     * Acts only for a non-empty id and two or more babies; otherwise babyId, babyName and
     * selectedBabyIndex keep their values. The one-based position from babyPositionFor is stored
     * zero-based.
     */
    private fun setBabyId(babyId: String?) {
        if (!babyId.isNullOrEmpty()) {
            val babyCount = babyCount()
            if (babyCount >= 2) {
                AppUtils.showView(findViewCached(R.id.tilSelectBaby))
                AppUtils.showView(findViewCached(R.id.tvSelectBaby))
                (findViewCached(R.id.etSelectBaby) as TextInputEditText).setText(" ")
                babyName = babyNameFor(babyId)
                this.babyId = babyId
                selectedBabyIndex = babyPositionFor(babyId) - 1
                (findViewCached(R.id.tvSelectBaby) as TextView).text = babyName
            }
        }
    }

    /**
     * A one-off reminder shows the full date and time from alarmCalendar in the default locale and
     * ignores the hour and minute arguments. A daily reminder shows the padded hour and minute
     * with the indicator. repeatOption is read at call time.
     */
    private fun setTimeText(amPmIndicator: String, hour: Int, minute: Int) {
        val isNoRepeat = repeatOption == repeatNoLabel
        (findViewCached(R.id.txtTime) as TextView).text = if (isNoRepeat) {
            val formatter = SimpleDateFormat("MMM d, hh:mm a", Locale.getDefault())
            formatter.format(alarmCalendar.time)
        } else {
            "${padWithZero(hour)}:${padWithZero(minute)} $amPmIndicator"
        }
        (findViewCached(R.id.etTime) as TextInputEditText).setText(" ")
    }

    /**
     * Only the edit-save button is toggled; the create-save button is never disabled here. When
     * enabled, the activity field is also dimmed to half alpha.
     */
    private fun updateSaveButtonState() {
        if (isAddEnabled) {
            (findViewCached(R.id.mbEditReminderSave) as MaterialButton).isEnabled = true
            (findViewCached(R.id.etActivity) as TextInputEditText).alpha = 0.5f
        } else {
            (findViewCached(R.id.mbEditReminderSave) as MaterialButton).isEnabled = isAddEnabled
        }
    }

    /**
     * Opens the picker at the current clock time, not at the time held in alarmCalendar.
     */
    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        val timePickerFragment = TimePickerFragment.newInstance(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
        timePickerFragment.setOnTimeSetListener(timeListener)
        timePickerFragment.show(supportFragmentManager, "time")

    }

    // The delete dialog's "all events" choice gives 1 (this and following), "this one only" 0.
    private fun showDeleteReminderDialog(allEnabled: Boolean, title: String, ok: String, cancel: String, onOption: (Int) -> Unit) =
        showDeleteAllAlert(allEnabled, title, ok, cancel, { onOption(if (it) 1 else 0) })

    /**
     * Confirming leaves for home without saving; cancelling keeps the screen open.
     */
    private fun showDiscardDialog() {
        showAlertDialog(
            getString(R.string.fmt_discard_message),
            negativeText = getString(R.string.btn_cancel),
            negativeAction = {},
            positiveAction = { navigateToHome() }
        )
    }

    /**
     * Starts HomeActivity, applies the slide transition and closes this screen.
     */
    private fun navigateToHome() {
        launchActivity(HomeActivity::class.java)
        overridePendingTransition(R.anim.slide_in_left, R.anim.scale_down_content)
        finish()
    }

    /**
     * Returns result code 5100 to the caller and closes without starting HomeActivity.
     */
    private fun setResultAndFinish() {
        setResult(5100)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.scale_down_content)
    }
    /**
     * Runs only for an edited reminder with a known occurrence time. The !! calls require the
     * EditReminder to carry start and end dates. The code is derived from the occurrence and the
     * original schedule, then combined with the activity type. The same number is passed to
     * cancelAlarm and used as the notification id, so both the pending alarm and any shown
     * notification are removed.
     */
    private fun cancelExistingAlarm() {
        if (currentDateTimeInMillis != 0L) {
            val currentDateCalendar = Calendar.getInstance().apply {
                timeInMillis = currentDateTimeInMillis
            }
            val startDateStr = editReminder?.startDateUTC!!
            val endDateStr = editReminder?.endDateUTC!!
            val eventTimeStr = editReminder?.eventTimeUTC
            val isRecurringFlag = editReminder?.isRecurring!!

            val notificationRequestCode = reminderTriggerTime(
                currentDateCalendar,
                startDateStr, endDateStr, eventTimeStr, isRecurringFlag
            )

            val pendingIntent = alarmRequestCode(
                activityTypeFor(activityType),
                notificationRequestCode
            )
            cancelAlarm(pendingIntent, alarmManager)
            (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
                pendingIntent
            )
        }
    }
    /**
     * User deletion runs only when isChild is exactly false; true or null sends a baby deletion
     * with babyId. Replies arrive in onDeleteResult or onBabyReminderDeleteResult.
     */
    private fun deleteReminderRequest() {
        if (isChild == false) {
            networkViewModel.deleteUserReminder(reminderId)
        } else {
            networkViewModel.deleteBabyReminder(babyId, reminderId)
        }
    }

    // Ends the series on the day before the selected occurrence.
    private fun deleteThisAndFollowingEvents() {
        val reminderStartedAtCal = Calendar.getInstance()
        val reminder = editReminder ?: return
        reminderStartedAtCal.timeInMillis = reminder.reminderTimeStamp
        // The new end is the occurrence's day at the series' time of day, moved back one day. For
        // example, for a series at 08:00 and a selected occurrence on day D, the series now ends
        // at 08:00 on day D-1.
        val reminderCalendar = Calendar.getInstance().apply {
            timeInMillis = reminder.currentDateTimeInMillis
            setTimeOf(reminderStartedAtCal)
            add(Calendar.DATE, -1)
        }
        // The shortened series is sent as an add request, and this flag keeps its success toast
        // from appearing.
        shouldShowToast = false
        if (isChild == false) {
            val userReminderInput = UserReminderInput.builder()
                .activity(activityTypeFor(reminder.activity))
                .eventId(reminder.reminderId)
                .recurringPatternEndDate(reminderCalendar.utcDate())
                .isRecurring(true)
                .recurringPatternStartDate(reminder.startDateUTC)
                .eventTimeUTC(reminderCalendar.utcTime())
            // When the series started today and the selected occurrence is today, nothing would
            // remain, so the whole reminder is deleted.
            if (DateUtils.isToday(reminder.reminderTimeStamp) &&
                DateUtils.isToday(reminder.currentDateTimeInMillis)
            ) {
                deleteReminderRequest()
            } else {
                // If the start comes after the new end, the selected occurrence was the first one
                // and the whole reminder is deleted. Otherwise the same event id is added again
                // with the earlier end date.
                val startMillis = utcToMillis(
                    userReminderInput.build().recurringPatternStartDate(),
                    userReminderInput.build().eventTimeUTC()
                )
                if (startMillis > utcToMillis(
                        userReminderInput.build().recurringPatternEndDate(),
                        userReminderInput.build().eventTimeUTC()
                    )
                ) {
                    deleteReminderRequest()
                } else {
                    networkViewModel.addUserReminder(userReminderInput)
                }
            }
        } else {
            // Same steps as the user branch, with the baby id added to the input and baby requests
            // sent instead.
            val babyReminderInput = BabyReminderInput.builder()
                .activity(activityTypeFor(reminder.activity))
                .eventId(reminder.reminderId)
                .recurringPatternEndDate(reminderCalendar.utcDate())
                .isRecurring(true)
                .recurringPatternStartDate(reminder.startDateUTC)
                .eventTimeUTC(reminderCalendar.utcTime())
                .babyId(babyId)
            if (DateUtils.isToday(reminder.reminderTimeStamp) &&
                DateUtils.isToday(reminder.currentDateTimeInMillis)
            ) {
                deleteReminderRequest()
            } else {
                val startMillis = utcToMillis(
                    babyReminderInput.build().recurringPatternStartDate(),
                    babyReminderInput.build().eventTimeUTC()
                )
                if (startMillis > utcToMillis(
                        babyReminderInput.build().recurringPatternEndDate(),
                        babyReminderInput.build().eventTimeUTC()
                    )
                ) {
                    deleteReminderRequest()
                } else {
                    networkViewModel.addBabyReminder(babyReminderInput)
                }
            }
        }
    }

    // Ends the series on the day before the selected occurrence and continues it from the day after.
    private fun deleteSingleEvent() {
        val reminderStartedAtCal = Calendar.getInstance()
        val reminder = editReminder ?: return
        reminderStartedAtCal.timeInMillis = reminder.reminderTimeStamp
        // The first part of the split ends one day before the occurrence, as in
        // deleteThisAndFollowingEvents; its time carries seconds here.
        val reminderCalendar = Calendar.getInstance().apply {
            timeInMillis = reminder.currentDateTimeInMillis
            setTimeOf(reminderStartedAtCal)
            add(Calendar.DATE, -1)
        }
        shouldShowToast = false
        if (isChild == false) {
            val userReminderInput = UserReminderInput.builder()
                .eventId(reminder.reminderId)
                .activity(activityTypeFor(reminder.activity))
                .recurringPatternEndDate(reminderCalendar.utcDate())
                .babyId(if (babyId.isBlank()) null else babyId)
                .isRecurring(true)
                .recurringPatternStartDate(reminder.startDateUTC)
                .eventTimeUTC(reminderCalendar.utcTimeWithSeconds())
            // Adding two days moves from D-1 to D+1, which becomes the start of the continuation
            // series under a fresh UUID. For example, deleting the occurrence on D leaves one
            // series ending on D-1 and another starting on D+1.
            reminderCalendar.add(Calendar.DATE, 2)
            val newUserReminderInput = UserReminderInput.builder()
                .eventId(UUID.randomUUID().toString())
                .activity(activityTypeFor(reminder.activity))
                .recurringPatternEndDate("RECURRING")
                .babyId(if (babyId.isBlank()) null else babyId)
                .isRecurring(true)
                .recurringPatternStartDate(reminderCalendar.utcDate())
                .eventTimeUTC(reminderCalendar.utcTimeWithSeconds())
            // Started today with today's occurrence: a finite series that also ends today is
            // deleted whole. Otherwise the continuation inherits any finite end date, and both
            // parts are sent as one update.
            if (DateUtils.isToday(reminder.reminderTimeStamp) &&
                DateUtils.isToday(reminder.currentDateTimeInMillis)
            ) {
                val endDateUTC = reminder.endDateUTC
                if (endDateUTC != null && endDateUTC != "RECURRING" &&
                    DateUtils.isToday(utcToMillis(endDateUTC, reminder.eventTimeUTC))
                ) {
                    deleteReminderRequest()
                } else {
                    if (reminder.endDateUTC != "RECURRING") {
                        newUserReminderInput.recurringPatternEndDate(reminder.endDateUTC)
                    }
                    networkViewModel.updateUserReminders(
                        listOf(userReminderInput.build(), newUserReminderInput.build())
                    )
                }
            } else {
                // If the selected occurrence is the first one, a one-day series is deleted whole.
                // Otherwise the continuation takes over the original event id and is re-added. In
                // all other cases both parts are sent as a split, and the continuation keeps the
                // original end or "RECURRING".
                val startMillis = utcToMillis(
                    userReminderInput.build().recurringPatternStartDate(),
                    userReminderInput.build().eventTimeUTC()
                )
                if (startMillis > utcToMillis(
                        userReminderInput.build().recurringPatternEndDate(),
                        userReminderInput.build().eventTimeUTC()
                    )
                ) {
                    if (reminder.startDateUTC == reminder.endDateUTC) {
                        deleteReminderRequest()
                    } else {
                        newUserReminderInput.eventId(reminder.reminderId)
                        networkViewModel.addUserReminder(newUserReminderInput)
                    }
                } else {
                    newUserReminderInput.recurringPatternEndDate(reminder.endDateUTC ?: "RECURRING")
                    networkViewModel.splitUserReminders(
                        listOf(userReminderInput.build(), newUserReminderInput.build())
                    )
                }
            }
        } else {
            // Same steps as the user branch, with the baby id on both parts and baby update, add
            // and split requests.
            val babyReminderInput = BabyReminderInput.builder()
                .eventId(reminder.reminderId)
                .activity(activityTypeFor(reminder.activity))
                .recurringPatternEndDate(reminderCalendar.utcDate())
                .isRecurring(true)
                .recurringPatternStartDate(reminder.startDateUTC)
                .eventTimeUTC(reminderCalendar.utcTimeWithSeconds())
                .babyId(babyId)
            reminderCalendar.add(Calendar.DATE, 2)
            val newBabyReminderInput = BabyReminderInput.builder()
                .eventId(UUID.randomUUID().toString())
                .activity(activityTypeFor(reminder.activity))
                .recurringPatternEndDate("RECURRING")
                .isRecurring(true)
                .recurringPatternStartDate(reminderCalendar.utcDate())
                .eventTimeUTC(reminderCalendar.utcTimeWithSeconds())
                .babyId(babyId)
            if (DateUtils.isToday(reminder.reminderTimeStamp) &&
                DateUtils.isToday(reminder.currentDateTimeInMillis)
            ) {
                val endDateUTC = reminder.endDateUTC
                if (endDateUTC != null && endDateUTC != "RECURRING" &&
                    DateUtils.isToday(utcToMillis(endDateUTC, reminder.eventTimeUTC))
                ) {
                    deleteReminderRequest()
                } else {
                    if (reminder.endDateUTC != "RECURRING") {
                        newBabyReminderInput.recurringPatternEndDate(reminder.endDateUTC)
                    }
                    networkViewModel.updateBabyReminders(
                        listOf(babyReminderInput.build(), newBabyReminderInput.build())
                    )
                }
            } else {
                val startMillis = utcToMillis(
                    babyReminderInput.build().recurringPatternStartDate(),
                    babyReminderInput.build().eventTimeUTC()
                )
                if (startMillis > utcToMillis(
                        babyReminderInput.build().recurringPatternEndDate(),
                        babyReminderInput.build().eventTimeUTC()
                    )
                ) {
                    if (reminder.startDateUTC == reminder.endDateUTC) {
                        deleteReminderRequest()
                    } else {
                        newBabyReminderInput.eventId(reminder.reminderId)
                        networkViewModel.addBabyReminder(newBabyReminderInput)
                    }
                } else {
                    newBabyReminderInput.recurringPatternEndDate(reminder.endDateUTC ?: "RECURRING")
                    networkViewModel.splitBabyReminders(
                        listOf(babyReminderInput.build(), newBabyReminderInput.build())
                    )
                }
            }
        }
    }

    /**
     * Matches the localized label against each string resource in turn. An unmatched label,
     * including the empty one, falls through to WATER_INTAKE; for example, the breastfeeding label
     * gives BREASTFEED.
     */
    private fun activityTypeFor(activity: String): ReminderActivityType {
        return when (activity) {
            getString(R.string.breastfeeding_label) -> ReminderActivityType.BREASTFEED
            getString(R.string.bottlefeeding_label) -> ReminderActivityType.GARSAREX
            getString(R.string.reminder_non_smart_pump) -> ReminderActivityType.NON_SMARTPUMP
            getString(R.string.reminder_smart_pump) -> ReminderActivityType.SMARTPUMP
            getString(R.string.reminder_diaper_change) -> ReminderActivityType.DIAPER_CHANGE
            else -> ReminderActivityType.WATER_INTAKE
        }
    }
    /**
     * Hides every action button and shows the progress bar. hideButtonsAndProgress undoes this
     * after a validation or save failure.
     */
    private fun showSavingState() {
        (findViewCached(R.id.mbReminderSave) as MaterialButton).visibility = View.GONE
        AppUtils.hideView(findViewCached(R.id.mbEditReminderDelete))
        AppUtils.showView(findViewCached(R.id.pbWaiting))
        (findViewCached(R.id.mbEditReminderSave) as MaterialButton).visibility = View.GONE
    }

    /**
     * Restores the buttons for the current mode: create-save for a new reminder, delete and
     * edit-save when editing.
     */
    private fun hideButtonsAndProgress() {
        (findViewCached(R.id.mbReminderSave) as MaterialButton).visibility =
            if (editReminder == null) View.VISIBLE else View.GONE
        (findViewCached(R.id.mbEditReminderDelete) as MaterialButton).visibility =
            if (editReminder == null) View.GONE else View.VISIBLE
        AppUtils.hideView(findViewCached(R.id.pbWaiting))
        (findViewCached(R.id.mbEditReminderSave) as MaterialButton).visibility =
            if (editReminder == null) View.GONE else View.VISIBLE
    }

    // Lets the notes field scroll inside the surrounding scroll view.
    private class ReminderNotesTouchListener : View.OnTouchListener {

        /**
         * While the notes field has focus, the parent is told not to intercept touches, so the
         * field can scroll its text; the hold is released on ACTION_UP. Returning false lets the
         * field still handle the event itself.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (view.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return false
        }
    }
    /**
     * Validation order: activity, then repeat, then the time text, then a past moment on a
     * non-daily reminder. Each failure restores the buttons. Turning an edited one-off into a
     * daily reminder moves a future alarm to today, or to tomorrow if today's time has passed; for
     * example, 07:00 set for a later day, changed to daily at 10:00, becomes 07:00 tomorrow.
     */
    private fun saveReminder() {
        if (activityType.isEmpty()) {
            (findViewCached(R.id.tilActivity) as TextInputLayout).error = getString(R.string.activity_is_missing)
            hideButtonsAndProgress()
        } else if (repeatOption.isEmpty()) {
            (findViewCached(R.id.tilReminder) as TextInputLayout).error = getString(R.string.repeat_is_missing)
            hideButtonsAndProgress()
        } else if ((findViewCached(R.id.txtTime) as TextView).text.toString().isEmpty()) {
            (findViewCached(R.id.tilTime) as TextInputLayout).error = getString(R.string.time_is_missing)
            hideButtonsAndProgress()
        } else if (!Date().before(alarmCalendar.time) && (findViewCached(R.id.txtReminder) as TextView).text != repeatEveryDayLabel) {
            showStyledToastWithDefault(getString(R.string.toast_alarm_for_future))
            hideButtonsAndProgress()
        } else {
            val isRecurringReminder =
                (findViewCached(R.id.txtReminder) as TextView).text.toString() != repeatNoLabel
            if (isEditReminder && !isRecurring && isRecurringReminder) {
                if (Date().after(alarmCalendar.time)) {
                    logDebug("Editing for previous reminder")
                } else {
                    val currentCalendar = Calendar.getInstance()
                    alarmCalendar.set(
                        Calendar.DAY_OF_YEAR,
                        currentCalendar.get(Calendar.DAY_OF_YEAR)
                    )
                    alarmCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR))
                    if (Date().after(alarmCalendar.time)) {
                        alarmCalendar.add(Calendar.DATE, 1)
                    }
                }
            }
            // The enum, the UTC time and the date strings are computed after the adjustment above,
            // so the request and the alarm both use it.
            val activityTypeEnum = activityTypeFor(activityType)
            val eventTime = alarmCalendar.utcTime()
            val (eventDate, fromDate) = dateStrings()

            if (isChild == true) {
                AnalyticsTracker.log {
                    logEvent("sessions_end_baby_new_reminder", null)
                }
                // A baby reminder cannot be sent without a baby id; the alert stops the save
                // before anything is requested or scheduled.
                if (babyId.isEmpty()) {
                    showAlertDialog(getString(R.string.failure_msg_reminder_baby_not_added))
                    hideButtonsAndProgress()
                    return
                } else {
                    // Baby Reminder
                    networkViewModel.addBabyReminder(
                        BabyReminderInput.builder()
                            .activity(activityTypeEnum)
                            .eventId(editReminder?.reminderId ?: UUID.randomUUID().toString())
                            .eventTimeUTC(eventTime)
                            .isRecurring(isRecurringReminder)
                            .recurringPatternEndDate(fromDate)
                            .recurringPatternStartDate(eventDate)
                            .notes(notesText())
                            .babyId(babyId)
                    )
                    // The baby name is refreshed from the id for the scheduled notification.
                    babyName = babyNameFor(babyId)
                }
            } else {
                AnalyticsTracker.log {
                    logEvent("sessions_end_mom_new_reminder", null)
                }

                // User Reminder
                val babyIdOrNull = if (babyId.isBlank()) null else babyId
                networkViewModel.addUserReminder(
                    UserReminderInput.builder()
                        .activity(activityTypeEnum)
                        .eventId(editReminder?.reminderId ?: UUID.randomUUID().toString())
                        .eventTimeUTC(eventTime)
                        .isRecurring(isRecurringReminder)
                        .recurringPatternEndDate(fromDate)
                        .recurringPatternStartDate(eventDate)
                        .notes(notesText())
                        .babyId(babyIdOrNull)
                )
            }

            // Cancelling first keeps the old alarm of an edited reminder from firing next to the
            // new one. Both calls happen right after the request is sent, before its reply
            // arrives, and scheduling uses the same strings as the request.
            cancelExistingAlarm()
            val fromUserExtra = intent?.extras?.let { extras ->
                extras.getBoolean("from_user", false)
            } ?: false
            scheduleReminder(
                eventDate,
                fromDate,
                eventTime,
                activityTypeEnum,
                isRecurringReminder,
                alarmManager,
                babyId,
                babyName,
                fromUserExtra
            )
        }
    }

    /**
     * On success the old alarm is cancelled and the screen closes with result 5100. On failure
     * only an alert is shown; the buttons were never hidden for a delete.
     */
    private fun onDeleteResult(result: ApiResult<*>) {
        when (result) {
            is ApiFailure -> {
                showAlertDialog(getString(R.string.error_msg_on_reminder_failure))
            }
            is ApiSuccess -> {
                cancelExistingAlarm()
                showStyledToastWithDefault(getString(R.string.msg_reminder_deleted))
                setResultAndFinish()
            }
        }
    }

    /**
     * Same as onDeleteResult for baby reminders, with a different failure message.
     */
    private fun onBabyReminderDeleteResult(result: ApiResult<*>) {
        when (result) {
            is ApiFailure -> {
                showAlertDialog(getString(R.string.failed_to_save_reminder))
            }
            is ApiSuccess -> {
                cancelExistingAlarm()
                showStyledToastWithDefault(getString(R.string.msg_reminder_deleted))
                setResultAndFinish()
            }
        }
    }

    /**
     * A failed status call still runs the deferred save. A first GraphQL error saying the baby was
     * deleted, or a reply with no data, stops the save and closes the screen after an alert. Any
     * other error, or present data, runs the deferred save. errors[0] expects a non-empty list
     * whenever hasErrors is true.
     */
    private fun onBabyListResult(result: ApiResult<*>) {
        when (result) {
            is ApiFailure -> {
                logDebug("Baby status failure")
                refreshAction()
            }
            is ApiSuccess -> {
                @Suppress("UNCHECKED_CAST")
                val response = result.body as Response<GetBabyQuery.GetBabyData>
                if (response.hasErrors()) {
                    val errors = response.errors()
                    val firstError = errors[0]
                    val errorMessage = firstError.message()
                    if (errorMessage == "Unable to fetch data for deleted baby") {
                        hideButtonsAndProgress()
                        showAlertDialog(
                            getString(R.string.delete_baby_msg),
                            positiveText = getString(R.string.btn_ok),
                            positiveAction = { setResultAndFinish() }
                        )
                    } else {
                        refreshAction()
                    }
                } else if (response.data() == null) {
                    hideButtonsAndProgress()
                    showAlertDialog(
                        getString(R.string.delete_baby_msg),
                        positiveText = getString(R.string.btn_ok),
                        positiveAction = { setResultAndFinish() }
                    )
                } else if (response.data() != null) {
                    refreshAction()
                }
            }
        }
    }

    /**
     * Handles update and split replies from deleteSingleEvent. Success cancels the old alarm and
     * closes the screen without scheduling a new one.
     */
    private fun onUpdateResult(result: ApiResult<*>) {
        when (result) {
            is ApiFailure -> {
                showAlertDialog(getString(R.string.error_msg_on_reminder_failure))
            }
            is ApiSuccess -> {
                cancelExistingAlarm()
                setResultAndFinish()
            }
        }

    }

    /**
     * Receives every add reply, including the add requests sent by the delete paths.
     */
    private fun onSaveResult(result: ApiResult<*>) {

        when (result) {
            is ApiFailure -> {
                showAlertDialog(getString(R.string.failed_to_save_reminder))
                hideButtonsAndProgress()
            }
            is ApiSuccess -> {
                showSuccessAndFinish()
            }
        }

    }

    /**
     * Unless shouldShowToast was cleared, the toast template is picked by the repeat label and
     * filled with the activity and the shown time. The screen then goes home.
     */
    private fun showSuccessAndFinish() {

        if (shouldShowToast) {
            val text = getString(
                if ((findViewCached(R.id.txtReminder) as TextView).text.toString()
                        .equals(getString(R.string.no))
                ) {
                    R.string.successMsg_for_no
                } else {
                    R.string.successMsg_for_everyday
                }, activityType, (findViewCached(R.id.txtTime) as TextView).text.toString()
            )
            AppUtils.showToast(this,
                text,
                Toast.LENGTH_LONG,
            )
        }
        navigateToHome()
    }

    companion object {
        const val DEFAULT_BABY_INDEX = 0

        /**
         * Returns the negation of isChild, or null when isChild is null.
         */
        fun isMomReminder(activity: AddReminder): Boolean? = activity.isChild?.not()
    }
}
