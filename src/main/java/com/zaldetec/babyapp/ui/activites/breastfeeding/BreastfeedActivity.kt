/*
 * Runs a two-sided breastfeeding timer screen whose timing lives in BreastfeedingService. Taps on
 * either side go through toggleSide, which sends start or pause actions to the service. The
 * service reports back through LiveData observed in onCreate (elapsed time per side, baby id,
 * timer state) and through local broadcasts handled by timerReceiver between onStart and onStop.
 * The text on each side's label (start, pause or resume) doubles as that side's state, and several
 * checks read it. The start time, chosen baby and first-started side are kept in SharedPrefs,
 * which onResume reads back to rebuild the screen.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import app.dashboard.DateTimeFragment
import app.dialog.SingleChoiceDialog
import kotlinx.android.synthetic.main.activity_breastfeed_timer.*
import app.ui.listeners.BabyChangedAction
import app.ui.listeners.IdleState
import app.ui.listeners.LeftPausedState
import app.ui.listeners.LeftStartedState
import app.ui.listeners.ResumeSessionAction
import app.ui.listeners.RightPausedState
import app.ui.listeners.RightStartedState
import app.overview2.PreferenceViewModel
import app.util.AnalyticsTracker
import app.util.AppUtils
import app.util.SharedPrefs
import app.util.getBabyId
import app.util.getBabyIndex
import app.util.getBabyName
import app.util.getBabyNameById
import app.util.getLanguageCode
import app.util.getTotalBabies
import app.util.isKnownBabyId
import app.util.replaceFragmentKeepBack
import java.util.Calendar

/**
 * Screen state is split between fields, label texts and SharedPrefs, so a change to one side's
 * flow usually has to touch toggleSide, timerReceiver and onResume together.
 */
class BreastfeedActivity : BaseActivity() {


    /**
     * Session start in epoch milliseconds; 0 means unset, which ensureStartTime relies on. It is
     * overwritten from "started_at" in onResume and from the picker while it is visible.
     */
    var startTime = 0L
    /**
     * Last elapsed value pushed by the service for the left side; display splits it by 60, so 125
     * is shown as 2 and 5.
     */
    private var leftDuration = 0L
    private var rightDuration = 0L
    /**
     * Set only when the screen is opened from a notification while a timer runs; onBabyIdChanged
     * reads it once and then clears it.
     */
    private var fromNotification = false

    /**
     * Zero-based index into babyNames, while baby ids use a one-based index, so conversions add or
     * subtract one.
     */
    var selectedIndex = INITIAL_INDEX

    /**
     * Activity-scoped; its visible flag decides whether a paused side may resume and whether
     * picked times replace startTime.
     */
    private lateinit var mDateTimeViewModel: PreferenceViewModel


    /**
     * Created on first access, which is from ensureStartTime.
     */
    private val calendar by lazy {
        Calendar.getInstance()
    }
    /**
     * Sum of both sides, refreshed on every tick; onResume resets the session when it reads
     * exactly 0.
     */
    private val totalDurationLive = MutableLiveData<Long>()

    /**
     * Lets onResume rebuild the labels only once, so later resumes keep labels changed by taps or
     * broadcasts.
     */
    private var firstResume = true
    /**
     * Baby id taken from notification extras, compared with the service's baby id in
     * onBabyIdChanged.
     */
    private var previousBabyId = ""

    /**
     * Built once: entry i holds the name of baby i + 1, and zero babies gives an empty array.
     * Babies added later are not picked up while this instance lives.
     */
    val babyNames: Array<String> by lazy {

        val namesList = ArrayList<String>()

        val totalBabies = getTotalBabies()

        for (i in 0 until totalBabies) {
            namesList.add(i, getBabyName(i + 1))
        }

        namesList.toTypedArray()

    }


    /**
     * Empty until a baby is picked or supplied; saved under "breast_feed_baby_id" and passed to
     * the log screen.
     */
    var mSelectedBabyId = ""

    /**
     * Changed only by timerReceiver; updateSaveVisibility shows the save group only when both idle
     * flags are true.
     */
    private var leftIdle = true
    private var rightIdle = true

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Mirrors service state into the UI by switching on the "message" extra; a missing or unknown
     * message does nothing. Start cases hide the save and log groups and dim the other side, and
     * pause cases restore all controls.
     */
    private val timerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getStringExtra("message") ?: "") {
                "right-pause" -> {
                    resetControls()
                    tv_right_time.text = getString(R.string.resume_session)
                    tv_right_time.setTextColor(ContextCompat.getColor(this@BreastfeedActivity, R.color.textGreyPurple))
                    rightIdle = true
                    updateSaveVisibility()
                }
                "right-start" -> {
                    tv_right_time.text = getString(R.string.pause_session)
                    tv_right_time.setTextColor(ContextCompat.getColor(this@BreastfeedActivity, R.color.red))
                    // A start reported by the service, not only a tap, also fixes the start time.
                    ensureStartTime()
                    AppUtils.hideView(gpSave)
                    AppUtils.hideView(gpLogSession)
                    rightIdle = false
                    // False makes the right side the active one.
                    setButtonsActive(false)
                }
                "left-pause" -> {
                    resetControls()
                    leftIdle = true
                    tv_left_time.text = getString(R.string.resume_session)
                    tv_left_time.setTextColor(ContextCompat.getColor(this@BreastfeedActivity, R.color.textGreyPurple))
                    updateSaveVisibility()
                }
                "left-start" -> {
                    tv_left_time.text = getString(R.string.pause_session)
                    tv_left_time.setTextColor(ContextCompat.getColor(this@BreastfeedActivity, R.color.red))
                    ensureStartTime()
                    AppUtils.hideView(gpSave)
                    AppUtils.hideView(gpLogSession)
                    leftIdle = false
                    setButtonsActive(true)

                }
            }
        }
    }





    /**
     * Alpha for the left side: 1 when left runs and 0.2 otherwise; getActiveAlpha gives the right
     * side the inverse, so isLeftActive true gives left 1 and right 0.2.
     */
    private fun getInactiveAlpha(isLeftActive: Boolean): Float = if (isLeftActive) 1f else 0.2f
    private fun getActiveAlpha(isLeftActive: Boolean): Float = if (isLeftActive) 0.2f else 1.0f

    /**
     * Called from onCreate and onNewIntent. The resume path runs only for notification launches
     * while the service is neither idle nor unset; it adopts the extras' baby and sends
     * ResumeSessionAction.
     */
    private fun applyIntentExtras(extras: Bundle?) {
        var notificationBabyId = ""
        if (extras != null && extras.getBoolean("is_from_notification", false)) {
            if (BreastfeedingService.timerStateLiveData.value != null && BreastfeedingService.timerStateLiveData.value != IdleState) {
                fromNotification = true
                previousBabyId = extras.getString("baby_id") ?: ""
                mSelectedBabyId = previousBabyId
                BreastfeedingService.sendTimerAction(this, ResumeSessionAction)
            }
        }
        if (extras != null) {
            notificationBabyId = extras.getString("baby_id") ?: ""
        }
        // A blank id skips this check; any other id the app does not know gets a dialog that
        // closes the screen on back.
        if (!notificationBabyId.isBlank() && !isKnownBabyId(notificationBabyId)) {
            showDialog(getString(R.string.baby_profile_issue), backPressedListener = { finish() })
        }
    }

    // runs the action only when nothing was recorded or no side is currently running
    private fun runWithSessionCheck(onCurrent: () -> Unit) {
        // A side counts as running when its label shows pause_session. With left at 30 and right
        // at 0, a left label showing pause brings up the dialog, while one showing resume lets the
        // action run.
        if (leftDuration == 0L && rightDuration == 0L
                || (tv_left_time.text.toString() != getString(R.string.pause_session)
                        && tv_right_time.text.toString() != getString(R.string.pause_session))) {
            onCurrent()
        } else {
            showDialog(getString(R.string.activity_in_progress))
        }
    }

    /**
     * Clears only the in-memory values, not SharedPrefs or the service, and is refused while a
     * side runs.
     */
    private fun resetSession() {
        runWithSessionCheck {
            leftDuration = 0L
            rightDuration = 0L
            startTime = 0L
        }
    }

    /**
     * Undoes setButtonsActive when a side pauses: both sides return to full opacity and become
     * tappable, the selector unlocks and the save group shows.
     */
    private fun resetControls() {
        AppUtils.showView(gpSave)
        tv_right_label.alpha = 1f
        tv_right_time.alpha = 1f
        tv_right_duration.alpha = 1f
        ib_right_log.alpha = 1f
        ib_right_log.isEnabled = true
        ib_right_log.isClickable = true

        tv_left_label.alpha = 1f
        tv_left_duration.alpha = 1f
        tv_left_time.alpha = 1f
        ib_left_log.alpha = 1f
        ib_left_log.isEnabled = true
        ib_left_log.isClickable = true

        tvSelectBaby.isClickable = true
    }

    /**
     * The side's label picks the branch: start, or resume while the picker is hidden, starts the
     * side; anything else pauses it. A visible but empty baby selector blocks the tap with an
     * error.
     */
    private fun toggleSide(isLeft: Boolean) {
        if (tvSelectBaby.isVisible && tvSelectBaby.text.isEmpty()) {
            tilSelectBaby.error = getString(R.string.please_select_baby)
            return
        }

        if (isLeft) {
            // With the picker visible, a side showing resume goes to the pause branch and is sent
            // a pause again instead of starting.
            if (tv_left_time.text.toString() == getString(R.string.start_session) || (tv_left_time.text.toString() == getString(R.string.resume_session)
                            && mDateTimeViewModel.visible.value != true)) {

                // Written only when blank, so the first side started in a session stays recorded.
                if (SharedPrefs.getString("session_started_with", "").isBlank()) {
                    SharedPrefs.save { putString("session_started_with", "left") }
                }
                tv_left_time.text = getString(R.string.pause_session)
                tv_left_time.setTextColor(ContextCompat.getColor(this, R.color.red))
                ensureStartTime()
                AppUtils.hideView(gpSave)
                AppUtils.hideView(gpLogSession)
                BreastfeedingService.sendTimerAction(this, LeftStartedState)
                setButtonsActive(true)

            } else {
                resetControls()
                BreastfeedingService.sendTimerAction(this, LeftPausedState)
                tv_left_time.text = getString(R.string.resume_session)
                tv_left_time.setTextColor(ContextCompat.getColor(this, R.color.textGreyPurple))
            }
        } else {
            if (tv_right_time.text.toString() == getString(R.string.start_session) || (tv_right_time.text.toString() == getString(R.string.resume_session)
                            && mDateTimeViewModel.visible.value != true)) {

                if (SharedPrefs.getString("session_started_with", null).isBlank()) {
                    SharedPrefs.save { putString("session_started_with", "right") }

                }

                tv_right_time.text = getString(R.string.pause_session)
                tv_right_time.setTextColor(ContextCompat.getColor(this, R.color.red))
                ensureStartTime()
                AppUtils.hideView(gpSave)
                AppUtils.hideView(gpLogSession)
                BreastfeedingService.sendTimerAction(this, RightStartedState)
                setButtonsActive(false)
            } else {
                resetControls()
                BreastfeedingService.sendTimerAction(this, RightPausedState)
                tv_right_time.text = getString(R.string.resume_session)
                tv_right_time.setTextColor(ContextCompat.getColor(this, R.color.textGreyPurple))

            }
        }

        // Checked after the action is sent; while the service is unset or idle, the baby id is
        // saved and pushed to it.
        if (BreastfeedingService.timerStateLiveData.value == null || BreastfeedingService.timerStateLiveData.value == IdleState) {
            SharedPrefs.save { putString("breast_feed_baby_id", mSelectedBabyId) }
            BreastfeedingService.sendTimerAction(this, BabyChangedAction)
        }
    }

    /**
     * Always saves the choice, but notifies the service only when either label has left
     * start_session, meaning a session exists.
     */
    private fun applySelectedBaby(babyId: String) {
        mSelectedBabyId = babyId
        SharedPrefs.save { putString("breast_feed_baby_id", mSelectedBabyId) }
        if (tv_left_time.text != getString(R.string.start_session) || tv_right_time.text != getString(R.string.start_session)) {
            BreastfeedingService.sendTimerAction(this, BabyChangedAction)
        }
    }

    /**
     * Keeps the first non-zero start; only resetSession or onResume replace it afterwards.
     */
    private fun ensureStartTime() {
        if (startTime == 0L) {
            startTime = calendar.timeInMillis
        }
    }

    /**
     * Dims the idle side to 0.2 and disables its button, so only the running side can be tapped to
     * pause. The baby selector stays locked until resetControls.
     */
    private fun setButtonsActive(isLeftActive: Boolean) {


        tv_left_label.alpha = getInactiveAlpha(isLeftActive)
        tv_left_time.alpha = getInactiveAlpha(isLeftActive)
        tv_left_duration.alpha = getInactiveAlpha(isLeftActive)
        ib_left_log.alpha = getInactiveAlpha(isLeftActive)
        ib_left_log.isEnabled = isLeftActive
        ib_left_log.isClickable = isLeftActive

        tv_right_label.alpha = getActiveAlpha(isLeftActive)
        tv_right_time.alpha = getActiveAlpha(isLeftActive)
        tv_right_duration.alpha = getActiveAlpha(isLeftActive)
        ib_right_log.alpha = getActiveAlpha(isLeftActive)
        ib_right_log.isEnabled = !isLeftActive
        ib_right_log.isClickable = !isLeftActive

        tvSelectBaby.isClickable = false
    }

    /**
     * The preset choice is babyNames[selectedIndex], and the callback turns the zero-based index
     * into a one-based baby id.
     */
    private fun showBabyPicker(v: View) {


        tilSelectBaby.isErrorEnabled = false

        val builder = SingleChoiceDialog.newInstance(
                getString(R.string.select_baby),
                babyNames,
                babyNames[selectedIndex],
                { index: Int ->
                    selectedIndex = index
                    tvSelectBaby.text = babyNames[index]
                    applySelectedBaby(getBabyId(index + 1))
                },
                { })
        builder.show(supportFragmentManager, "select Baby")
    }

    private fun onSaveClick(view: View) {
        // A date label still showing add_treatment means no date was chosen.
        if (tvDate.text.toString() == getString(R.string.add_treatment)) {
            showDialog(getString(R.string.kindly_add_date_and_time))
        } else {
            // a visible baby selector must have a baby chosen
            if (tvSelectBaby.isVisible && tvSelectBaby.text.isEmpty()) {
                tilSelectBaby.error = getString(R.string.please_select_baby)
                return
            }
            ensureStartTime()

            runWithSessionCheck {
                // The review screen ends the service session once it is saved. This runs only when
                // runWithSessionCheck lets it.
                BreastfeedSummaryLauncher(this)()
                finish()
            }
        }
    }

    // observable on startTime time
    private fun onSessionStartChanged(time: Long) {
        // Times picked while the picker is hidden are ignored.
        if (mDateTimeViewModel.visible.value == true) {
            this.startTime = time
        }
    }

    // onclick of left
    private fun onLeftClick(view: View) {
        toggleSide(true)
    }


    // baby id change in service using livedata
    private fun onBabyIdChanged(babyId: String) {
        // Empty ids are ignored. mSelectedBabyId is set before the array lookup, so if the lookup
        // throws, the id stays updated while the selector text does not.
        if (babyId.isNotEmpty()) {

            try {
                mSelectedBabyId = babyId
                selectedIndex = getBabyIndex(babyId) - 1
                tvSelectBaby.text = babyNames[selectedIndex]
                // Warns once when the service's baby differs from the notification's, then clears
                // both markers.
                if (fromNotification && mSelectedBabyId != previousBabyId) {
                    fromNotification = false
                    previousBabyId=""
                    showDialog(
                        getString(R.string.prompt_credits_left_message, getBabyNameById(mSelectedBabyId)),
                        backPressedListener = {})
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Forwards is_child, from_user and is_from_shortcut, each defaulting to false, plus the
     * current baby id.
     */
    private fun openLogScreen(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("is_child", intent?.extras?.getBoolean("is_child") ?: false)
        bundle.putBoolean("from_user", intent?.extras?.getBoolean("from_user", false) ?: false)
        bundle.putString("baby_id", mSelectedBabyId)
        bundle.putBoolean("is_from_shortcut",intent?.extras?.getBoolean("is_from_shortcut", false) ?: false)

        launchActivity(LogBreastfeedActivity::class.java, bundle)
    }

    // onclick of right
    private fun onRightClick(view: View) {
        toggleSide(false)
    }

    /**
     * Each tick stores the side's value, refreshes the total and splits it for display: 125 gives
     * 125 / 60 = 2 and 125 % 60 = 5.
     */
    private fun onLeftTimerTick(duration: Long) {
        leftDuration = duration
        totalDurationLive.value = leftDuration + rightDuration
        tv_left_duration.text = getString(R.string.session_time, leftDuration / 60, leftDuration % 60)
    }


    private fun onRightTimerTick(duration: Long) {
        rightDuration = duration
        totalDurationLive.value = leftDuration + rightDuration
        tv_right_duration.text = getString(R.string.session_time, rightDuration / 60, rightDuration % 60)
    }

    // it is update visibility of save button when update left or right time
    private fun updateSaveVisibility() {
        // Does nothing while either side runs; hiding the save group on start is left to the
        // callers.
        if (rightIdle && leftIdle) {
            AppUtils.showView(gpSave)
            AppUtils.hideView(gpLogSession)
        }
    }

    /**
     * Asks for confirmation only when a side is paused; Yes resets the session and leaves. Running
     * or idle states leave directly.
     */
    override fun onBackPressed() {

        val state = BreastfeedingService.timerStateLiveData.value
        if (state != null && (state == LeftPausedState || state == RightPausedState)) {
            showDialog(getString(R.string.exit_breastfeed_activity),
                    posText = getString(R.string.yes), negText = getString(R.string.no),
                    positiveButtonListener = { resetSession(); super.onBackPressed() })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The view model must exist before the observers, since onSessionStartChanged reads it.
     * LiveData hands each observer its latest value when it becomes active, so durations and baby
     * id come back from the service.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breastfeed_timer)

        mDateTimeViewModel = ViewModelProviders.of(this).get(PreferenceViewModel::class.java)
        this.mDateTimeViewModel.setRefreshing(true)
        totalDurationLive.observe(this, Observer<Long> { })
        mDateTimeViewModel.time.observe(this, Observer { onSessionStartChanged(it) })
        BreastfeedingService.leftElapsedLiveData.observe(this, Observer { onLeftTimerTick(it) })
        BreastfeedingService.rightElapsedLiveData.observe(this, Observer { onRightTimerTick(it) })
        BreastfeedingService.babyIdLiveData.observe(this, Observer { babyId -> onBabyIdChanged(babyId) })
        initToolbar(toolbar, true, R.color.white, toolbarTitleText = getString(R.string.breastfeeding_title), titleVisibility = View.VISIBLE)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        window.statusBarColor = getColor(R.color.DeepBlue)


        btn_discard.setOnClickListener { resetSession() }
        btn_log_session.setOnClickListener { openLogScreen(it) }
        btn_save.setOnClickListener { onSaveClick(it) }
        tvSelectBaby.setOnClickListener { showBabyPicker(it) }
        ib_left_log.setOnClickListener { onLeftClick(it) }
        ib_right_log.setOnClickListener { onRightClick(it) }

        val fromuser = intent?.extras?.getBoolean("from_user") ?: false
        // The selector appears only for launches marked from_user when there are at least two
        // babies.
        if (fromuser && getTotalBabies() >= 2) {
            AppUtils.showView(tilSelectBaby)
            AppUtils.showView(tvSelectBaby)
            tv_error.setText(" ")
        }
        replaceFragmentKeepBack(R.id.date_frame_layout, DateTimeFragment.newInstance(R.color.DeepBlue, R.drawable.background_red, R.drawable.background_gradient_purple))


        applyIntentExtras(intent?.extras)


        if (fromuser) {
            AnalyticsTracker.log {
                logEvent("sessions_mom_new_breastfeeding", null)
            }
        } else {
            AnalyticsTracker.log {
                logEvent("sessions_baby_new_breastfeeding", null)
            }
        }
    }

    override fun onDestroy() {
        // Drops "started_at" only if neither side ever started, so the next onResume takes a fresh
        // current time.
        if (tv_left_time.text.toString() == getString(R.string.start_session) && tv_right_time.text.toString() == getString(R.string.start_session)) {
            SharedPrefs.save { remove("started_at") }
        }
        super.onDestroy()

    }

    /**
     * The stored intent is not replaced here, so onResume keeps reading the extras the activity
     * was created with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        applyIntentExtras(intent?.extras)

    }

    /**
     * Broadcasts sent while the screen is stopped are missed; LiveData brings the durations back
     * on restart.
     */
    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timerReceiver)
    }


    override fun onResume() {
        super.onResume()

        // Defaults to now and is written back, so the first resume of a fresh session fixes the
        // start and later resumes reuse it.
        val startTime = SharedPrefs.getLong("started_at", System.currentTimeMillis())
        SharedPrefs.save {
            putLong("started_at", startTime)
        }

        this.startTime = startTime
        mDateTimeViewModel.setTime(startTime)
        if (getLanguageCode() == "fr") {

            tv_left_time.textSize = 12f
            tv_right_time.textSize = 12f
        }

        // Rebuilds the labels from the durations. Both zero means a fresh screen, one zero resets
        // that side's label, and both non-zero with the save group gone shows save.
        if (firstResume) {


            if (rightDuration == 0L && leftDuration == 0L) {
                AppUtils.showView(gpLogSession)
                AppUtils.hideView(gpSave)
                tv_left_time.text = getString(R.string.start_session)
                tv_right_time.text = getString(R.string.start_session)
                tv_left_time.setTextColor(ContextCompat.getColor(this, R.color.textGreyPurple))
                tv_right_time.setTextColor(ContextCompat.getColor(this, R.color.textGreyPurple))
            } else {


                if (rightDuration == 0L) {
                    tv_right_time.text = getString(R.string.start_session)
                    tv_right_time.setTextColor(ContextCompat.getColor(this, R.color.textGreyPurple))

                } else if (leftDuration == 0L) {
                    tv_left_time.text = getString(R.string.start_session)


                    tv_left_time.setTextColor(ContextCompat.getColor(this, R.color.textGreyPurple))

                } else if ((rightDuration != 0L || leftDuration != 0L) && gpSave.isGone) {
                    AppUtils.hideView(gpLogSession)
                    AppUtils.showView(gpSave)

                }
            }
            firstResume = false
        }

        // Shows which side was started first, as stored by toggleSide; other values give empty
        // text.
        val startedWith = SharedPrefs.getString("session_started_with", "")
        if (!startedWith.isBlank()) {
           tv_last.text= when (startedWith) {
                "left" -> getString(R.string.last_started_left)

                "right" -> getString(R.string.last_started_right)
                else -> ""
            }

        }


        // Null means no tick has arrived yet and is skipped; an exact zero total resets the
        // in-memory session.
        if (totalDurationLive.value != null && totalDurationLive.value == 0L) {
            resetSession()
        }

        // For from_user launches while the service is idle, the selector follows the extras' baby,
        // and the return skips the block below.
        if (intent?.extras?.getBoolean("from_user", false) == true) {


            if (BreastfeedingService.timerStateLiveData.value == null || BreastfeedingService.timerStateLiveData.value == IdleState) {
                selectedIndex = getBabyIndex(intent.extras?.getString("baby_id") ?: "") - 1
                tvSelectBaby.text = babyNames[selectedIndex]
                mSelectedBabyId = getBabyId(selectedIndex + 1)
                applySelectedBaby(getBabyId(selectedIndex + 1))
                tv_error.setText(" ")
                return
            }
        }

        // Missing extras give null rather than false here, so neither block runs for such
        // launches.
        if (intent?.extras?.getBoolean("from_user", false) == false) {
            if (BreastfeedingService.timerStateLiveData.value == null || BreastfeedingService.timerStateLiveData.value == IdleState) {
                selectedIndex = getBabyIndex(intent.extras?.getString("baby_id") ?: "") - 1
                mSelectedBabyId = getBabyId(selectedIndex + 1)
            }
        }
    }

    /**
     * Registers one receiver under eight action filters; the receiver ignores the action and goes
     * by the "message" extra alone.
     */
    override fun onStart() {
        super.onStart()
        val broadcastManager = LocalBroadcastManager.getInstance(this@BreastfeedActivity)
        broadcastManager.registerReceiver(timerReceiver, IntentFilter("left-breast-timer-start"))
        broadcastManager.registerReceiver(timerReceiver, IntentFilter("left-breast-timer-stop"))
        broadcastManager.registerReceiver(timerReceiver, IntentFilter("left-breast-timer-pause"))
        broadcastManager.registerReceiver(timerReceiver, IntentFilter("left-breast-timer-resume"))
        broadcastManager.registerReceiver(timerReceiver, IntentFilter("right-breast-timer-start"))
        broadcastManager.registerReceiver(timerReceiver, IntentFilter("right-breast-timer-stop"))
        broadcastManager.registerReceiver(timerReceiver, IntentFilter("right-breast-timer-pause"))
        broadcastManager.registerReceiver(timerReceiver, IntentFilter("right-breast-timer-resume"))
    }


}
