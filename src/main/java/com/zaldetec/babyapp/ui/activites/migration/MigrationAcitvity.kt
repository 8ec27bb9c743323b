/*
 * Migration screen whose two buttons and two view-model results are wired to
 * MigrationClickListener and MigrationObserver instances, told apart by an integer argument. A
 * network retry first checks connectivity. With a connection, it locks the buttons, shows a
 * progress bar and asks the shared view model to mutate the user. The outcome then arrives through
 * the observed LiveData.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import migration.MigrationClickListener
import migration.MigrationObserver
import app.util.AnalyticsTracker
import app.overview2.BabyTrackerViewModel

class MigrationAcitvity : BaseActivity() {

    private lateinit var mNetworkViewModel: BabyTrackerViewModel

    fun getNetworkViewModel() = mNetworkViewModel

    /**
     * With a connection, the positive button is disabled and a progress bar shown before
     * mutateUser runs, so the button cannot fire it again. Without one, Android 10 and later open
     * the system connectivity panel, and older versions show an alert.
     */
    fun onNetworkRetryClick(view: View) {
        if (isNetworkAvailable()) {
            findViewById<MaterialButton>(R.id.positiveButton).isEnabled = false
            findViewById<MaterialButton>(R.id.negativeButton).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.btnSubmitProgress).visibility = View.VISIBLE
            mNetworkViewModel.mutateUser()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
        } else {
            showAlert(getString(R.string.msg_network_not_available))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migration)

        mNetworkViewModel =
            ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)

        // The second argument distinguishes the two instances of each listener and observer class.
        findViewById<MaterialButton>(R.id.positiveButton).setOnClickListener(
            MigrationClickListener(this, 0)
        )
        findViewById<MaterialButton>(R.id.negativeButton).setOnClickListener(
            MigrationClickListener(this, 1)
        )
        mNetworkViewModel.languageUpdationResult.observe(this, MigrationObserver(this, 0))
        mNetworkViewModel.resumedRecordingResult.observe(
            this,
            MigrationObserver(this, 1)
        )

        AnalyticsTracker.log { }
    }
}
