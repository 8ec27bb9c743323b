/*
 * Lets the user log a new water intake, or edit or delete an existing one, as counts of four
 * container sizes. Each click handler changes a plain count field and then assigns it to a
 * delegated property whose afterChange calls updateCounterUi, which recomputes totalIntake from
 * all four fields and refreshes the labels, visibility and save button. Save builds a
 * WaterIntakeEvent and passes it to BabyTrackerViewModel, whose result LiveData either opens
 * CongratulationsActivity or shows an error and restores the buttons. The selected time arrives
 * through PreferenceViewModel's time LiveData, and a present edit extra prefills counts and time
 * and shows delete.
 */
package com.zaldetec.babyapp.ui.activites.water

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import com.apollographql.apollo.api.Response
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditWaterInTake
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import app.dashboard.DateTimeFragment
import kotlinx.android.synthetic.main.activity_log_water.*
import app.model.ActivityType
import app.model.EventReference
import app.model.WaterIntakeEvent
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.analytics.MeasurementHolder
import app.util.AnalyticsTracker
import app.util.colorizeText
import app.util.formatAwsDateTimeMillis
import app.util.getLanguageCode
import app.util.hideView
import app.util.makeInvisible
import app.util.AppUtils.parseAwsDateToMillis
import app.util.replaceFragmentKeepBack
import app.util.showView
import app.overview2.BabyTrackerViewModel
import app.overview2.PreferenceViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class LogWaterActivity : BaseActivity() {

    /**
     * Read lazily from the "edit_water_intake" extra; null means a new entry. When present it
     * drives prefilling, reuse of its id, the delete button and the change check in onBackPressed.
     */
    private val editedIntake: EditWaterInTake? by lazy { intent.getParcelableExtra("edit_water_intake") }

    private lateinit var mDateTimeViewModel: PreferenceViewModel
    private lateinit var mNetworkViewModel: BabyTrackerViewModel

    /**
     * Total volume in the unit of MeasurementHolder.measurement. It is recomputed only inside
     * updateCounterUi; zero disables the save button, and save shows a dialog instead of
     * submitting.
     */
    private var totalIntake = 0

    /**
     * The four counts live in these plain fields and are what gets saved; the observer properties
     * below only trigger UI refresh, so handlers change a field first and then assign it to its
     * observer.
     */
    private var glassCount = 0

    private var sodaCount = 0

    private var bottleCount = 0

    private var bottleLiterCount = 0

    // Each counter refreshes its group, its count label and the total when set
    private var mGlassCounterObserver: Int by GlassCounterObserver(0, this)

    private var mSodaCounterObserver: Int by SodaCounterObserver(0, this)

    private var mBottleCounterObserver: Int by BottleCounterObserver(0, this)

    private var mLiterCounterObserver: Int by LiterCounterObserver(0, this)

    /**
     * Set only while prefilling from editedIntake; onBackPressed uses it to pick between the
     * change check and the zero-total check.
     */
    private var isEditing = false
    /**
     * Mirrors the time LiveData from mDateTimeViewModel; it is 0 until that observer first
     * delivers a value.
     */
    private var selectedTimeMillis = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_water)

        // Both ViewModels are scoped to this activity through ViewModelProviders, so they outlive
        // configuration changes.
        mDateTimeViewModel = ViewModelProviders.of(this).get(PreferenceViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)

        replaceFragmentKeepBack(
            R.id.flContainerDateTime,
            DateTimeFragment.newInstance(R.color.colorWater, R.drawable.ic_measurement_blue, R.drawable.background_blue)
        )
        // Starts at the current time; in edit mode the prefill block below sets the event's own
        // time afterwards.
        mDateTimeViewModel.apply {
            setVisible(true)
            setRefreshing(true)
            setTime(System.currentTimeMillis())
        }

        tbMain.apply {
            setupToolbar(
                tbMain = this,
                isEnableHomeButton = true,
                tbBackground = R.color.colorWaterLight,
                tbTitle = getString(R.string.title_log_water),
                tbTint = R.color.colorWater,
                setLightStatusBar = false
            )
            setNavigationOnClickListener { onBackPressed() }
        }
        window.statusBarColor = getColor(R.color.colorWater)

        val language = getLanguageCode()
        // Chinese gets a smaller total text size.
        if (language == "zh") {
            tvTotalIntakeData.textSize = 22f
        }
        tvTotalIntakeData.text = getString(R.string.data_water_intake_default, MeasurementHolder.measurement.unitLabel(this@LogWaterActivity))
        tvWaterGlass.text = getString(R.string.data_water_glass, MeasurementHolder.measurement.glassVolume(), MeasurementHolder.measurement.unitLabel(this@LogWaterActivity))
        tvWaterSoda.text = getString(R.string.data_water_intake_soda, MeasurementHolder.measurement.sodaVolume(), MeasurementHolder.measurement.unitLabel(this@LogWaterActivity))
        tvWaterBottle.text = getString(R.string.data_water_intake_bottle_cup, MeasurementHolder.measurement.bottleVolume(), MeasurementHolder.measurement.unitLabel(this@LogWaterActivity))
        tvWaterLiter.text = getString(R.string.data_water_intake_bottle_liter, MeasurementHolder.measurement.literVolume(), MeasurementHolder.measurement.unitLabel(this))
        // colorizeText gets different numeric arguments per language; any language other than
        // these three skips colorizing entirely.
        when (Locale.getDefault().language) {
            "en" -> {
                colorizeText(tvWaterGlass, 5, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterSoda, 8, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterBottle, 6, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterLiter, 12, R.color.bgCounterText, R.color.colorTextDark)
            }
            "zh" -> {
                colorizeText(tvWaterGlass, 2, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterSoda, 3, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterBottle, 2, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterLiter, 3, R.color.bgCounterText, R.color.colorTextDark)
            }
            "fr" -> {
                colorizeText(tvWaterGlass, 5, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterSoda, 16, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterBottle, 7, R.color.bgCounterText, R.color.colorTextDark)
                colorizeText(tvWaterLiter, 12, R.color.bgCounterText, R.color.colorTextDark)
            }
        }

        // Each counter accepts at most 20: a count of 19 becomes 20, while a click at 20 only
        // shows the exceed-limit Snackbar anchored on the save button.
        tvWaterGlass.setOnClickListener {
            if (glassCount < 20) {
                mGlassCounterObserver = ++glassCount
            } else {
                Snackbar.make(btWaterSave, getString(R.string.exceed_limit), Snackbar.LENGTH_SHORT).show()
            }
        }
        tvWaterSoda.setOnClickListener {
            if (sodaCount < 20) {
                mSodaCounterObserver = ++sodaCount
            } else {
                Snackbar.make(btWaterSave, getString(R.string.exceed_limit), Snackbar.LENGTH_SHORT).show()
            }
        }
        tvWaterBottle.setOnClickListener {
            if (bottleCount < 20) {
                mBottleCounterObserver = ++bottleCount
            } else {
                Snackbar.make(btWaterSave, getString(R.string.exceed_limit), Snackbar.LENGTH_SHORT).show()
            }
        }
        tvWaterLiter.setOnClickListener {
            if (bottleLiterCount < 20) {
                mLiterCounterObserver = ++bottleLiterCount
            } else {
                Snackbar.make(btWaterSave, getString(R.string.exceed_limit), Snackbar.LENGTH_SHORT).show()
            }
        }
        // Decrement the field and push it to the observer so the group, label and total refresh
        // together.
        ivGlassCountMinus.setOnClickListener {
            mGlassCounterObserver = --glassCount
        }
        ivSodaCountMinus.setOnClickListener {
            mSodaCounterObserver = --sodaCount
        }
        ivBottleCountMinus.setOnClickListener {
            mBottleCounterObserver = --bottleCount
        }
        ivLiterCountMinus.setOnClickListener {
            mLiterCounterObserver = --bottleLiterCount
        }
        // Save is refused while the total is zero; otherwise it builds the event from the four
        // counts and the selected time.
        btWaterSave.setOnClickListener {
            if (totalIntake == 0) {
                showDialog("Look like you haven't selected the water intake")
            } else {
                Calendar.getInstance().timeInMillis = selectedTimeMillis
                val waterIntake = WaterIntakeEvent.builder()
                    .apply {
                        setActivityType(ActivityType.WATER_INTAKE)
                        // An edited entry keeps its existing id; a new entry gets a random UUID.
                        val id = editedIntake?.let { editedIntake?.id }
                            ?: UUID.randomUUID().toString()
                        setId(id)
                        setBottle1ltCount(bottleLiterCount)
                        setBottleCount(bottleCount)
                        setGlassCount(glassCount)
                        setSodaWaterCount(sodaCount)
                        // Volume is the integer total recomputed by updateCounterUi, sent as a
                        // Double.
                        setVolume(totalIntake.toDouble())
                        setEventTime(formatAwsDateTimeMillis(selectedTimeMillis))
                        Log.d("WaterIntake", this.toString())
                    }
                // When editing, "previousEventDate" carries the event's original time; for a new
                // entry it is the same as the selected time.
                mNetworkViewModel.setWaterIntakeInput(
                    mapOf(
                        "waterIntakeInput" to waterIntake,
                        "previousEventDate" to (editedIntake?.eventTime
                            ?: formatAwsDateTimeMillis(selectedTimeMillis))
                    )
                )
                // Save and delete stay hidden behind the progress bar until a result observer
                // restores them or leaves the screen.
                showSavingState()
            }
        }
        mbDelete.setOnClickListener {
            submitDeleteEvent()
        }

        // Each field is set before its observer, because updateCounterUi sums the fields, not the
        // value it is handed; setting them in this order leaves the total correct after the last
        // counter.
        editedIntake?.also {
            glassCount = it.glassCount ?: 0
            mGlassCounterObserver = glassCount
            sodaCount = it.sodaCount ?: 0
            mSodaCounterObserver = sodaCount
            bottleCount = it.bottleCount ?: 0
            mBottleCounterObserver = bottleCount
            bottleLiterCount = it.bottleLiterCount ?: 0
            mLiterCounterObserver = bottleLiterCount

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getDefault()
            // The pattern has no zone suffix and is read in the default zone; a null parse falls
            // back to now.
            val date = inputFormat.parse(it.eventTime)
            mDateTimeViewModel.setTime(date?.time ?: System.currentTimeMillis())

            isEditing = true
            // This is the last setTime during prefill, so it is the value the time observer below
            // delivers.
            mDateTimeViewModel.setTime(parseAwsDateToMillis(it.eventTime))
            mbDelete.visibility = View.VISIBLE
        }

        // Registered after the setTime calls; LiveData hands an observer the latest value once it
        // is active, so selectedTimeMillis ends up with the current or prefilled time.
        mDateTimeViewModel.getTime().observe(this, Observer {
            selectedTimeMillis = it
        })

        // On delete failure the buttons come back; on success the activity opens HomeActivity and
        // finishes.
        mNetworkViewModel.getDeleteUserEventResult().observe(this, Observer {
            if (it is ErrorResult) {
                showDialog(getString(R.string.reporting_error))
                updateButtonVisibility()
            } else if (it is AppSyncSuccess) {
                launchActivity(HomeActivity::class.java)
                finish()
            }
        })

        // An AppSyncSuccess can still carry GraphQL errors in Response.errors(); only an empty
        // error list counts as saved. This activity does not finish itself after launching
        // CongratulationsActivity.
        mNetworkViewModel.getAddWaterIntakeResult().observe(this, Observer { result ->
            when (result) {
                is ErrorResult -> {
                    showDialog(getString(R.string.reporting_error))
                    updateButtonVisibility()
                }

                is AppSyncSuccess -> {
                    val response = result.value as Response<*>
                    if (response.errors().isEmpty()) {
                        val data = Bundle().apply {
                            putString("activity", getString(R.string.menu_water))
                            putLong("pump_timestamp", selectedTimeMillis)
                            // Both launch flags are forwarded to the congratulations screen,
                            // defaulting to false when absent.
                            putBoolean("from_user", intent.getBooleanExtra("from_user", false))
                            putBoolean("is_from_shortcut", intent?.extras?.getBoolean("is_from_shortcut", false) ?: false)
                        }
                        AnalyticsTracker.log { logEvent("sessions_mom_new_water", null) }
                        launchActivity(CongratulationsActivity::class.java, data)
                    } else {
                        showDialog(getString(R.string.reporting_error))
                        updateButtonVisibility()
                    }
                }
            }
        })

        AnalyticsTracker.log { logEvent("sessions_mom_new_water", null) }
    }

    /**
     * In edit mode the current state is rebuilt as an EditWaterInTake and compared with the
     * original using ==; the time goes through formatAwsDateTimeMillis, so it matches only if that
     * string equals the stored eventTime. Equal exits at once; anything else asks to discard.
     */
    override fun onBackPressed() {
        if (isEditing) {
            val updatedIntakeData = EditWaterInTake(
                editedIntake?.id ?: UUID.randomUUID().toString(),
                ActivityType.WATER_INTAKE,
                bottleLiterCount,
                bottleCount,
                glassCount,
                sodaCount,
                formatAwsDateTimeMillis(selectedTimeMillis),
                totalIntake.toDouble()
            )

            if (updatedIntakeData == editedIntake){
                exitScreen()
            }else {
                confirmDiscard()
            }
        } else {
            // A new entry with any nonzero total asks before discarding; an empty one exits
            // directly.
            if (totalIntake != 0) {
                confirmDiscard()
            } else {
                exitScreen()
            }
        }
    }

    private fun confirmDiscard() {
        showDialog(
            message = getString(R.string.dialog_discard),
            positiveText = getString(R.string.discard),
            negativeText = getString(R.string.cancel),
            positiveAction = {
                exitScreen()
            }
        )
    }

    /**
     * Popping the whole back stack inclusively removes the DateTimeFragment added with
     * replaceFragmentKeepBack, so the default back press that follows leaves the activity instead
     * of only popping that fragment.
     */
    private fun exitScreen() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        super.onBackPressed()
    }

    /**
     * Does nothing for a new entry. The reference carries the event id and activity type with a
     * null babyId, plus the event's original time.
     */
    private fun submitDeleteEvent() {
        editedIntake?.also {
            val eventBuilder =
                EventReference.builder()
                    .babyId(null)
                    .eventId(it.id)
                    .activityType(ActivityType.WATER_INTAKE)

            mNetworkViewModel.setDeleteUserEvent(
                mapOf(
                    "event_builder" to eventBuilder,
                    "event_time" to (editedIntake?.eventTime
                        ?: formatAwsDateTimeMillis(selectedTimeMillis))
                )
            )

            showSavingState()
        }
    }

    /**
     * Hides both buttons and shows the progress bar while a request runs.
     */
    fun showSavingState() {
        mbDelete.makeInvisible()
        btWaterSave.makeInvisible()
        pbWaiting.showView()
    }

    /**
     * Restores the buttons after a failed request; delete reappears only in edit mode.
     */
    private fun updateButtonVisibility() {
        mbDelete.visibility = if (editedIntake == null) View.GONE else View.VISIBLE
        btWaterSave.showView()
        pbWaiting.hideView()
    }

    /**
     * Each of the four observer classes pairs one counter property with its own visibility group
     * and count label and hands them to updateCounterUi.
     */
    class GlassCounterObserver(initialValue: Int, val activity: LogWaterActivity) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            val glassGroup = activity.gpGlass
            val tvGlassCount = activity.tvWaterSelectedGlass
            LogWaterActivity.updateCounterUi(activity, newValue, glassGroup, tvGlassCount)
        }
    }

    class SodaCounterObserver(initialValue: Int, val activity: LogWaterActivity) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            val sodaGroup = activity.gpSoda
            val countTextView = activity.tvWaterSelectedSoda
            LogWaterActivity.updateCounterUi(activity, newValue, sodaGroup, countTextView)
        }
    }

    class BottleCounterObserver(initialValue: Int, val activity: LogWaterActivity) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            val bottleGroup = activity.gpBottle
            val textView = activity.tvWaterSelectedBottle
            LogWaterActivity.updateCounterUi(activity, newValue, bottleGroup, textView)
        }
    }

    class LiterCounterObserver(initialValue: Int, val activity: LogWaterActivity) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            val bottleLiterGroup = activity.gpLiter
            val liter = activity.tvWaterSelectedLiter
            LogWaterActivity.updateCounterUi(activity, newValue, bottleLiterGroup, liter)
        }
    }

    companion object {

        /**
         * These wrappers fire the same click listeners through callOnClick, so the 20-item cap and
         * Snackbar still apply.
         */
        fun onGlassIncrement(activity: LogWaterActivity, view: View) = activity.tvWaterGlass.callOnClick()
        fun onSodaIncrement(activity: LogWaterActivity, view: View) = activity.tvWaterSoda.callOnClick()
        fun onBottleIncrement(activity: LogWaterActivity, view: View) = activity.tvWaterBottle.callOnClick()
        fun onLiterIncrement(activity: LogWaterActivity, view: View) = activity.tvWaterLiter.callOnClick()
        fun onGlassDecrement(activity: LogWaterActivity, view: View) = activity.ivGlassCountMinus.callOnClick()
        fun onSodaDecrement(activity: LogWaterActivity, view: View) = activity.ivSodaCountMinus.callOnClick()
        fun onBottleDecrement(activity: LogWaterActivity, view: View) = activity.ivBottleCountMinus.callOnClick()
        fun onLiterDecrement(activity: LogWaterActivity, view: View) = activity.ivLiterCountMinus.callOnClick()
        fun onSaveClick(activity: LogWaterActivity, view: View) = activity.btWaterSave.callOnClick()
        fun submitDeleteEvent(activity: LogWaterActivity) = activity.submitDeleteEvent()

        /**
         * Zero hides the group, and a nonzero count shows it only if it was GONE. The total is
         * then summed from all four activity fields: for example, 2 glasses with a hypothetical
         * glassVolume() of 250 plus 1 item with a literVolume() of 1000 gives 1500.
         */
        private fun updateCounterUi(activity: LogWaterActivity, count: Int, group: Group, countTextView: TextView) {
            if (count == 0) {
                group.hideView()
            } else if (group.visibility == View.GONE) {
                group.showView()
            }
            countTextView.text = activity.getString(R.string.data_water_intake_volume_multiplier, count)

            activity.totalIntake = MeasurementHolder.measurement.glassVolume() * activity.glassCount
            activity.totalIntake += MeasurementHolder.measurement.sodaVolume() * activity.sodaCount
            activity.totalIntake += MeasurementHolder.measurement.bottleVolume() * activity.bottleCount
            activity.totalIntake += MeasurementHolder.measurement.literVolume() * activity.bottleLiterCount

            // A zero total ends transitions running under the container before showing the
            // description; any other total hides the description if visible and enables save.
            if (activity.totalIntake == 0) {
                TransitionManager.endTransitions(activity.container)
                activity.tvWaterDesc.showView()
            } else if (activity.tvWaterDesc.visibility == View.VISIBLE)
                activity.tvWaterDesc.hideView()
            activity.btWaterSave.isEnabled = !(activity.totalIntake == 0)

            // Shows the total as the bare number followed by the unit label from
            // MeasurementHolder.measurement.
            activity.tvTotalIntakeData.text = "${activity.totalIntake} ${MeasurementHolder.measurement.unitLabel(activity)}"
        }

    }
}
