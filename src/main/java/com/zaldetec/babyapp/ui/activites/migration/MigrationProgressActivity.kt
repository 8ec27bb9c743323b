/*
 * Waiting screen shown while a migration finishes. A Timer ticks every two seconds and drives a
 * five-slot pagination row through DotRotationTask, which reads activeDotIcons and posts work to
 * the UI thread. While the continue button is hidden, ProfilePollRunnable is posted on the main
 * looper every ten seconds. handleProfileResponse then opens MideNixActivity on completion,
 * reschedules the poll while the state is in progress, or reveals the continue button and persists
 * that choice in SharedPrefs. The timer is cancelled in onDestroy.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import app.callback.ViewClickListener
import app.graphql.GetUserProfileQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import java.util.Timer
import kotlin.jvm.internal.Ref
import app.ui.listeners.ObserverDispatcher
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.model.TaskStatus
import app.util.AnalyticsTracker
import app.util.SharedPrefs
import app.util.AppUtils.makeInvisible
import app.util.AppUtils.showView
import app.overview2.BabyTrackerViewModel

class MigrationProgressActivity : BaseActivity() {

    private lateinit var mNetworkViewModel: BabyTrackerViewModel

    /**
     * Parallel to inactiveDotIcons: showActiveDot iterates this array and indexes the other by the
     * same position, so both must keep the same length (five).
     */
    private val activeDotIcons = arrayOf(
        R.drawable.intro_pagination_dot_active, R.drawable.intro_pagination_mother,
        R.drawable.intro_pagination_child, R.drawable.intro_pagination_heart,
        R.drawable.intro_pagination_clock
    )

    private val inactiveDotIcons = arrayOf(
        R.drawable.intro_pagination_dot_inactive, R.drawable.intro_pagination_mother_inactive,
        R.drawable.intro_pagination_child_inactive, R.drawable.intro_pagination_heart_inactive,
        R.drawable.intro_pagination_clock_inactive
    )

    /**
     * Delay before each ProfilePollRunnable run: 10 seconds.
     */
    private val rotationIntervalMs = 10000L

    /**
     * Prevents stacking several no-network dialogs while retries keep firing; it is cleared only
     * when the dialog's positive action runs.
     */
    private var retryDialogShown = false

    /**
     * Pixel sizes derived from the screen width in onCreate; they stay zero until then.
     */
    private var dotSize = 0

    private var activeIconSize = 0

    private var activeLayoutSize = 0

    private var dotTimer: Timer? = null

    fun getActiveDotIcons() = activeDotIcons

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_migration_progress)

        mNetworkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)

        findViewById<TextView>(R.id.title).text = resources.getString(R.string.hey_mother)
        findViewById<AppCompatTextView>(R.id.summery).text =
            resources.getString(R.string.wait_few_date)

        // Counter shared with DotRotationTask, which resets it to zero when it equals
        // activeDotIcons.size (5).
        val refIndex = Ref.IntRef()
        val scheduleTask = DotRotationTask(refIndex, this)

        val timer = Timer()
        dotTimer = timer
        // No initial delay and a 2000 ms period; the task runs on the Timer's own thread, which is
        // why it hops to the UI thread.
        timer.scheduleAtFixedRate(scheduleTask, 0, 2000)

        findViewById<FloatingActionButton>(R.id.mbContinue).setOnClickListener(
            ViewClickListener(this)
        )

        // Check if continue button can be shown or not
        if (SharedPrefs.getBoolean("show_continue_migration", false)) {
            showView(findViewById<FloatingActionButton>(R.id.mbContinue))
        } else {
            // Without the saved flag, polling starts after 10 seconds and the button stays hidden
            // until a REJECTED state reveals it.
            scheduleDelayedRetry()
            makeInvisible(findViewById<FloatingActionButton>(R.id.mbContinue))
        }

        AnalyticsTracker.log { }

        // Pagination sizes scale with the screen width
        val display = windowManager.defaultDisplay
        val width = display.width
        // Example for a 1080 px wide display: dotSize = (1080 × 0.05833).toInt() = 62,
        // activeIconSize = 104, activeLayoutSize = 202.
        dotSize = (width * 0.05833).toInt()
        activeIconSize = (width * 0.0972).toInt()
        activeLayoutSize = (width * 0.1872).toInt()

        mNetworkViewModel.babiesResult.observe(this, ObserverDispatcher(this))
        // Lets the summary text scroll when it is taller than its view.
        findViewById<AppCompatTextView>(R.id.summery).movementMethod = ScrollingMovementMethod()
    }

    override fun onDestroy() {
        // Timer.cancel discards pending ticks and ends the timer thread, so no more work is posted
        // for this destroyed activity.
        dotTimer?.cancel()
        dotTimer = null
        super.onDestroy()
    }

    /**
     * Rebuilds the whole row on every call: it clears the row and inflates one slot per icon. The
     * slot at index gets the light circle background and the larger active icon. Every slot's
     * container uses activeLayoutSize, so the row keeps a steady width as the highlight moves. An
     * index outside 0 to 4 leaves every slot inactive.
     */
    fun showActiveDot(index: Int) {
        findViewById<LinearLayout>(R.id.pagination).removeAllViews()
        activeDotIcons.forEachIndexed { position, reference ->
            val inflater = LayoutInflater.from(this)
            findViewById<LinearLayout>(R.id.pagination).addView(
                if (position == index) {
                    val view =
                        inflater.inflate(R.layout.inflate_pagination, findViewById<LinearLayout>(R.id.pagination), false)
                    val container =
                        view.findViewById<FrameLayout>(R.id.dotContainer)
                    val imageView = view.findViewById<ImageView>(R.id.bulletIcon)
                    container.setBackgroundResource(R.drawable.circle_bg_light)
                    val layoutParams = container.layoutParams
                    layoutParams.width = activeLayoutSize
                    layoutParams.height = activeLayoutSize
                    container.layoutParams = layoutParams
                    val imageLayout = imageView.layoutParams
                    imageLayout.width = activeIconSize
                    imageLayout.height = activeIconSize
                    imageView.layoutParams = imageLayout
                    imageView.setImageResource(reference)
                    view
                } else {
                    val view =
                        inflater.inflate(R.layout.inflate_pagination, findViewById<LinearLayout>(R.id.pagination), false)
                    val container =
                        view.findViewById<FrameLayout>(R.id.dotContainer)
                    val imageView = view.findViewById<ImageView>(R.id.bulletIcon)
                    val layoutParams = container.layoutParams
                    layoutParams.width = activeLayoutSize
                    layoutParams.height = activeLayoutSize
                    container.layoutParams = layoutParams
                    val imageLayout = imageView.layoutParams
                    imageLayout.width = dotSize
                    imageLayout.height = dotSize
                    imageView.layoutParams = imageLayout
                    imageView.setImageResource(inactiveDotIcons[position])
                    view
                }
            )
        }
    }

    /**
     * Posts a fresh ProfilePollRunnable on the main looper each time it is called. Polling
     * therefore continues only while callers keep rescheduling it.
     */
    private fun scheduleDelayedRetry() {
        Handler(Looper.getMainLooper()).postDelayed(ProfilePollRunnable(this), rotationIntervalMs)
    }

    fun handleProfileResponse(result: AppSyncResult?) {
        if (result is AppSyncSuccess) {
            // The success payload is treated as a GetUserProfileQuery response.
            val response = result.response as Response<GetUserProfileQuery.Data>
            // Any null along this chain gives null, which falls to the no-op branch and schedules
            // no further poll.
            when (response.data()?.user?.migrationStatus?.overallStatus?.state) {
                TaskStatus.COMPLETED -> {
                    Bundle().also {
                        // Passed on so MideNixActivity receives is_sign_up = true.
                        it.putBoolean("is_sign_up", true)
                        launchActivityAndFinish(MideNixActivity::class.java, it)
                    }
                }
                TaskStatus.INPROGRESS -> {
                    // Still running, so another poll is queued 10 seconds out.
                    scheduleDelayedRetry()
                }
                TaskStatus.REJECTED -> {
                    showView(findViewById<FloatingActionButton>(R.id.mbContinue))
                    // Persisted so the next onCreate shows the button at once and skips polling.
                    SharedPrefs.save { putBoolean("show_continue_migration", true) }
                }
                else -> Unit
            }
        } else if (result is ErrorResult) {
            // An error shows an alert with an empty positive action and does not reschedule
            // polling.
            showAlert(getString(R.string.error_message), actionPositive = {})
        }
    }

    fun onNetworkStateChanged() {
        if (isNetworkAvailable()) {
            // NETWORK_ONLY makes AppSync skip its cache, so the result reflects the server.
            mNetworkViewModel.fetchBabies(AppSyncResponseFetchers.NETWORK_ONLY)
        } else {
            // Offline: a retry is queued every time, but the dialog is shown only once until the
            // user dismisses it.
            scheduleDelayedRetry()
            if (!retryDialogShown) {
                retryDialogShown = true
                showMessageDialog(getString(R.string.msg_network_not_available), positiveAction = {
                    retryDialogShown = false
                })
            }
        }
    }

    fun onFinishClick(view: View) {
        AnalyticsTracker.log { }
        // Clears the in-progress flag before opening HomeActivity.
        SharedPrefs.save { putBoolean("in_progress_migration", false) }
        launchActivity(HomeActivity::class.java)
    }

    /**
     * Static entry points that forward to the instance methods for callers that hold the activity
     * as a parameter.
     */
    companion object {
        fun handleProfileResponse(activity: MigrationProgressActivity, result: AppSyncResult?) =
            activity.handleProfileResponse(result)

        fun onFinishClick(activity: MigrationProgressActivity, view: View) = activity.onFinishClick(view)
    }
}
