/*
 * Screen that follows a live smart-pump session: it observes BluetoothLiveData streams through
 * SmartPumpObserver, and the companion bridges let outside classes reach onPumpTimeChanged,
 * handleConnectionState and onSuctionLevelChanged. The fields pumpedSeconds, settingsLocked and
 * awaitingSaveConfirm form a small state machine. While unlocked, each time tick updates the label
 * and keeps the rotation running. A lost connection locks updates and arms a single save prompt.
 * The session start is kept in SharedPreferences under pump_time: it is stamped by the first tick
 * while it is zero and cleared by resetPumpPreferences, and saving passes the seconds and start
 * time on to BottleScaleActivity.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.bluetooth.BluetoothController
import app.bluetooth.BluetoothLiveData
import app.util2.Utils
import app.pump.listeners.SmartPumpClickListener
import app.pump.listeners.SmartPumpObserver
import app.util.AnalyticsTracker
import app.util.GpsChecker
import app.util.SharedPrefs
import app.util.error
import app.util.formatDuration
import app.util.hideView
import app.util.makeInvisible
import app.util.showView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity

class SmartPumpActivity : BaseActivity() {

    /**
     * Static bridges, each forwarding to the instance method of the activity passed in, so
     * listener and observer classes can call in without holding their own logic.
     */
    companion object {
        const val DEFAULT_LEVEL = 0
        @JvmStatic fun onSaveClicked(activity: SmartPumpActivity, view: View?) = activity.onSaveClicked(view)
        @JvmStatic fun onCurrentSession(activity: SmartPumpActivity, ready: Boolean) = activity.handleConnectionState(ready)
        @JvmStatic fun onRightCount(activity: SmartPumpActivity, code: Int) = activity.onSuctionLevelChanged(code)
        @JvmStatic fun onLeftCount(activity: SmartPumpActivity, seconds: Int) = activity.onPumpTimeChanged(seconds)
        @JvmStatic fun resetPumpPreferences(activity: SmartPumpActivity) = activity.resetPumpPreferences()
    }

    /**
     * Read once, on first use; a missing key counts as version 2. Version 1 hides the battery and
     * suction views, and only version 2 also observes the session id and Bluetooth-enabled
     * streams.
     */
    private val pumpVersion by lazy {
        SharedPrefs.getInt("pump_version", 2)
    }

    /**
     * Set true by every unlocked tick and cleared by resetAnimations; onBackPressed and onResume
     * read it to tell a running pump from a stopped one.
     */
    private var pumpRunning = false
    private var pumpedSeconds = 0
    private var settingsLocked = false
    /**
     * Starts true, so the locked branch of onPumpTimeChanged stays silent until
     * handleConnectionState(false) sets it false; showing the snackbar sets it back to true,
     * giving one prompt per lost connection.
     */
    private var awaitingSaveConfirm = true
    /**
     * Keeps startAnimation from restarting the infinite rotations on every tick; only
     * resetAnimations clears it.
     */
    private var animating = false

    /** Seconds pumped so far (the reset action clears it). */
    var isTwoMinComplete: Int
        get() = pumpedSeconds
        set(value) { pumpedSeconds = value }
    var isSettingsLocked: Boolean
        get() = settingsLocked
        @JvmName("lockSettings") set(value) { settingsLocked = value }

    fun setSettingsLocked(locked: Boolean) { settingsLocked = locked }

    fun navigate(activity: Class<*>) = launchActivity(activity)

    /**
     * Lazy, and in this class it is first read inside the receiver, so the default adapter is only
     * fetched once a state broadcast arrives.
     */
    private val bluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    private val bluetoothStateReceiver = BluetoothStateReceiver()

    /**
     * Acts only on STATE_TURNING_OFF, read from the adapter rather than from the intent extra. It
     * stops the pump service and shows a dialog: the positive action returns home, and the
     * negative one turns Bluetooth back on, restarts the service and goes back to the BLE
     * connection screen, finishing this activity either way.
     */
    inner class BluetoothStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    if (bluetoothAdapter.state == BluetoothAdapter.STATE_TURNING_OFF) {
                        BluetoothController.stopPumpService(this@SmartPumpActivity)

                        showActionDialog(
                            message = "Connection with the device lost, please turn on bluetooth",
                            positiveText = getString(R.string.str_OK),
                            onPositive = {
                                openActivity(HomeActivity::class.java)
                                finish()
                            },
                            onNegative = {
                                BluetoothAdapter.getDefaultAdapter().enable()
                                BluetoothController.startPumpServiceWithDefault(
                                    this@SmartPumpActivity
                                )
                                openActivity(BleConnectionActivity::class.java)
                                finish()
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1010 continues to the GPS check, with
        // PermissionRequestCallback passed as its listener.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {
            GpsChecker.checkGpsAndPrompt(this, PermissionRequestCallback(this))
        }
    }

    override fun onBackPressed() {
        // A stopped pump with a nonzero count gets a confirmation dialog, and only its positive
        // action clears the stored start time and duration before going home. Example:
        // pumpedSeconds 300 with pumpRunning false shows the dialog, while 0 seconds, or a pump
        // that is still running, leaves at once.
        if (!pumpRunning && pumpedSeconds != 0) {
            showMessageDialog(
                title = getString(R.string.smart_pump_make_sure_the_pump_is_on_exit),
                positiveText = getString(R.string.str_OK),
                onPositive = {
                    resetPumpPreferences()
                    openActivity(HomeActivity::class.java)
                    finish()
                }
            )
        } else {
            openActivity(HomeActivity::class.java)
            finish()
        }
        // Runs in both branches, right after the dialog is shown or the home screen is opened.
        overridePendingTransition(R.anim.intent_back_in, R.anim.intent_back_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_pump)
        AnalyticsTracker.log {
            logEvent("sessions_mom_new_smartpump", null)
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(
            toolbar = toolbar,
            showBackButton = true,
            backColor = R.color.colorPrimaryDark,
            title = getString(R.string.smart_pump_title)
        )
        toolbar.setNavigationIcon(R.drawable.ic_new_back)
        // The toolbar arrow reuses onBackPressed, so it gets the same exit check.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Both buttons share SmartPumpClickListener and are told apart only by the second
        // argument: 0 for start, 1 for save.
        findViewById<MaterialButton>(R.id.buttonStart).setOnClickListener(SmartPumpClickListener(this, 0))
        findViewById<MaterialButton>(R.id.buttonSave).setOnClickListener(SmartPumpClickListener(this, 1))
        // Any other version leaves both views as the layout defines them.
        when (pumpVersion) {
            1 -> {
                findViewById<AppCompatImageView>(R.id.ivBatterySource).makeInvisible()
                findViewById<AppCompatImageView>(R.id.suctionControl).makeInvisible()
            }

            2 -> {
                findViewById<AppCompatImageView>(R.id.suctionControl).showView()
            }
        }

        // From Android 12 (VERSION_CODES.S) BLE scanning and connecting also need the runtime
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions; earlier versions only need fine
        // location.
        val requiredPermissions: Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        Utils.requestPermissions(
            supportFragmentManager,
            requiredPermissions,
            SmartPumpPermissionCallback(this)
        )


        // Each stream gets its own SmartPumpObserver, told apart by the index. Passing this
        // activity as lifecycle owner ties every subscription to its lifecycle, so updates stop
        // once it is destroyed.
        BluetoothLiveData.pumpLevel.observe(
            this,
            SmartPumpObserver(this, 3)
        )
        BluetoothLiveData.pumpStatusCode.observe(
            this,
            SmartPumpObserver(this, 2)
        )
        BluetoothLiveData.connectionReady.observe(
            this,
            SmartPumpObserver(this, 1)
        )
        if (pumpVersion == 2) {
            BluetoothLiveData.pumpSessionId.observe(
                this,
                SmartPumpObserver(this, 0)
            )
            BluetoothLiveData.bluetoothEnabled.observe(
                this,
                SmartPumpObserver(this, 4)
            )
        }
    }

    /**
     * Calls Z.c_2 with the meter drawable and the suctionBatteryIndicator view each time. l1
     * always gets colorPrimary, and each later name gets it only when level exceeds its position
     * minus one. So level 3 reaches one, two and three, and any level of 1 or less reaches only
     * one.
     */
    private fun highlightSuctionLevels(level: Int) {
        val builder = Z.c_2(
            this,
            R.drawable.ic_suction_meter_chart,
            findViewById<AppCompatImageView>(R.id.suctionBatteryIndicator)
        )

        val l1 = builder.a("one")
        val l2 = builder.a("two")
        val l3 = builder.a("three")
        val l4 = builder.a("four")
        val l5 = builder.a("five")
        val l6 = builder.a("six")
        val l7 = builder.a("seven")
        val l8 = builder.a("eight")

        l1.e(getColor(R.color.colorPrimary))

        if (level > 1) l2.e(getColor(R.color.colorPrimary))
        if (level > 2) l3.e(getColor(R.color.colorPrimary))
        if (level > 3) l4.e(getColor(R.color.colorPrimary))
        if (level > 4) l5.e(getColor(R.color.colorPrimary))
        if (level > 5) l6.e(getColor(R.color.colorPrimary))
        if (level > 6) l7.e(getColor(R.color.colorPrimary))
        if (level > 7) l8.e(getColor(R.color.colorPrimary))
    }

    /**
     * Turns a raw pump code into the look of the suction controls. Codes below 0x00FD0408 show the
     * minus side fully opaque and dim the plus side to 0.3. From that value up the opacities are
     * swapped and the plus button image is picked by range. Last, the code picks the meter level.
     */
    fun onSuctionLevelChanged(value: Int) {
        val code = value
        if (code < 0x00FD0408) {
            findViewById<AppCompatImageView>(R.id.suctionMinusButton).alpha = 1f
            findViewById<TextView>(R.id.suctionText).alpha = 1f

            findViewById<AppCompatImageView>(R.id.suctionPlusButton).alpha = 0.3f
            findViewById<TextView>(R.id.suctionText2).alpha = 0.3f
        } else {
            findViewById<AppCompatImageView>(R.id.suctionMinusButton).alpha = 0.3f
            findViewById<TextView>(R.id.suctionText).alpha = 0.3f

            findViewById<AppCompatImageView>(R.id.suctionPlusButton).alpha = 1f
            findViewById<TextView>(R.id.suctionText2).alpha = 1f

            // A when takes the first arm that matches, so 0x00FD040F itself gets
            // ic_smart_pump_minus and the gray arm only covers 0x00FD0410 to 0x00FD0417;
            // 0x00FD0418 and above get the pause image.
            when {
                code <= 0x00FD040F -> {
                    findViewById<AppCompatImageView>(R.id.suctionPlusButton)
                        .setImageResource(R.drawable.ic_smart_pump_minus)
                }

                0x00FD040F <= code && code < 0x00FD0418 -> {
                    findViewById<AppCompatImageView>(R.id.suctionPlusButton)
                        .setImageResource(R.drawable.ic_smart_pump_minus_gray)
                }

                code >= 0x00FD0418 -> {
                    findViewById<AppCompatImageView>(R.id.suctionPlusButton)
                        .setImageResource(R.drawable.ic_smart_pump_pause)
                }
            }
        }

        // Runs for every code, including codes the when below does not match.
        error("increaseSuctionLevel", code.toString())
        // The lowest three bits of the code select one of the eight suction levels
        when (code) {
            // Example: 0x00FD0413 ends in binary 011, so it lands in the level-4 arm. A code
            // outside these 32 values matches no arm, and highlightSuctionLevels is not called.
            0x00FD0400,
            0x00FD0408,
            0x00FD0410,
            0x00FD0418 -> {
                highlightSuctionLevels(1)
            }
            0x00FD0401,
            0x00FD0409,
            0x00FD0411,
            0x00FD0419 -> {
                highlightSuctionLevels(2)
            }
            0x00FD0402,
            0x00FD040A,
            0x00FD0412,
            0x00FD041A -> {
                highlightSuctionLevels(3)
            }
            0x00FD0403,
            0x00FD040B,
            0x00FD0413,
            0x00FD041B -> {
                highlightSuctionLevels(4)
            }
            0x00FD0404,
            0x00FD040C,
            0x00FD0414,
            0x00FD041C -> {
                highlightSuctionLevels(5)
            }
            0x00FD0405,
            0x00FD040D,
            0x00FD0415,
            0x00FD041D -> {
                highlightSuctionLevels(6)
            }
            0x00FD0406,
            0x00FD040E,
            0x00FD0416,
            0x00FD041E -> {
                highlightSuctionLevels(7)
            }
            0x00FD0407,
            0x00FD040F,
            0x00FD0417,
            0x00FD041F -> {
                highlightSuctionLevels(8)
            }
        }
    }

    /**
     * Must mirror the registerReceiver in onResume, since unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    override fun onPause() {
        unregisterReceiver(bluetoothStateReceiver)
        super.onPause()
    }

    /**
     * With a zero count only a dialog shows. Otherwise BottleScaleActivity receives the seconds, a
     * fixed session label, the stored start time (0 if no tick has stamped one) and from_user set
     * to true.
     */
    fun onSaveClicked(view: View?) {
        if (pumpedSeconds == 0) {
            showMessageDialog(
                title = getString(R.string.smart_pump_nothing_to_save)
            )
        } else {
            val dataBundle = Bundle()
            dataBundle.putInt("pumped_sec", pumpedSeconds)
            dataBundle.putString("pump_session", "smartpump_session")
            dataBundle.putLong("pump_timestamp", SharedPrefs.getLong("pump_time", 0L))
            dataBundle.putBoolean("from_user", true)
            openActivity(BottleScaleActivity::class.java, dataBundle)
        }
    }

    /**
     * Zeroing pump_time lets the next unlocked tick in onPumpTimeChanged stamp a fresh start time.
     * It is called after the back-navigation dialog is confirmed and through the companion bridge.
     */
    fun resetPumpPreferences() {
        SharedPrefs.save { putLong("pump_time", 0L) }
        SharedPrefs.save { putLong("session_duration", 0L) }
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregisterReceiver in onPause, so adapter state changes are handled only
        // while this screen is in the foreground.
        registerReceiver(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        // The notification extra is removed once handled, so this runs only on the first resume.
        if (!pumpRunning) {
            intent?.extras?.let {
                // getBoolean returns false when the key is absent, so ordinary launches skip the
                // redirect.
                val fromNotification = it.getBoolean("from_notification")
                if (fromNotification) {
                    intent.removeExtra("from_notification")
                    openActivity(BleConnectionActivity::class.java)
                }
            }
        }
    }

    /**
     * Handles each elapsed-time tick. While unlocked, the value becomes pumpedSeconds, the label
     * shows it, pumpRunning is set and the rotation starts if idle. While locked after a lost
     * connection, the count is not changed; the value only decides between showing the save prompt
     * once and lifting the lock.
     */
    fun onPumpTimeChanged(value: Int) {
        if (!settingsLocked) {
            pumpedSeconds = value
            // Stamps the start time only while pump_time is 0, that is, while the key is unset or
            // after resetPumpPreferences. Later ticks leave it alone, so onSaveClicked passes the
            // time of the first tick.
            if (SharedPrefs.getLong("pump_time", 0L) == 0L) {
                SharedPrefs.save { putLong("pump_time", System.currentTimeMillis()) }
            }
            if (pumpedSeconds == 0) {
                resetAnimations()
                findViewById<TextView>(R.id.smartPumpFor).text =
                    pumpedSeconds.formatDuration()
            } else if (pumpedSeconds > 50000) {
                findViewById<TextView>(R.id.resetButton).hideView()
                findViewById<Group>(R.id.finishGroup).showView()
                findViewById<TextView>(R.id.smartPumpFor).text = pumpedSeconds.formatDuration()
                resetAnimations()
            }
            findViewById<TextView>(R.id.smartPumpFor).text = pumpedSeconds.formatDuration()
            pumpRunning = true
            if (!animating) {
                animating = true
                findViewById<AppCompatImageView>(R.id.pumpTop1).startAnimation(
                    AnimationUtils.loadAnimation(
                        this, R.anim.infinite_rotation_clockwise
                    )
                )
                findViewById<AppCompatImageView>(R.id.pumpTop2).startAnimation(
                    AnimationUtils.loadAnimation(
                        this, R.anim.infinite_rotation_counter_clockwise
                    )
                )
            }

            findViewById<TextView>(R.id.resetButton).showView()
            findViewById<Group>(R.id.finishGroup).hideView()
        } else {
            // Example: after handleConnectionState(false), a locked tick of 5 shows the snackbar
            // once and sets awaitingSaveConfirm. A locked tick of 30 with no prompt pending clears
            // the lock instead, so the next tick updates the screen again. A value of exactly 20
            // does neither.
            if (!awaitingSaveConfirm && value < 20) {

                val message = getString(R.string.session_smart_pump_save_confirmation)
                // 8000 is a custom duration in milliseconds, which Snackbar accepts alongside its
                // LENGTH_ constants. The bar is anchored to the toolbar, and its Yes action goes
                // to SaveConfirmActionListener.
                val snackBar = Snackbar.make(findViewById<Toolbar>(R.id.toolbar), message, 8000)

                val buttonText = getString(R.string.str_yes)

                snackBar.setAction(buttonText, SaveConfirmActionListener(this))
                snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

                val snackBarView = snackBar.view
                // The message text is set to white through the Material snackbar_text view inside
                // the bar.
                snackBarView.findViewById<TextView>(R.id.snackbar_text)
                    .setTextColor(Color.WHITE)
                snackBar.show()
                awaitingSaveConfirm = true
            } else if (!awaitingSaveConfirm && value > 20) {
                settingsLocked = false
            }
        }
    }

    /**
     * Only false has an effect: it stops the rotation, locks later tick updates, arms the single
     * save prompt and swaps the reset button for the finish group. true leaves the screen as it
     * is.
     */
    fun handleConnectionState(ready: Boolean) {
        if (!ready) {
            resetAnimations()
            settingsLocked = true
            awaitingSaveConfirm = false
            findViewById<TextView>(R.id.resetButton).hideView()
            findViewById<Group>(R.id.finishGroup).showView()
        }
    }

    /**
     * Clears both flags along with the animations, so the next unlocked tick restarts the rotation
     * and onBackPressed treats the pump as stopped.
     */
    private fun resetAnimations() {
        findViewById<AppCompatImageView>(R.id.pumpTop1).clearAnimation()
        findViewById<AppCompatImageView>(R.id.pumpTop2).clearAnimation()
        animating = false
        pumpRunning = false
    }

}
