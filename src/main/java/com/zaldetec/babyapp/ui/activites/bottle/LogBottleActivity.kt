/*
 * Screen for logging or editing a bottle feed, where the user sets a volume with a seek bar or
 * picker, picks a time through a date-time fragment, adds notes and saves. Volume is held in the
 * user's unit, with ounces kept in tenths on the seek bar, and is converted to millilitres when
 * saved. Saving, deleting and baby lookups go through BabyTrackerViewModel: the activity assigns
 * inputs to its properties and reacts to the LiveData results it observes in onCreate. When
 * online, a save first stores saveRecord in retryAction and assigns babyRecordId, and onBabyLoaded
 * runs that action once the lookup succeeds.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.graphql.CreateGarsaRexMutation
import app.graphql.GetBabyQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.BottleLevelDrawable
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditGarsaRex
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import app.dialog.DurationPickerDialog
import app.dashboard.DateTimeFragment
import app.graphql.GetUserProfileQuery
import kotlinx.android.synthetic.main.activity_log_bottle.*
import app.model.ActivityType
import app.model.EventReference
import app.model.VolumeEvent
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.data.ResultCallbacks
import app.analytics.MeasurementHolder
import app.util.AnalyticsTracker
import app.util.AppSyncHolder
import app.util.errorActivity
import app.util.formatAwsDateTimeMillis
import app.util.getBabyNameById
import app.util.getErrorMessage
import app.util.getTextOrNull
import app.util.hasText
import app.util.hideView
import app.util.isKnownBabyId
import app.util.makeInvisible
import app.util.parseAwsDateToMillis
import app.util.replaceFragmentKeepBack
import app.util.AppUtils.showStyledToast
import app.util.showView
import app.overview2.BabyTrackerViewModel
import app.overview2.PreferenceViewModel
import java.util.UUID

class LogBottleActivity : BaseActivity() {

    /**
     * True only when opened with an edit_bottle_feed extra; it makes onBackPressed compare every
     * field against the original feed.
     */
    private var isEditing = false
    /**
     * Id of the feed being edited; saveRecord reuses it so an edit keeps the same id, otherwise a
     * random UUID is generated.
     */
    private var sessionId: String? = null
    /**
     * Volume in the display unit while the user adjusts it; in edit mode it holds the raw stored
     * value until changed.
     */
    var volume: Double = 0.0
    var seekProgress: Int = 0
    /**
     * Event time in milliseconds, mirrored from the date-time view model by onPumpTimeChanged and
     * formatted into the saved and compared event time.
     */
    private var pumpTimestamp: Long = 0
    private lateinit var dateTimeViewModel: PreferenceViewModel
    private lateinit var networkViewModel: BabyTrackerViewModel
    /**
     * Run by onBabyLoaded after a lookup; a no-op until onSaveClicked sets it, so lookup results
     * arriving before a save click save nothing.
     */
    var retryAction: () -> Unit = {}
    val unit by lazy { MeasurementHolder.get().getVolumeUnit(this) }
    private val editFeed by lazy {
        intent?.getParcelableExtra<EditGarsaRex>("edit_bottle_feed")
    }
    /**
     * Resolved once, from the launching intent's baby_id, then the edited feed's baby id, then an
     * empty string; onNewIntent does not change it.
     */
    private val babyId by lazy {
        intent?.extras?.getString("baby_id") ?: editFeed?.babyId ?: ""
    }
    var bottleDrawable: BottleLevelDrawable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_bottle)
        dateTimeViewModel = ViewModelProviders.of(this).get(PreferenceViewModel::class.java)
        networkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)

        setupToolbar(toolbar, true, R.color.white, getString(R.string.title_nursing_tracker), R.color.mauve)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        window.statusBarColor = getColor(R.color.mauve)
        seekBar.setOnSeekBarChangeListener(BottleSeekBarListener(this))
        // Ounces use tenths on the bar, so 80 steps cover 0.0 to 8.0 oz, while millilitres use one
        // step each up to 240.
        val isOz = unit == getString(R.string.volume_unit_imperial)
        seekBar.max = if (isOz) 80 else 240
        // Initial label is "0.0" plus the unit for ounces and "0" plus the unit for millilitres,
        // matching formatVolume's two formats.
        tvBottleTotalValue.text = formatWithUnit(if (isOz) 0F.toString() else ZERO.toString())
        mbSaveSession.setOnClickListener { onSaveClicked(it) }
        tvBottleTotalValue.setOnClickListener { showVolumePicker(it) }
        mbDelete.setOnClickListener { logEditEvent() }
        etAddNotes.setOnTouchListener(NotesFocusTouchListener(this))

        // Baby lookups go to onBabyLoaded, time changes to pumpTimestamp and save results to
        // onSaveResult; any delete result closes the screen.
        networkViewModel.babyRecordResult.observe(this, Observer(::onBabyLoaded))
        dateTimeViewModel.time.observe(this, Observer(::onPumpTimeChanged))
        networkViewModel.addGarsaRexResult.observe(this, Observer(::onSaveResult))
        networkViewModel.deleteBabyEventResult.observe(this, Observer {
            finish()
        })

        dateTimeViewModel.setVisible(true)
        dateTimeViewModel.isRefreshing = true
        // Time starts at now; an edited feed overwrites it below with its stored time.
        dateTimeViewModel.updateTime(System.currentTimeMillis())

        bottleDrawable = BottleLevelDrawable(this, R.drawable.clip_bottle)
        progress_level.setImageDrawable(bottleDrawable)
        bottleDrawable?.showRadius(false)
        bottleDrawable?.setFillLevel(7)

        replaceFragmentKeepBack(
                R.id.date_time_container, DateTimeFragment.newInstance(R.color.mauve,
                R.drawable.graphic_menu_routine, R.drawable.drawable_switch_thumb_selector))

        // Edit mode fills the form from the passed feed, converting its stored millilitres to the
        // display unit for the label and seek bar, and shows the delete button.
        editFeed?.let {
            dateTimeViewModel.updateTime(it.eventTime.parseAwsDateToMillis())
            volume = MeasurementHolder.get().convertFromMl(it.volume ?: 0.0)
            tvBottleTotalValue.text = formatVolume(volume)
            etAddNotes.setText(it.notes)
            sessionId = it.id
            isEditing = true
            syncSeekBar()
            // Reset to the raw stored value so saveRecord can recognise an untouched volume and
            // send it without converting it a second time.
            volume = editFeed?.volume ?: 0.0
            mbDelete.visibility = View.VISIBLE
        }

        val isFromShortcut = intent?.extras?.getBoolean("is_from_shortcut", false) ?: false
        if (isFromShortcut) showStyledToast(this, getBabyNameById(babyId), 1)

        checkBabyExists(babyId)
        AnalyticsTracker.log { logEvent("sessions_baby_new_bottle", null) }
    }

    /**
     * Rechecks the baby from the new intent's extras, falling back to the edited feed's baby id.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkBabyExists(intent?.extras?.getString("baby_id") ?: editFeed?.babyId
        ?: "")
    }

    /**
     * In edit mode it leaves only if an EditGarsaRex built from the current fields equals the
     * original. Otherwise it leaves only when the label volume equals the edited volume (elvis
     * binds tighter than ==, so both sides default to 0.0), the time matches the stored event time
     * or the picker is inactive, and no notes were typed. Every other state asks before
     * discarding.
     */
    override fun onBackPressed() {
        val eventTime = editFeed?.eventTime ?: ""
        val currentTime = pumpTimestamp.formatAwsDateTimeMillis()

        if (isEditing) {
            val editedFeed = EditGarsaRex(babyId, sessionId
                    ?: UUID.randomUUID().toString(), pumpTimestamp.formatAwsDateTimeMillis(),
                    volume, etAddNotes.getTextOrNull())
            if (editedFeed == editFeed) {
                super.onBackPressed()
            } else {
                showDiscardDialog()
            }
        } else if (parseVolume(tvBottleTotalValue) ?: 0.0 == editFeed?.volume ?: 0.0 && (eventTime
                        == currentTime || !dateTimeViewModel.isActive) && !etAddNotes.hasText()) {
            super.onBackPressed()
        } else {
            showDiscardDialog()
        }
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * A null result is ignored. A transport error is reported but retryAction still runs, so the
     * save goes ahead. GraphQL errors or a missing baby instead show a dialog whose button closes
     * the screen without saving.
     */
    private fun onBabyLoaded(result: AppSyncResult?) {
        when (result) {
            null -> {}
            is ErrorResult -> {
                errorActivity("Baby status failure")
                retryAction.invoke()
            }
            is AppSyncSuccess -> {
                val response = result.value as Response<GetBabyQuery.GetBabyData>
                when {
                    response.hasErrors() -> {
                        showErrorState()
                        val responseFetcher = AppSyncResponseFetchers.NETWORK_ONLY
                        val data = MutableLiveData<AppSyncResult>()
                        AppSyncHolder.getClient().query(GetUserProfileQuery())
                                .responseFetcher(responseFetcher).enqueue(ResultCallbacks.create(data))
                        showMessageDialog(getErrorMessage(response.errors(), this),
                                positiveText = getString(R.string.title_back), positiveAction = {
                            finish()
                        })
                    }
                    response.data()?.baby == null -> {
                        showErrorState()
                        showMessageDialog(getString(R.string.msg_baby_removed),
                                positiveText = getString(R.string.title_back), positiveAction = {
                            finish()
                        })
                    }
                    else -> retryAction.invoke()
                }
            }
        }
    }

    /**
     * Cancel keeps the user on the screen; Discard leaves through the superclass back handler,
     * skipping this activity's unsaved-change check.
     */
    private fun showDiscardDialog() {
        showMessageDialog(getString(R.string.msg_discard_log), positiveText = getString(R.string.action_cancel),
                negativeText = getString(R.string.action_discard), negativeAction = { super.onBackPressed() })
    }

    /**
     * Seeds the picker from the label: for ounces "4.5 oz" becomes 45 tenths; for millilitres the
     * first token must parse as an integer, so "120 ml" gives 120 and anything else gives ZERO.
     * The boolean argument tells the picker whether the unit is metric.
     */
    private fun showVolumePicker(it: View?) {
        val isOz = unit == getString(R.string.volume_unit_imperial)
        DurationPickerDialog.newInstance(getString(R.string.feed_volume_header),
                unit == getString(R.string.volume_unit_metric), (if (isOz) parseVolume(tvBottleTotalValue)?.times(
                10)?.toInt() else tvBottleTotalValue.text.toString().split(" ")[0].toIntOrNull())
                ?: ZERO, false, false, BottleAmountChangeListener(this), EmptyBottleListener()).show(
                supportFragmentManager, "spinner")
    }

    /**
     * Reads the number before the first space of a label such as "4.5 oz", giving null when that
     * token is not numeric.
     */
    private fun parseVolume(volumeEdit: TextView) = volumeEdit.text.toString().split(
            " ")[0].toDoubleOrNull()

    private fun onPumpTimeChanged(time: Long) {
        pumpTimestamp = time
    }

    /**
     * A zero or non-numeric label blocks saving. Online, the save waits for the baby lookup;
     * offline it is submitted at once without that lookup.
     */
    private fun onSaveClicked(v: View?) {
        if ((parseVolume(tvBottleTotalValue) ?: 0.0) <= 0.0) {
            showMessageDialog(getString(R.string.msg_volume_empty))
        } else if (isNetworkAvailable()) {
            // the baby is checked first; the record is saved once the check passes
            retryAction = {
                saveRecord()
            }
            showLoading()
            networkViewModel.babyRecordId = babyId
        } else {
            saveRecord()
        }
    }

    /**
     * A null result is ignored, and transport or GraphQL errors both restore the buttons behind an
     * error dialog. A clean response opens CongratulationsActivity with the activity name, time,
     * baby id and the shortcut and child flags of the launching intent.
     */
    private fun onSaveResult(result: AppSyncResult?) {
        when (result) {
            null -> {}
            is ErrorResult -> {
                showMessageDialog(getString(R.string.msg_bottle_log_error))
                showErrorState()
            }
            is AppSyncSuccess -> {
                val response = result.value as Response<CreateGarsaRexMutation.Data>
                if (response.errors().isEmpty()) {
                    val bundle = Bundle().apply {
                        putString("activity", getString(R.string.activity_log_bottle))
                        putBoolean("is_child", intent?.extras?.getBoolean("is_child") ?: false)
                        putLong("pump_timestamp", pumpTimestamp)
                        putString("baby_id", babyId)
                        putBoolean("is_from_shortcut",
                                intent?.extras?.getBoolean("is_from_shortcut", false) ?: false)
                    }
                    AnalyticsTracker.log { logEvent("sessions_baby_bottle_saved", null) }
                    launchActivity(CongratulationsActivity::class.java, bundle)
                } else {
                    showMessageDialog(getString(R.string.msg_bottle_log_error))
                    showErrorState()
                }
            }
        }
    }

    /**
     * Restores the buttons after a failed request; delete returns only in edit mode.
     */
    fun showErrorState() {
        mbDelete.visibility = if (editFeed == null) View.GONE else View.VISIBLE
        mbSaveSession.showView()
        pbWaiting.hideView()
    }

    /**
     * Hides both actions and shows the progress indicator while a request is pending.
     */
    fun showLoading() {
        mbSaveSession.makeInvisible()
        mbDelete.hideView()
        pbWaiting.showView()
    }

    /**
     * Moves the seek bar to the current volume, so 4.5 oz becomes progress 45 and 120 ml becomes
     * 120, then redraws the label from the preserved volume.
     */
    fun syncSeekBar() {
        val currentVolume = volume
        val isOz = unit == getString(R.string.volume_unit_imperial)
        seekProgress = if (isOz) volume.times(10).toInt() else volume.toInt()
        seekBar.progress = seekProgress
        // keeps the volume unchanged across the progress update
        volume = currentVolume
        tvBottleTotalValue.text = formatVolume(volume)
    }

    // Maps a seek bar position to the shown volume; ounces move in tenths.
    fun progressToVolume(progress: Int): Double {
        // A zero position also disables the save button.
        mbSaveSession.isEnabled = progress != 0
        return if (unit == getString(R.string.volume_unit_imperial)) progress / 10.0 else progress.toDouble()
    }

    /**
     * Assigning garsaRexInput hands the event to the view model, and results on addGarsaRexResult
     * go to onSaveResult. A volume equal to the edited feed's stored value is sent as is; any
     * other value is converted from the display unit to millilitres.
     */
    private fun saveRecord() {
        networkViewModel.garsaRexInput = VolumeEvent.builder().id(
                sessionId ?: UUID.randomUUID().toString()).babyId(babyId).activityType(
                ActivityType.GARSAREX).notes(etAddNotes.getTextOrNull()).eventTime(
                pumpTimestamp.formatAwsDateTimeMillis()).volume(
                if (volume == editFeed?.volume) volume else MeasurementHolder.get().convertToMl(volume))
        showLoading()
    }

    /**
     * For an unknown baby id, the dialog's button leaves through the superclass back handler,
     * skipping the discard check.
     */
    private fun checkBabyExists(babyId: String) {
        if (!isKnownBabyId(babyId)) {
            showMessageDialog(getString(R.string.msg_baby_removed), positiveAction = {
                super.onBackPressed()
            })
        }
    }

    /**
     * Acts only in edit mode, handing the view model the event reference, the stored event time
     * (or the current one) and the baby id; the delete observer then closes the screen whatever
     * the result.
     */
    private fun logEditEvent() {
        editFeed?.let {
            networkViewModel.deleteBabyEvent = mapOf("event_builder" to EventReference.builder()
                    .eventId(it.id).activityType(ActivityType.GARSAREX).babyId(babyId),
                    "event_time" to (editFeed?.eventTime ?: pumpTimestamp.formatAwsDateTimeMillis()),
                    "baby_id" to babyId)
            showLoading()
        }
    }

    /**
     * Ounces keep the Double's own text, so 4.5 gives "4.5 oz"; millilitres are truncated, so
     * 120.7 gives "120 ml".
     */
    fun formatVolume(volume: Double) =
            if (unit == getString(R.string.volume_unit_imperial)) formatWithUnit(
                    volume.toString()) else formatWithUnit(volume.toInt().toString())

    private fun formatWithUnit(volume: String) = "$volume $unit"

    fun handleBottleAction() = finish()

    /**
     * Saves directly, without the baby lookup that onSaveClicked performs when online.
     */
    fun handleOtherBottleAction() = saveRecord()
}
