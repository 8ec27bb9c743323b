/*
 * Drives the settings screen: onCreate wires every control, restores the feeder switches, unit
 * choice and pump label from SharedPrefs, and observes BabyTrackerViewModel results, while
 * onResume and onActivityResult call refreshData so that the babiesResult observer refills the
 * baby fields from the user profile. Pump association lives only in the saved serial number, and
 * setUpSmartPumpSection turns it into the label that the pump click handler later reads back to
 * choose between adding and dissociating. Logout runs in a fixed order: a running-session check, a
 * network check, a confirmation that depends on the AppSync mutation queue, then logout, which
 * stops services, cancels alarms and notifications, clears stored data and signs out. Public
 * members at the end can be called from outside the class, and SettingsClickListener instances are
 * built with this activity and a numeric code.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import app.graphql.GetUserProfileQuery
import app.dashboard.*
import com.amazonaws.mobile.client.AWSMobileClient
import com.apollographql.apollo.api.Response
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.DorteTixService
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import com.zaldetec.babyapp.ui.activites.evlalia.QRCodeScanningActivity
import com.zaldetec.babyapp.ui.activites.reminders.TimerReceiver
import dialog.LoadingDialog
import app.model.ActivityType
import app.model.Gender
import app.model.VolumeUnit
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.overview2.AccountViewModel
import app.overview2.BabyTrackerViewModel
import app.overview2.NetworkViewModel
import app.bluetooth.BluetoothController
import app.reminders.scheduling.cancelAllAlarms
import app.analytics.MeasurementHolder
import app.analytics.MetricMeasurement
import app.analytics.ImperialMeasurement
import app.util.AnalyticsTracker
import app.util.trackEvent
import app.util.AppSyncHolder
import app.util.SharedPrefs
import app.util.WeChatPrefs
import app.util.BabyPrefs
import app.util.errorActivity
import app.util.hasValue
import app.util.getBabyName
import app.util.getTotalBabies
import app.util.AppUtils.show
import app.util.AppUtils.hide
import app.settings.SettingsClickListener
import com.zaldetec.babyapp.ui.activites.Delete.DeleteAccountActivity
import com.zaldetec.babyapp.ui.activites.ReportProblemActivity
import app.util.openPlayStore
import app.ui.listeners.IdleState
import dortetix.StoppedSessionState
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Settings Screen
 *
 * - User can Logout from this screen.
 * - User can activate any feeding from this screen.
 * - User can edit up to 2 baby profiles.
 * - If user has only 1 Baby. Then 2nd baby view is Invisible.
 * - If user tries logout while a session is running, an AlertDialog is shown instead. Logging out stops all feeders.
 * - The status of which feeder should be visible is stored in sharedpreferences.
 *
 */
class SettingsActivity : BaseActivity() {

    /**
     * Scoped to this activity through the viewModels delegate, so it is created on first access
     * and kept across configuration changes.
     */
    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * Assigned in onCreate before any listener or observer exists; onResume and onActivityResult
     * rely on that, because they run only after onCreate.
     */
    private lateinit var babyTrackerViewModel: BabyTrackerViewModel
    private lateinit var networkViewModel: NetworkViewModel

    /**
     * Server ids of the two babies, filled only by a successful babiesResult; until then they stay
     * null and are passed as null to the edit screen.
     */
    private var firstBabyId: String? = null
    private var secondBabyId: String? = null

    /**
     * One shared instance that displayBabyDate mutates on each call, so the year, month and day
     * fields carry the last formatted baby date.
     */
    private val currentCalendar: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * The single loading dialog that the observers below and the public onSettingsResult and
     * onSettingsUpdated dismiss.
     */
    private val loadingDialog = LoadingDialog()

    /**
     * Any screen launched from here with a result, such as the baby editor, brings the profile
     * back, so the profile is reloaded to show its changes.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        babyTrackerViewModel.refreshData()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Back always opens HomeActivity and finishes this screen, rather than returning to whatever
     * screen opened settings; the toolbar arrow and the done text route here too.
     */
    override fun onBackPressed() {
        launchActivity(HomeActivity::class.java)
        overridePendingTransition(R.anim.anim_no_animation, R.anim.view_pager_animation)
        finish()
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_settings)
        babyTrackerViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)
        networkViewModel = ViewModelProviders.of(this).get(NetworkViewModel::class.java)

        setupToolbar(
            findViewById(R.id.toolbar),
            previousTitle = true,
            title = getString(R.string.title_settings)
        )
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        setUpSmartPumpSection()

        findViewById<MaterialButton>(R.id.logout_button).setOnClickListener {
            // Checks run in order: a running session blocks logout first, then connectivity
            // decides between the confirmation, the system connectivity panel and a plain alert.
            try {
                // Text of the session that is still running, empty if none.
                val runningSessionMessage = when {
                    // The first matching branch wins, so when the connectivity value is true the
                    // pump message is chosen even if a breastfeeding timer is also running.
                    networkViewModel.observeConnectivity().value != null &&
                            networkViewModel.observeConnectivity().value == true ->
                        getString(R.string.pump_in_use_message)
                    DorteTixService.stateLiveData.value != null &&
                            DorteTixService.stateLiveData.value != StoppedSessionState ->
                        getString(R.string.non_smart_pump_running_message)
                    BreastfeedingService.timerStateLiveData.value != null &&
                            BreastfeedingService.timerStateLiveData.value != IdleState ->
                        getString(R.string.breastfeeding_running_message)
                    else -> ""
                }
                // Only emptiness matters here; the chosen text itself is not shown, and the dialog
                // always uses the generic running-session message.
                if (runningSessionMessage.isNotBlank()) {
                    // Dialog to end the running session.
                    showAlert(
                        message = getString(R.string.logout_running_session_message),
                        positiveAction = {}
                    )
                } else if (isNetworkAvailable()) {
                    // Does not log out yet; it only shows the confirmation whose OK button calls
                    // logout.
                    clearShareData()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and later the user is taken to the system internet panel
                    // instead of getting an alert.
                    startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                } else {
                    showAlert(message = getString(R.string.alert_message_no_internet))
                }
            } catch (exception: Exception) {
                // Any exception from the checks above ends in the generic error alert, so the
                // click never crashes the screen.
                exception.printStackTrace()
                showAlert(
                    message = getString(R.string.alert_message_something_went_wrong),
                    positiveAction = {}
                )
            }
        }

        findViewById<MaterialTextView>(R.id.pump_info_text).setOnClickListener { }

        findViewById<TextView>(R.id.pump_edit_text).setOnClickListener {
            // Either associate a new pump or dissociate the current one.
            if (findViewById<TextView>(R.id.pump_edit_text).text == getString(R.string.add_pump)) {
                AnalyticsTracker.withAnalytics {
                    trackEvent("settings_associate_pump")
                }
                val extras = Bundle()
                // Tells QRCodeScanningActivity that it was opened from settings to add a pump.
                extras.putBoolean("settings_add_smartpump", true)
                // Bluetooth is switched on before scanning starts.
                BluetoothController.setBluetoothEnabled(true)
                launchActivity(QRCodeScanningActivity::class.java, extras)
            } else {
                // While the connectivity value is true, dissociation is refused with an alert and
                // the handler returns early.
                if (networkViewModel.observeConnectivity().value != null &&
                    networkViewModel.observeConnectivity().value == true
                ) {
                    showAlert(
                        message = getString(R.string.alert_message_pump_use),
                        positiveAction = {}
                    )
                    return@setOnClickListener
                }
                // On confirm the saved serial is removed and the section is redrawn, which flips
                // the label back to add_pump for the next click.
                showAlert(
                    message = getString(R.string.alert_message_pump_dissociate),
                    negativeMessage = getString(R.string.dissociate_pairing),
                    positiveAction = {
                        SharedPrefs.save { remove("pump_sl_no") }
                        setUpSmartPumpSection()
                    }
                )
            }
        }

        // Each SettingsClickListener gets this activity and a code; the loop below pairs every row
        // id with its code.
        findViewById<MaterialButton>(R.id.support_button).setOnClickListener(SettingsClickListener(this, 4))
        // The support rows: 0 feedback, 2 reset password, 3 delete account, 5 help videos.
        for ((row, code) in listOf(R.id.settings_feedback to 0, R.id.settings_change_password to 2,
                R.id.settings_delete_account to 3, R.id.settings_help to 5, R.id.settings_rate_app to 8))
            findViewById<View>(row).setOnClickListener(SettingsClickListener(this, code))

        // A listener that does nothing makes the overlay clickable, so it takes the taps instead
        // of the views beneath it.
        findViewById<View>(R.id.view_overlay).setOnClickListener { }

        // Uses code 6, a separate button from the rows in the loop above.
        findViewById<MaterialButton>(R.id.tvAddBaby).setOnClickListener(SettingsClickListener(this, 6))

        // Opens the edit screen for the first baby with the current field texts; blank fields are
        // sent as null, and the second baby's name is sent only when at least two babies exist.
        findViewById<AppCompatImageView>(R.id.add_baby_icon).setOnClickListener {
            saveFirstBaby(
                firstBabyId,
                findViewById<TextInputEditText>(R.id.etSettingsBabyName).getTrimmedText(),
                findViewById<TextInputEditText>(R.id.etSettingsActual).getTrimmedText(),
                findViewById<TextInputEditText>(R.id.etSettingsExpected).getTrimmedText(),
                SharedPrefs.getString("first_baby_gender", "na"),
                if (getTotalBabies() >= 2) getBabyName(2) else ""
            )
        }

        // Same editor as the first baby, but with the second baby's id and fields, and the first
        // baby's name as the other name.
        findViewById<AppCompatImageView>(R.id.add_second_baby_icon).setOnClickListener {
            saveFirstBaby(
                secondBabyId,
                findViewById<TextInputEditText>(R.id.etSettingsBabyName2).getTrimmedText(),
                findViewById<TextInputEditText>(R.id.etSettingsActual2).getTrimmedText(),
                findViewById<TextInputEditText>(R.id.etSettingsExpected2).getTrimmedText(),
                SharedPrefs.getString("second_baby_gender", "na"),
                getBabyName(1)
            )
        }

        // Set up listeners for Feeders
        findViewById<SwitchCompat>(R.id.breastfeeding_switch).setOnCheckedChangeListener { _, checked ->
            if (checked) {
                AnalyticsTracker.withAnalytics {
                    trackEvent("home_start_bf")
                }
            } else {
                AnalyticsTracker.withAnalytics {
                    trackEvent("home_bf_stop_session")
                }
            }
            // The view model learns the new state first, then the flag is stored under a key that
            // the restore block below reads back with hasValue.
            babyTrackerViewModel.setActivityState(ActivityType.BREASTFEED, checked)
            saveActivityState("breastfeeding", checked)
        }
        // Each feeder switch follows the same steps with its own ActivityType, preference key and
        // pair of analytics events.
        findViewById<SwitchCompat>(R.id.non_smartpump_switch).setOnCheckedChangeListener { _, checked ->
            babyTrackerViewModel.setActivityState(ActivityType.NON_SMARTPUMP, checked)
            saveActivityState("non_smart_pump", checked)
            if (checked) {
                AnalyticsTracker.withAnalytics { trackEvent("home_enable_non_smartpump") }
            } else {
                AnalyticsTracker.withAnalytics { trackEvent("home_disable_non_smartpump") }
            }
        }
        findViewById<SwitchCompat>(R.id.smartpump_switch).setOnCheckedChangeListener { _, checked ->
            babyTrackerViewModel.setActivityState(ActivityType.SMARTPUMP, checked)
            saveActivityState("smart_pump", checked)
            if (checked) {
                AnalyticsTracker.withAnalytics { trackEvent("home_enable_smartpump") }
            } else {
                AnalyticsTracker.withAnalytics { trackEvent("home_disable_smartpump") }
            }
        }
        findViewById<SwitchCompat>(R.id.watertrack_switch).setOnCheckedChangeListener { _, checked ->
            babyTrackerViewModel.setActivityState(ActivityType.WATER_INTAKE, checked)
            saveActivityState("water", checked)
            if (checked) {
                AnalyticsTracker.withAnalytics { trackEvent("home_enable_water") }
            } else {
                AnalyticsTracker.withAnalytics { trackEvent("home_disable_water") }
            }
        }
        findViewById<SwitchCompat>(R.id.bottle_feeding_switch).setOnCheckedChangeListener { _, checked ->
            babyTrackerViewModel.setActivityState(ActivityType.GARSAREX, checked)
            saveActivityState("bottle_feeding", checked)
            if (checked) {
                AnalyticsTracker.withAnalytics { trackEvent("home_enable_bottlefeeding") }
            } else {
                AnalyticsTracker.withAnalytics { trackEvent("home_disable_bottlefeeding") }
            }
        }

        // A unit change updates three places at once, the view model, the is_metric flag and the
        // global MeasurementHolder, and they must stay in step.
        findViewById<RadioButton>(R.id.unit_metric_button).setOnClickListener {
            babyTrackerViewModel.setMeasurementUnit(VolumeUnit.ML)
            SharedPrefs.save { putBoolean("is_metric", true) }
            MeasurementHolder.setMeasurement(MetricMeasurement)
        }
        // Imperial stores is_metric as false, the same value as a missing key, which is why a
        // fresh install starts on imperial below.
        findViewById<RadioButton>(R.id.unit_imperial_button).setOnClickListener {
            babyTrackerViewModel.setMeasurementUnit(VolumeUnit.OZ)
            SharedPrefs.save { putBoolean("is_metric", false) }
            MeasurementHolder.setMeasurement(ImperialMeasurement)
        }

        findViewById<AppCompatTextView>(R.id.done_text).setOnClickListener {
            onBackPressed()
        }

        // Restore the saved state of each feeder.
        findViewById<SwitchCompat>(R.id.breastfeeding_switch).isChecked =
            "breastfeeding".hasValue()
        // Listeners are already attached, so a switch that becomes checked here runs its listener
        // once, which repeats its state call, its save and its analytics event.
        findViewById<SwitchCompat>(R.id.non_smartpump_switch).isChecked =
            "non_smart_pump".hasValue()
        findViewById<SwitchCompat>(R.id.smartpump_switch).isChecked =
            "smart_pump".hasValue()
        findViewById<SwitchCompat>(R.id.watertrack_switch).isChecked =
            "water".hasValue()
        findViewById<SwitchCompat>(R.id.bottle_feeding_switch).isChecked =
            "bottle_feeding".hasValue()

        // Called again after babiesResult saves the baby list.
        setBabyIcons()

        // listeners for LiveData values
        babyTrackerViewModel.registerPumpResult.observe(this) { event ->
            if (event is AppSyncSuccess) {
                // A successful pump registration has a new serial to show, so the section is
                // redrawn from SharedPrefs.
                setUpSmartPumpSection()
            }
        }

        babyTrackerViewModel.saveNotificationStateResult.observe(this) { event ->
            if (event is AppSyncSuccess) {
                // After the notification settings are saved, the profile is fetched again so the
                // stored notification flags match the server.
                babyTrackerViewModel.refreshData()
            }
        }

        // Both outcomes close the loading dialog; only success reloads the profile, and it waits
        // until the user confirms the info dialog.
        babyTrackerViewModel.deleteBabyResult.observe(this) { result ->
            when (result) {
                is AppSyncSuccess -> {
                    loadingDialog.dismiss()
                    showInfoDialog(
                        message = getString(R.string.deleted_baby_message),
                        positiveAction = { babyTrackerViewModel.refreshData() }
                    )
                }
                is ErrorResult -> {
                    loadingDialog.dismiss()
                    showInfoDialog(
                        message = getString(R.string.message_baby_actual_update_failed),
                        positiveAction = {}
                    )
                }
            }
        }

        babyTrackerViewModel.saveUnitMeasurementResult.observe(this) { }

        // Only success closes the dialog here; a failed update leaves it as it is.
        babyTrackerViewModel.updateBabyResult.observe(this) { result ->
            if (result is AppSyncSuccess) {
                loadingDialog.dismiss()
            }
        }

        // Each successful profile load rewrites the notification flags, the baby fields and the
        // unit system; other results are ignored.
        babyTrackerViewModel.babiesResult.observe(this) { result ->
            if (result is AppSyncSuccess) {
                // The result holds an untyped response, so it is cast to the profile query type
                // before any field is read.
                val response = result.response as Response<GetUserProfileQuery.Data>
                val notificationSettings = response.data?.user?.notificationSettings
                if (notificationSettings != null) {
                    SharedPrefs.save {
                        // A missing server value is stored as false, because only an explicit true
                        // passes the comparison.
                        putBoolean("email_notifications", notificationSettings.emailNotification == true)
                        putBoolean("push_notifications", notificationSettings.pushNotification == true)
                        putBoolean("weekly_summary", notificationSettings.weeklySummary == true)
                    }
                }

                val babyList = response.data?.user?.baby
                // With no babies the fields keep their current contents, but the unit system below
                // is still saved.
                if (babyList != null && babyList.size > 0) {
                    val babyArrayList = ArrayList(babyList)

                    val babyOne = babyArrayList[0]
                    // Writes the first baby's id through errorActivity.
                    errorActivity("baby name  --->  ${babyOne.id}")
                    val firstBabyName = babyOne.name
                    findViewById<TextInputEditText>(R.id.etSettingsBabyName).setText(
                        firstBabyName
                    )
                    firstBabyId = babyOne.id

                    var expectedDate = babyOne.dateExpected
                    if (expectedDate != null) {
                        findViewById<TextInputEditText>(R.id.etSettingsExpected).setText(
                            displayBabyDate(currentCalendar, expectedDate)
                        )
                        // Once a date exists on the server its field is locked; the first baby's
                        // name field stays editable.
                        findViewById<TextInputEditText>(R.id.etSettingsExpected).isEnabled = false
                    }

                    findViewById<TextInputEditText>(R.id.baby_gender_edit)
                        .setText(getBabyGender(babyOne.gender))

                    var actualDate = babyOne.dateOfBirth
                    if (actualDate != null) {
                        findViewById<TextInputEditText>(R.id.etSettingsActual).setText(
                            displayBabyDate(currentCalendar, actualDate)
                        )
                        findViewById<TextInputEditText>(R.id.etSettingsActual).isEnabled = false
                    }

                    // Two or more babies show the second baby group and hide the add button; only
                    // the first two entries of the list are used.
                    if (babyArrayList.size > 1) {
                        show(findViewById<Group>(R.id.babygroup))
                        hide(findViewById<MaterialButton>(R.id.tvAddBaby))
                        val second = babyArrayList[1]

                        secondBabyId = second.id
                        val secondBabyName = second.name
                        findViewById<TextInputEditText>(R.id.etSettingsBabyName2).setText(
                            secondBabyName
                        )
                        // The second baby's name is locked here, unlike the first baby's name.
                        findViewById<TextInputEditText>(R.id.etSettingsBabyName2).isEnabled =
                            false
                        expectedDate = second.dateExpected
                        if (expectedDate != null) {
                            findViewById<TextInputEditText>(R.id.etSettingsExpected2)
                                .setText(displayBabyDate(currentCalendar, expectedDate))
                            findViewById<TextInputEditText>(R.id.etSettingsExpected2).isEnabled =
                                false
                        }

                        actualDate = second.dateOfBirth
                        if (actualDate != null) {
                            findViewById<TextInputEditText>(R.id.etSettingsActual2).setText(
                                displayBabyDate(currentCalendar, actualDate)
                            )
                            findViewById<TextInputEditText>(R.id.etSettingsActual2).isEnabled =
                                false
                        }
                        findViewById<TextInputEditText>(R.id.second_baby_gender_edit)
                            .setText(getBabyGender(second.gender))
                    } else {
                        // A single baby keeps the second group hidden and offers the add baby
                        // button.
                        hide(findViewById<Group>(R.id.babygroup))
                        show(findViewById<MaterialButton>(R.id.tvAddBaby))
                    }
                    // Save baby lists
                    BabyPrefs.saveBabyList(babyArrayList)
                    // Runs after the baby list is saved to BabyPrefs.
                    setBabyIcons()
                }

                // Saved on every successful load, whether or not any babies were returned.
                BabyPrefs.saveUnitSystem(response.data?.user?.unit)
            }
        }

        // Observers receive values only once the activity is started, so hiding the group here
        // comes before the babiesResult observer can show it again for two babies.
        findViewById<Group>(R.id.babygroup).visibility = View.GONE
        // A missing username is read as null, so the text view ends up empty.
        val username: TextView = findViewById(R.id.username_info)
        username.text = SharedPrefs.getString("username", null)
        // A missing is_metric key reads as false, so imperial is selected by default.
        if (SharedPrefs.getBoolean("is_metric", false)) {
            findViewById<RadioButton>(R.id.unit_metric_button).isChecked = true
        } else {
            findViewById<RadioButton>(R.id.unit_imperial_button).isChecked = true
        }


        // Show the app version at the bottom of the screen.
        val versionValue = findViewById<TextView>(R.id.version_value)
        // The version name comes from the package info; the catch branch only runs if the app
        // cannot find its own package.
        val version: String = try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            "v${pInfo.versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "kotlin.Unit"
        }

        versionValue.text = version
    }

    /**
     * Reloads the profile each time the screen comes to the front, so the babiesResult observer
     * refreshes the fields.
     */
    public override fun onResume() {
        super.onResume()
        babyTrackerViewModel.refreshData()
    }

    /**
     * Full logout functionality: stops running sessions, clears local data and signs out.
     */
    private fun logout() {

        // Any non-null connectivity value, true or false, stops the pump service at this point.
        if (networkViewModel.observeConnectivity().value != null) {
            BluetoothController.stopPumpService(this)
        }

        // A breastfeeding timer that is not idle is stopped by sending it IdleState.
        if (BreastfeedingService.timerStateLiveData.value != null &&
            BreastfeedingService.timerStateLiveData.value != IdleState
        ) {
            BreastfeedingService.sendTimerAction(this, IdleState)
        }

        // The foreground service is stopped only when its running value is exactly false; a null
        // or true value leaves it alone.
        if (!(DorteTixService.runningLiveData.value == null ||
                    DorteTixService.runningLiveData.value == true)
        ) {
            DorteTixService.stopForegroundService(this)
        }

        // Dynamic shortcuts exist only from Android 7.1, so the call is skipped on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
        }
        // Each call rebuilds a TimerReceiver PendingIntent with one request code and cancels any
        // alarm that matches it, covering codes 1 through 6.
        cancelAlarm(1)
        cancelAlarm(4)
        cancelAlarm(5)
        cancelAlarm(2)
        cancelAlarm(3)
        cancelAlarm(6)

        // Runs regardless of the check at the top, then every alarm known to cancelAllAlarms is
        // cancelled as well.
        BluetoothController.stopPumpService(this)
        cancelAllAlarms(getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        // Clear shared prefs values
        SharedPrefs.save { remove("user_id") }
        // These removals run before SharedPrefs.clear, which then drops every remaining key,
        // including the feeder flags and the pump serial.
        SharedPrefs.save { remove("first_baby_id") }
        // Resets the global unit to imperial, matching the default that a cleared is_metric flag
        // gives on the next load.
        MeasurementHolder.setMeasurement(ImperialMeasurement)
        SharedPrefs.clear()


        try {
            // A failure to clear the AppSync caches only shows an alert; the rest of the logout
            // still runs.
            AppSyncHolder.client.clearCaches()
        } catch (exception: Exception) {
            showAlert(
                title = getString(R.string.alert_message_something_went_wrong),
                positiveAction = {}
            )
        }

        // Clear we-chat values
        WeChatPrefs.edit { remove("open_id") }
        // The open_id key is removed first, then all WeChat preferences are cleared.
        WeChatPrefs.clearAll()

        // Clear Notifications
        getSystemService(NotificationManager::class.java)?.cancelAll()

        // Sets the same imperial measurement again after the notifications are cleared.
        MeasurementHolder.setMeasurement(ImperialMeasurement)

        // Clear AWS Cognito cache
        try {
            // Sign-out comes before navigation, so if signOut throws, LoginActivity is not
            // launched and this screen stays open.
            AWSMobileClient.getInstance().signOut()
            launchActivityAndFinish(LoginActivity::class.java)

        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }

        //Clear Onboarding flags data when user logout the app
        SharedPrefs.save { remove("on_board_shown") }
        // Prints the onboarding flag after its removal, so a missing key shows as false.
        println("logout screen" + SharedPrefs.getBoolean("on_board_shown", false))
    }

    /**
     * Cancel the reminder alarm registered with the given request code.
     */
    private fun cancelAlarm(requestCode: Int) {
        // Matching rests on the request code and an Intent with the same target, so cancel hits
        // the alarm that was registered with that code.
        val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(applicationContext, TimerReceiver::class.java)
        // FLAG_UPDATE_CURRENT returns the matching PendingIntent, or creates one if none exists,
        // and cancelling it then has no effect on other codes.
        manager.cancel(
            PendingIntent.getBroadcast(
                applicationContext,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Ask for confirmation before logging out.
     * The message depends on whether changes are still waiting to be synced.
     */
    private fun clearShareData() {
        // An empty mutation queue means nothing is waiting to sync, so OK is the positive button
        // and confirms logout.
        if (AppSyncHolder.client.isMutationQueueEmpty()) {
            showAlert(
                message = getString(R.string.reminder_empty_description),
                title = getString(R.string.logout),
                positiveMessage = getString(R.string.ok),
                negativeMessage = getString(R.string.cancel),
                positiveAction = { logout() }
            )
        } else {
            // With pending changes the buttons swap: Cancel is the positive button, and logout
            // runs from OK, which is the negative button.
            showAlert(
                message = getString(R.string.reminder_have_description),
                title = getString(R.string.logout),
                positiveMessage = getString(R.string.cancel),
                negativeMessage = getString(R.string.ok),
                negativeAction = { logout() }
            )
        }
    }


    /**
     * Reads the first three dash-separated parts after dropping a trailing Z: a month part of 03
     * becomes Calendar index 2, and the date is then formatted as month name, day and year in the
     * device locale.
     */
    private fun displayBabyDate(calendar: Calendar, ISO8601date: String): String {
        // An empty value returns early, before any split or number parsing.
        if (ISO8601date.isEmpty()) {
            return ""
        }

        val date: String = ISO8601date.removeSuffix("Z")
        val segments = date.split("-")
        calendar[Calendar.YEAR] = segments[0].toInt()
        calendar[Calendar.MONTH] = segments[1].toInt().minus(1)
        calendar[Calendar.DAY_OF_MONTH] = segments[2].toInt()

        // A new formatter is built on each call, and its output follows the default locale, so the
        // same date can show different month names.
        val dayFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        return dayFormat.format(calendar.time)
    }

    /**
     * Anything other than FEMALE or MALE, null included, shows as empty text.
     */
    private fun getBabyGender(gender: Gender?): String {
        return when (gender) {
            Gender.FEMALE -> getString(R.string.settings_gender_f)
            Gender.MALE -> getString(R.string.settings_gender_m)
            else -> ""
        }
    }


    /**
     * Returns the text unchanged, or null when it is empty or only whitespace, so the edit screen
     * receives null rather than blank strings.
     */
    private fun TextInputEditText.getTrimmedText() = text?.toString()?.let {
        if (it.isBlank()) null else it
    }

    /**
     * Serves both babies: the caller decides which id and fields are sent, and the last argument
     * is always the other baby's name, stored under first_baby_name.
     */
    private fun saveFirstBaby(
        id: String?,
        name: String?,
        actual_date: String?,
        expected_date: String?,
        gender: String?,
        secondname: String?
    ) {
        launchActivity(MideNixActivity::class.java,
            Bundle().apply {
                putBoolean("edit_profile", true)
                putString("baby_id", id)
                putString("baby_name", name)
                putString("actual_date", actual_date)
                putString("expected_date", expected_date)
                putString("baby_gender", gender)
                putString("first_baby_name", secondname)
            })
    }

    /**
     * The two baby images are fixed drawables and do not depend on profile data.
     */
    private fun setBabyIcons() {
        findViewById<AppCompatImageView>(R.id.first_baby_image).setImageResource(R.drawable.ic_baby_one)
        findViewById<AppCompatImageView>(R.id.second_baby_image).setImageResource(R.drawable.ic_baby_two)
    }

    /**
     * Turns the saved pump serial into the label the pump click handler reads back: an empty
     * serial gives add_pump, any other value gives dissociate and shows the serial.
     */
    private fun setUpSmartPumpSection() {

        val id = SharedPrefs.getString("pump_sl_no", null)


        if (id.isEmpty()) {
            findViewById<TextView>(R.id.pump_serial_number).text = getString(R.string.not_associated)
            findViewById<TextView>(R.id.pump_edit_text).text = getString(R.string.add_pump)
        } else {
            findViewById<TextView>(R.id.pump_serial_number).text =
                getString(R.string.associated_serial_id, id)
            findViewById<TextView>(R.id.pump_edit_text).text = getString(R.string.dissociate)
        }
    }

    // Members used by app.settings' SettingsClickListener, SettingsObserver and the sign-out actions.
    val viewModel get() = this
    /**
     * Returns the same loadingDialog instance, so any dismiss made through it closes the dialog
     * the observers here also dismiss.
     */
    val processingDialog get() = loadingDialog
    /**
     * Despite its name, this returns babyTrackerViewModel.
     */
    val mNetworkViewModel get() = babyTrackerViewModel

    /**
     * The username only appears in the errorActivity message; the full logout then runs with no
     * confirmation.
     */
    fun logout(username: String?) {
        errorActivity("logout $username")
        logout()
    }

    /**
     * Opens the login screen and finishes this one, without clearing any stored data.
     */
    fun navigateToSignIn() = launchActivityAndFinish(LoginActivity::class.java)

    /** This app's page in the system settings (notifications, permissions). */
    fun launchSettings() = startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", packageName, null)))

    /**
     * Each of these handlers ignores its view argument and only opens a screen or goes back.
     */
    fun onSettingsItem3Click(view: View?) = launchActivity(DeleteAccountActivity::class.java)
    fun onSettingsItem4Click(view: View?) = launchActivity(ReportProblemActivity::class.java)
    fun onSettingsItem7Click(view: View?) = launchSettings()
    fun onSettingsItem8Click(view: View?) = openPlayStore()
    fun onSettingsItem9Click(view: View?) = onBackPressed()
    /**
     * The fallback does the same as onSettingsItem9Click and routes through onBackPressed, so it
     * ends on HomeActivity.
     */
    fun onSettingsItemDefaultClick(view: View?) = onBackPressed()

    /**
     * Always closes the loading dialog; only an ErrorResult shows the generic alert, and success
     * adds nothing more.
     */
    fun onSettingsResult(result: AppSyncResult) {
        loadingDialog.dismiss()
        if (result is ErrorResult) showAlert(message = getString(R.string.alert_message_something_went_wrong))
    }

    /**
     * Always closes the dialog, and on success reloads the profile so the fields show the update.
     */
    fun onSettingsUpdated(result: AppSyncResult) {
        loadingDialog.dismiss()
        if (result is AppSyncSuccess) babyTrackerViewModel.refreshData()
    }

    /**
     * Stores one feeder flag; its keys are the strings passed to hasValue when the switches are
     * restored in onCreate.
     */
    private fun saveActivityState(key: String, value: Boolean) {
        SharedPrefs.save {
            putBoolean(key, value)
        }
    }

}
