package com.zaldetec.babyapp.ui.activites.smartpump

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics.MeasurementHolder
import app.analytics.MetricMeasurement
import app.bluetooth.BluetoothController
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.dialog.DurationPickerDialog
import app.model.ActivityType
import app.model.BreastfeedEvent
import app.model.BreastfeedLog
import app.overview2.BabyTrackerViewModel
import app.pump.listeners.ReviewPumpBackClickListener
import app.pump.listeners.ReviewPumpClickListener
import app.util.AnalyticsTracker
import app.util.AppUtils
import app.util.SharedPrefs
import app.util.parseDuration
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditPumpSession
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import java.text.DateFormat
import java.util.Calendar
import java.util.UUID

/**
 * Reviews a pumping session (smart or manual pump) before it is saved: date, amount per side,
 * duration and notes. Extra "bundle" holds the session (EditPumpSession); one with an id edits
 * that saved entry.
 */
class ReviewPumpActivity : BaseActivity() {

    private lateinit var session: EditPumpSession
    private lateinit var viewModel: BabyTrackerViewModel
    private val calendar = Calendar.getInstance()
    private val measurement get() = MeasurementHolder.measurement
    private val metric get() = measurement == MetricMeasurement
    /** Amounts in the user's unit. */
    private var leftCount = 0.0
    private var rightCount = 0.0

    companion object {
        @JvmStatic
        fun onDateClick(activity: ReviewPumpActivity, view: View?) = activity.pickDate()

        @JvmStatic
        fun onSaveClick(activity: ReviewPumpActivity, view: View?) = activity.save()

        @JvmStatic
        fun onLeftCountClick(activity: ReviewPumpActivity, view: View?) =
            activity.showCountPicker(activity.leftCount, ReviewPumpFirstValueListener(activity))

        @JvmStatic
        fun onRightCountClick(activity: ReviewPumpActivity, view: View?) =
            activity.showCountPicker(activity.rightCount, ReviewPumpSecondValueListener(activity))

        /** Turns the smart pump off: its Bluetooth service is stopped. */
        @JvmStatic
        fun sendPumpEvent(activity: ReviewPumpActivity) {
            BluetoothController.stopPumpService(activity)
            AppUtils.hideView(activity.findViewById(R.id.btnTurnOffPump))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_pump)
        session = intent.getParcelableExtra("bundle")!!
        viewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(currentTitle = getString(R.string.title_review_pump))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ReviewPumpBackClickListener(this))
        calendar.timeInMillis = session.pumpStartTime
        leftCount = measurement.convertFromMl(session.leftBreastCount)
        rightCount = measurement.convertFromMl(session.rightBreastCount)
        findViewById<TextView>(R.id.mlFirstBreast).text = formatBreastCount(leftCount)
        findViewById<TextView>(R.id.mlSecondBreast).text = formatBreastCount(rightCount)
        findViewById<AppCompatTextView>(R.id.duration_value).text = session.totalPumpDuration
        findViewById<TextInputEditText>(R.id.notesEditText).setText(session.notes)
        findViewById<TextInputEditText>(R.id.notesEditText).setOnTouchListener(ReviewPumpTouchListener(this))
        showDate()
        refreshTotalsFromActivity()
        listOf(R.id.tvReviewDate, R.id.btnReviewSave, R.id.btnTurnOffPump, R.id.mlFirstBreast, R.id.duration_value, R.id.mlSecondBreast)
            .forEachIndexed { kind, id -> findViewById<View>(id).setOnClickListener(ReviewPumpClickListener(kind, this)) }
        if (getPumpSessionType() != "smartpump_session" || session.id != null) AppUtils.hideView(findViewById(R.id.btnTurnOffPump))
        viewModel.addSmartPumpResult.observe(this, Observer { onSaved(it) })
        viewModel.addDorteTixResult.observe(this, Observer { onSaved(it) })
    }

    fun getPumpSessionType(): String? = session.pumpSessionType

    fun getAppLanguage() = app.util.getAppLanguage(this)

    fun getLeftBreastCount() = leftCount

    fun setLeftBreastCount(count: Double) { leftCount = count }

    fun getRightBreastCount() = rightCount

    fun setRightBreastCount(count: Double) { rightCount = count }

    /** A picker index as an amount: millilitres, or tenths of an ounce. */
    fun updateBreastCount(index: Int): Double = if (metric) index.toDouble() else index / 10.0

    fun formatBreastCount(count: Double): String = measurement.formatVolume(count, this)

    fun refreshTotalsFromActivity() {
        findViewById<TextView>(R.id.tvReviewTotal).text = formatBreastCount(leftCount + rightCount)
    }

    private fun showCountPicker(count: Double, listener: DurationPickerDialog.TimeConfirmListener) =
        DurationPickerDialog.newInstance(getString(R.string.pumped_amount), true,
            if (metric) count.toInt() else (count * 10).toInt(), false, false,
            listener, NoOpCancelListener()).show(supportFragmentManager, "spinner")

    private fun showDate() {
        findViewById<TextView>(R.id.tvReviewDate).text =
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(calendar.time)
    }

    private fun pickDate() {
        DatePickerDialog(this, { _, year, month, day ->
            calendar.set(year, month, day)
            TimePickerDialog(this, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                if (calendar.timeInMillis > System.currentTimeMillis()) calendar.timeInMillis = System.currentTimeMillis()
                showDate()
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun save() {
        AppUtils.disableView(findViewById<MaterialButton>(R.id.btnReviewSave))
        val id = session.id ?: UUID.randomUUID().toString()
        val time = AppUtils.formatAwsDateTime(calendar)
        val duration = findViewById<TextView>(R.id.duration_value).text.toString().parseDuration().toDouble()
        val notes = findViewById<TextInputEditText>(R.id.notesEditText).text?.toString()?.trim()?.ifEmpty { null }
        val left = measurement.convertToMl(leftCount)
        val right = measurement.convertToMl(rightCount)
        if (getPumpSessionType() == "non_smartpump_session") {
            AnalyticsTracker.withAnalytics(DorteTixEndLogger)
            viewModel.setDorteTixInput(BreastfeedEvent.builder().setId(id).setActivityType(ActivityType.NON_SMARTPUMP)
                .setEventTime(time).setLeftQuantity(left).setRightQuantity(right).setDuration(duration).setNotes(notes))
        } else {
            AnalyticsTracker.withAnalytics(SmartPumpEndLogger)
            viewModel.setSmartPumpInput(BreastfeedLog.builder().setId(id).setActivityType(ActivityType.SMARTPUMP)
                .setEventTime(time).setLeftQuantity(left).setRightQuantity(right).setDuration(duration).setNotes(notes))
        }
    }

    private fun onSaved(result: AppSyncResult) {
        AppUtils.enableView(findViewById<MaterialButton>(R.id.btnReviewSave))
        if (result is ErrorResult) {
            AppUtils.showStyledToastWithDefault(this, getString(R.string.cannot_connect_cloud))
        } else if (result is AppSyncSuccess) {
            if (getPumpSessionType() == "smartpump_session") SharedPrefs.edit { putLong("pump_time", 0L).putLong("session_duration", 0L) }
            if (session.navigationFrom == "TIMELINE") {
                setResult(RESULT_OK)
                finish()
            } else launchActivityAndFinish(HomeActivity::class.java)
        }
    }
}
