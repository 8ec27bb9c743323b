package com.zaldetec.babyapp.ui.activites.non_smartpump

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.util.AppUtils
import app.util.SharedPrefs
import app.util.formatDuration
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditPumpSession
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity
import dortetix.PausedSessionState
import dortetix.RunningSessionState
import dortetix.StoppedSessionState

/**
 * A manual (non-smart) pump session: start, pause, resume and finish a timer kept by
 * DorteTixService; finishing goes to ReviewPumpActivity for the amounts and notes.
 */
class DorteTixSessionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dortetix_session)
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(currentTitle = getString(R.string.non_smart_pump_title))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        val startButton = findViewById<MaterialButton>(R.id.btnDorteTixStart)
        val finishButton = findViewById<MaterialButton>(R.id.btnDorteTixFinish)
        startButton.setOnClickListener {
            DorteTixService.sendAction(this, if (DorteTixService.runningLiveData.value == true) PausedSessionState else RunningSessionState)
        }
        finishButton.setOnClickListener { finishSession() }
        DorteTixService.elapsedLiveData.observe(this, Observer {
            findViewById<TextView>(R.id.tvDorteTixTimer).text = formatDuration(it.toInt())
        })
        DorteTixService.stateLiveData.observe(this, Observer {
            startButton.text = getString(if (it == RunningSessionState) R.string.pause else if (it == PausedSessionState) R.string.resume else R.string.start)
            if (it == RunningSessionState || it == PausedSessionState) AppUtils.showView(finishButton) else AppUtils.hideView(finishButton)
        })
    }

    private fun finishSession() {
        val seconds = DorteTixService.elapsedLiveData.value ?: 0L
        val startedAt = SharedPrefs.getLong("dortetix_started_at", System.currentTimeMillis())
        DorteTixService.stopForegroundService(this)
        DorteTixService.elapsedLiveData.value = 0L
        val session = EditPumpSession("non_smartpump_session", startedAt, getString(R.string.calibrate_ml), 0.0, 0.0,
            null, formatDuration(seconds.toInt()), null, "SESSION")
        launchActivity(ReviewPumpActivity::class.java, Bundle().apply {
            putParcelable("bundle", session)
            putBoolean("from_user", true)
        })
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (DorteTixService.stateLiveData.value == null) DorteTixService.stateLiveData.value = StoppedSessionState
    }
}
