/*
 * Runs the app's main screen. onCreate wires the click and navigation handlers, the view models,
 * an AWS user-state listener, the dashboard fragment, a near-immediate alarm to
 * BootCompleteReceiver, and the launcher shortcuts. onResume and handleAppConfig compare a
 * required version code with the installed one. A newer version opens ForceUpdateActivity or a
 * once-per-instance update dialog; otherwise a single Play in-app update check starts, and its
 * listener offers a restart once the download finishes. updateSessionBar counts running sessions
 * from service and Bluetooth live data. handleUserProfile copies profile fields into SharedPrefs,
 * Crashlytics, analytics and the measurement unit.
 */
package com.zaldetec.babyapp.ui.activites

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.amazonaws.mobile.client.AWSMobileClient
import com.apollographql.apollo.api.Response
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.DorteTixService
import com.zaldetec.babyapp.ui.activites.reminders.BootCompleteReceiver
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity
import app.graphql.GetAppConfigurationQuery
import app.graphql.GetUserProfileQuery
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.util.AnalyticsTracker
import app.util.AppUtils
import app.util.SharedPrefs
import app.util.errorActivity
import app.util.getAppVersionCode
import app.util.getRemoteConfig
import app.util.replaceFragment
import app.analytics.ImperialMeasurement
import app.analytics.MeasurementHolder
import app.analytics.MetricMeasurement
import app.overview2.AccountViewModel
import app.overview2.BabyTrackerViewModel
import app.overview2.NetworkViewModel
import wechat.auth.WeChatViewModel
import app.bluetooth.BluetoothLiveData
import app.bluetooth.BluetoothController.stopPumpService
import app.model.VolumeUnit
import app.reminders.scheduling.scheduleMidnightAlarm
import app.util2.Utils.requestPermissions
import app.ui.handlers.HomeClickListener
import app.ui.handlers.HomeEventObserver
import app.ui.handlers.HomeNavigationListener
import app.ui.handlers.HomeObserver
import app.ui.handlers.UserStateHandler
import app.ui.listeners.IdleState
import app.dashboard.DashboardFragment
import app.dashboard.HistoryFragment
import app.dashboard.MoreFragment
import app.dashboard.data
import app.dashboard.WebViewFragment
import dortetix.StoppedSessionState

class HomeActivity : BaseActivity() {

    /**
     * Assigned in onCreate. Its observeConnectivity value decides whether onDestroy stops the pump
     * service and whether handleUserProfile stores a serial when permission checks are off.
     */
    private lateinit var mBleViewModel: NetworkViewModel
    private lateinit var mNetworkViewModel: BabyTrackerViewModel
    private lateinit var mAccountViewModel: AccountViewModel

    /**
     * Set the first time onResume starts the Play update check, so the check and the install
     * listener registration happen at most once per activity instance.
     */
    private var updateCheckDone = false
    /**
     * onBackPressed sets this before starting ActivityTimer. A press that finds it already true
     * closes the task's activities.
     */
    private var backPressedOnce = false
    private var userStateHandler: UserStateHandler? = null

    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Gates the Bluetooth and location permission request that handleUserProfile makes when the
     * profile has an active pump serial.
     */
    private var permissionCheckEnabled: Boolean = true
    fun setPermissionCheckEnabled(enabled: Boolean) {
        permissionCheckEnabled = enabled
    }

    /**
     * An "is" property's setter compiles to setPermissionCheckEnabled, which would clash with the
     * explicit function above. The JvmName gives the setter a different JVM name; the next line
     * does the same for setBackPressedOnce.
     */
    @set:JvmName("updatePermissionCheckEnabled") var isPermissionCheckEnabled by this::permissionCheckEnabled
    @set:JvmName("updateBackPressedOnce") var isBackPressedOnce by this::backPressedOnce

    fun setBackPressedOnce(pressed: Boolean) {
        backPressedOnce = pressed
    }

    /**
     * Keyed by view id. Nothing here removes entries, so cached views stay referenced for as long
     * as this activity is.
     */
    var viewCache = mutableMapOf<Int, View?>()

    /**
     * Looks up a view by id, caching it after the first successful lookup.
     */
    fun <T : View> findViewCached(@IdRes id: Int): T {
        var view = viewCache[id]
        // Only non-null results are stored, so an id absent from the layout is looked up again on
        // every call.
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast to T is unchecked. A wrong T surfaces only where the caller's declared type is
        // applied to the result.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState)
        setContentView( R.layout.activity_home)

        // The result is discarded. The call only makes the provider create, or reuse, the instance
        // scoped to this activity.
        ViewModelProviders.of( this).get(WeChatViewModel::class.java)

        mBleViewModel = ViewModelProviders.of( this).get( NetworkViewModel::class.java)
        mAccountViewModel = ViewModelProviders.of( this).get( AccountViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of( this).get( BabyTrackerViewModel::class.java)

        // The same listener class serves every view, each with its own integer: 0 to 4 here, and 5
        // for the update snackbar's restart action.
        findViewCached<FloatingActionButton>( R.id.fab).setOnClickListener( HomeClickListener( this, 0))
        findViewCached<AppCompatImageView>( R.id.ivAppBarSettings).setOnClickListener( HomeClickListener( this, 1))
        findViewCached<AppCompatImageView>( R.id.ivAppBarSync).setOnClickListener( HomeClickListener( this, 2))
        findViewCached<View>( R.id.appBarLeftContainer).setOnClickListener( HomeClickListener( this, 3))
        findViewCached<View>( R.id.appbarRightContainer).setOnClickListener( HomeClickListener( this, 4))

        // Kept in a field so that onDestroy can remove this exact instance from the
        // AWSMobileClient singleton.
        userStateHandler = UserStateHandler( this)
        AWSMobileClient.getInstance().addUserStateListener( userStateHandler!!)

        findViewCached<BottomNavigationView>( R.id.nav_view).setOnNavigationItemSelectedListener(HomeNavigationListener(this, 0))

        mAccountViewModel.fetchUserId()

        // updateSessionBar and onBackPressed find fragments by tag or back-stack name, so they
        // depend on what replaceFragment assigns here.
        replaceFragment( R.id.flHome, DashboardFragment(), true)

        analytics.logEvent( "Dashboard", null)

        // Save username in Prefs
        SharedPrefs.save( UsernameSaver)

        mNetworkViewModel.fetchBabies()

        // Observing after fetchBabies still delivers the result. LiveData hands its latest value
        // to an observer once the activity is at least started.
        mNetworkViewModel.babiesResult.observe( this, HomeObserver( this, 0))
        mNetworkViewModel.saveNotificationStateResult.observe( this, HomeEventObserver)

        // Sets an exact RTC_WAKEUP alarm two seconds ahead that broadcasts to
        // BootCompleteReceiver. Because the request code is fixed and FLAG_UPDATE_CURRENT is set,
        // each onCreate replaces the earlier pending intent instead of adding another.
        val usageStats = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(this, BootCompleteReceiver::class.java)
        val localPendingIntent = PendingIntent.getBroadcast( this, 22222, i, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        usageStats.setExact( AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000, localPendingIntent)
        SharedPrefs.save( ResetNextReminderSaver)

        scheduleMidnightAlarm()

        mNetworkViewModel.appConfig.observe( this, HomeObserver( this, 1))

        // Dynamic shortcuts exist only from API 25. Assigning dynamicShortcuts replaces the app's
        // whole dynamic list each time onCreate runs.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

            val shortcutManager = getSystemService(ShortcutManager::class.java)
            val shortcutWater = ShortcutInfo.Builder(this, "water_shortcut")
                .setShortLabel(getString(R.string.log_water_title))
                .setLongLabel(getString(R.string.log_water_title))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher_package_water))
                .setIntent(createShortcutIntent(LogWaterActivity::class.java, false))
                .build()

            val shortcutBreastfeeding = ShortcutInfo.Builder(this, "breastfeed_shortcut")
                .setShortLabel(getString(R.string.breastfeeding_screen_title))
                .setLongLabel(getString(R.string.breastfeeding_screen_title))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher_package_breastfeed))
                .setIntent(createShortcutIntent(BreastfeedActivity::class.java, false))
                .build()

            // Diaper and bottle pass isChild true, so their intents carry is_child true and
            // from_user false; water and breastfeeding carry the reverse.
            val shortcutDiaper = ShortcutInfo.Builder(this, "diaper_shortcut")
                .setShortLabel(getString(R.string.log_diaper_title))
                .setLongLabel(getString(R.string.log_diaper_title))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher_package_diaper))
                .setIntent(createShortcutIntent(DiapersActivity::class.java, true))
                .build()

            val shortcutBottle = ShortcutInfo.Builder(this, "garsarex_shortcut")
                .setShortLabel(getString(R.string.bottle_feeding_title))
                .setLongLabel(getString(R.string.bottle_feeding_title))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_launcher_package_bottle))
                .setIntent(createShortcutIntent(LogBottleActivity::class.java, true))
                .build()

            shortcutManager?.dynamicShortcuts = listOf(
                shortcutWater,
                shortcutBreastfeeding,
                shortcutBottle,
                shortcutDiaper
            )
        }
    }

    /**
     * baby_id is read when the shortcut is built, so a shortcut keeps whichever first_baby_id was
     * saved when onCreate last ran, or null if none was. The action is set because ShortcutInfo
     * rejects an intent without one.
     */
    private fun createShortcutIntent(activityClass: Class<*>, isChild: Boolean): Intent {
        val bundle = Bundle()
        bundle.putString("baby_id", SharedPrefs.getString("first_baby_id", null))
        bundle.putBoolean("is_child", isChild)
        bundle.putBoolean("from_user", !isChild)
        bundle.putBoolean("is_from_shortcut", true)
        val intent = Intent(this, activityClass)
        intent.action = Intent.ACTION_VIEW
        intent.putExtras(bundle)
        return intent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1211: result of the in-app update flow; leave if the update was not accepted
        if (requestCode == 1211) {
            if (resultCode != RESULT_OK) {
                finish()
            }
        } else {
            // Other request codes go to super, which routes results to fragments that started the
            // request.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The top back-stack entry's name is used as a fragment tag. super.onBackPressed is never
     * called, so this method never pops the stack; it only moves through web history, switches to
     * the home tab, or closes the app after a second press.
     */
    override fun onBackPressed() {
        val index = supportFragmentManager.backStackEntryCount - 1
        val name = supportFragmentManager.getBackStackEntryAt(index).name
        val fragment = supportFragmentManager.findFragmentByTag(name)
        if (fragment is WebViewFragment) {
            if (fragment.webView.canGoBack()) {
                fragment.webView.goBack()
            } else {
                // Setting selectedItemId runs the bottom navigation listener just as a tap on the
                // home item would.
                findViewCached<BottomNavigationView>( R.id.nav_view).selectedItemId = R.id.home
            }
        } else if (fragment !is HistoryFragment && fragment !is MoreFragment) {
            Snackbar.make(findViewCached<BottomNavigationView>( R.id.nav_view), getString(R.string.press_back_again), Snackbar.LENGTH_SHORT).show()
            // A second press while the timer runs closes the app
            if (backPressedOnce) {
                finishAffinity()
            } else {
                backPressedOnce = true
                ActivityTimer(this).start()
            }
        } else {
            findViewCached<BottomNavigationView>( R.id.nav_view).selectedItemId = R.id.home
        }
    }

    override fun onDestroy() {
        // Anything but exactly true, whether false or null, stops the pump service.
        if (mBleViewModel.observeConnectivity().value != true) {
            stopPumpService(this)
        }
        // appUpdateManager is lazy, so if onResume never used it, this line creates it just to
        // unregister.
        appUpdateManager.unregisterListener( installStateListener)
        userStateHandler?.let { AWSMobileClient.getInstance().removeUserStateListener( it) }
        userStateHandler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // fetchAndActivate completes asynchronously. The two values read next come from the last
        // activated config, so freshly fetched values take effect on a later onResume.
        val remoteConfig = getRemoteConfig()
        remoteConfig.fetchAndActivate().addOnCompleteListener( HomeNavigationListener( this, 1))
        val newAppVersion = remoteConfig.getLong("android_force_update_version")
        val forceUpdate = remoteConfig.getBoolean("android_show_force_update_screen")

        // For example, with version 40 installed and 42 required: if the show-screen flag is true,
        // ForceUpdateActivity opens on every resume; if false, the dialog appears once, guarded by
        // the flag that handleAppConfig also sets.
        if (newAppVersion > getAppVersionCode()) {
            if (forceUpdate) {
                launchActivity(ForceUpdateActivity::class.java)
            } else if (!forceUpdateDialogShown) {
                forceUpdateDialogShown = true
                showDialog(
                    getString(R.string.update_app_message),
                    positiveText = getString(R.string.update_now_text),
                    negativeText = getString(R.string.later),
                    positiveAction = HomeRefreshAction(this)
                )
            }
        } else if (!updateCheckDone) {
            updateCheckDone = true
            // Any exception is printed and swallowed. updateCheckDone is already true, so the
            // check is not retried for this instance.
            try {
                appUpdateManager.appUpdateInfo.addOnSuccessListener(
                    HomeNavigationListener( this, 2)
                )
                appUpdateManager.registerListener(installStateListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        updateSessionBar()
        // On a fresh start fetchBabies runs twice, once from onCreate and once here.
        mNetworkViewModel.fetchBabies()

        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(supportFragmentManager, arrayOf(Manifest.permission.POST_NOTIFICATIONS), PermissionSettingsCallback(this))
        }
    }

    override fun onStart() {
        super.onStart()
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from API 31; older versions request fine
        // location alone. The request runs on every onStart.
        requestPermissions(supportFragmentManager, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), HomePermissionCallbackAlt( this))
    }

    /**
     * Shows the count of running sessions (breastfeeding timer, non-smart pump, connected pump)
     * in place of the add button while the dashboard is visible.
     */
    fun updateSessionBar() {
        // Does nothing unless the dashboard fragment is visible, leaving the button and session
        // layout as they were. For example, a running breastfeeding timer plus a ready pump
        // connection gives 2.
        val fragment = supportFragmentManager.findFragmentByTag(DashboardFragment::class.java.name)
        var sessions = 0
        if (fragment != null && fragment.isVisible) {
            if (BreastfeedingService.timerStateLiveData.value != null
                && BreastfeedingService.timerStateLiveData.value != IdleState
            ) {
                sessions += 1
            }
            if (DorteTixService.stateLiveData.value != null
                && DorteTixService.stateLiveData.value != StoppedSessionState
            ) {
                sessions += 1
            }
            val bluetoothListener = BluetoothLiveData
            // A null connectionReady never counts. A value of false counts only while pump_time
            // holds a nonzero value; true always counts.
            if (bluetoothListener.connectionReady.value == true ||
                    bluetoothListener.connectionReady.value == false && SharedPrefs.getLong("pump_time", 0L) != 0L ) {

                // SaveTimeEditor is saved only when a ready connection is seen while pump_time is
                // still 0.
                if (bluetoothListener.connectionReady.value == true && SharedPrefs.getLong("pump_time", 0L) == 0L) {
                    SharedPrefs.save( SaveTimeEditor)
                }
                sessions += 1
            }
            if (sessions != 0) {
                findViewCached<FloatingActionButton>( R.id.fab).hide()
                AppUtils.showView(findViewCached<ConstraintLayout>( R.id.sessionLayout))
                findViewCached<AppCompatTextView>( R.id.sessionText).text = sessions.toString()
            } else {
                findViewCached<FloatingActionButton>( R.id.fab).show()
                AppUtils.hideView(findViewCached<ConstraintLayout>( R.id.sessionLayout))
            }
        }
    }

    /**
     * An instance field that onResume and handleAppConfig both read and set, so a recreated
     * activity can show the update dialog again.
     */
    private var forceUpdateDialogShown = false

    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Reacts only to DOWNLOADED. It shows an indefinite snackbar whose action uses the click
     * listener with code 5, then unregisters itself so the snackbar is shown once.
     */
    private val installStateListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate( state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                val snackbar = Snackbar.make( findViewCached<FrameLayout>(R.id.flHome), R.string.download_success, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(getString(R.string.restart_app), HomeClickListener( this@HomeActivity, 5))
                snackbar.setActionTextColor(ContextCompat.getColor(this@HomeActivity, R.color.light_turquoise))
                snackbar.show()
                appUpdateManager.unregisterListener(this)
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun handleUserProfile(instance: HomeActivity, it: AppSyncResult) {
            instance.errorActivity( "User profile Response ")
            if (it is ErrorResult) {
            } else if (it is AppSyncSuccess) {
                @Suppress("UNCHECKED_CAST")
                val response = it.response as Response<GetUserProfileQuery.Data>
                response.data?.user()?.let { user ->
                    val id = user.id()
                    // A missing email is recorded as an empty string, both here and in
                    // AnalyticsTracker.
                    FirebaseCrashlytics.getInstance().setCustomKey("User_email", user.email() ?: "")
                    FirebaseCrashlytics.getInstance().setUserId(id)

                    AnalyticsTracker.setUserProperties(user.email() ?: "", id)
                    SharedPrefs.save( SaveUserIdEditor( id))

                    val sl_no = user.activePumpSlNo() ?: ""
                    // With a nonempty serial and checks enabled, permissions are requested and the
                    // serial is saved. Otherwise a serial, possibly empty, is saved only while the
                    // connectivity value is still null.
                    if (sl_no.isNotEmpty() && instance.permissionCheckEnabled) {
                        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            arrayOf( Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                        else
                            arrayOf( Manifest.permission.ACCESS_FINE_LOCATION)

                        // A stored null also passes this test; only a stored value that is exactly
                        // empty skips the request.
                        if (SharedPrefs.getString("pump_sl_no", null) != "") {
                            requestPermissions( instance.supportFragmentManager, permissions, HomePermissionCallback( instance))
                        }
                        SharedPrefs.save( SavePumpSerialNumberAction( sl_no))
                    } else {
                        if (instance.mBleViewModel.observeConnectivity().value == null)
                            SharedPrefs.save( PumpSerialEditorAction( sl_no))
                    }

                    val baby = user.baby()?.filterNotNull()
                    // Saved only when the list has at least one non-null baby, so an empty or
                    // missing list leaves earlier stored babies in place.
                    if (baby?.isNotEmpty() == true) SharedPrefs.save( SaveBabiesAction( baby))

                    user.notificationSettings()?.let {
                        SharedPrefs.save( FeatureFlagsEditorAction( it))
                    }
                    // Sync the stored unit preference with the profile's unit
                    val metric = user.unit() ?: VolumeUnit.OZ
                    val is_metric = SharedPrefs.getBoolean( "is_metric", false)
                    // A missing unit counts as OZ, and every unit other than OZ takes the metric
                    // branch. For example, a profile unit of ML with is_metric false gives an
                    // expected OZ that differs, so metric is saved and MetricMeasurement is
                    // applied.
                    if( metric != if (!is_metric) VolumeUnit.OZ else VolumeUnit.ML) {
                        if (metric == VolumeUnit.OZ) {
                            SharedPrefs.save( SaveImperialUnitsAction)
                            MeasurementHolder.setMeasurement(ImperialMeasurement)
                        } else {
                            SharedPrefs.save( SaveMetricUnitsAction)
                            MeasurementHolder.setMeasurement(MetricMeasurement)
                        }
                    }
                }

                val userId = response.data?.user()?.baby()
                instance.errorActivity( "email id -->"+userId)
            }
        }

        @JvmStatic
        fun handleAppConfig( instance: HomeActivity, appConfig: AppSyncResult) {
            if (appConfig is ErrorResult) {
            } else if (appConfig is AppSyncSuccess) {
                @Suppress("UNCHECKED_CAST")
                val response = appConfig.response as Response<GetAppConfigurationQuery.Data>
                val android = response.data?.appConfiguration()?.android()
                val versionCodeRequired = android?.versionCode() ?: 0

                if (versionCodeRequired > instance.getAppVersionCode()) {

                    if (android?.isForceUpdate() ?: false) {
                        val bundle = Bundle().apply {
                            putString("url", android?.storeRedirectUrl())
                        }
                        instance.launchActivity(ForceUpdateActivity::class.java, bundle)
                    } else if (!instance.forceUpdateDialogShown) {
                        instance.forceUpdateDialogShown = true

                        instance.showDialog(
                            instance.getString(R.string.update_app_message),
                            positiveText = instance.getString(R.string.update_now_text),
                            negativeText = instance.getString(R.string.later),
                            positiveAction = OpenLinkAction( instance, android)
                        )
                    }
                }
            }
        }
    }
}
