/*
 * Screen shown before a pumping session, with a demo variant chosen by the "show_demo" extra. In
 * demo mode onCreate swaps the title, the greeting and both button labels. onStartClick opens
 * TutorialActivity in demo mode and SmartPumpActivity otherwise. Back in demo mode goes to
 * HomeActivity and finishes this screen. Both buttons use StartSessionClickListener, with 0 for
 * skip and 1 for continue, and the companion function forwards to the instance onStartClick.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.ui.clicks.StartSessionClickListener
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity
import com.zaldetec.babyapp.ui.activites.tutorial.TutorialActivity
import app.overview2.NetworkViewModel

class StartSessionActivity : BaseActivity() {
    /**
     * This is a Boolean? that is null when the intent has no extras. It is always compared with ==
     * true, so null means not demo.
     */
    private val showDemoState by lazy { intent?.extras?.getBoolean("show_demo", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_session)
        val viewModel = ViewModelProviders.of(this).get(NetworkViewModel::class.java)
        findViewById<MaterialButton>(R.id.btn_skip).setOnClickListener(StartSessionClickListener(this, 0))
        findViewById<MaterialButton>(R.id.btn_continue).setOnClickListener(StartSessionClickListener(this, 1))

        if (showDemoState == true) {
            findViewById<TextView>(R.id.start_session).text = getString(R.string.begin_demo_session)
            findViewById<TextView>(R.id.text_hello_mommy).text = getString(R.string.ready_to_practice_pumping)

            // In demo mode the same two buttons keep their listeners; only their labels change.
            findViewById<MaterialButton>(R.id.btn_skip).text = getString(R.string.explain_the_pump_flow)
            findViewById<MaterialButton>(R.id.btn_continue).text = getString(R.string.start_demo)
        }
    }

    fun onStartClick(view: View) {
        if (showDemoState == true) {
            launchActivity(TutorialActivity::class.java)
        } else {
            launchActivity(SmartPumpActivity::class.java)
        }
    }

    override fun onBackPressed() {
        if (showDemoState == true) {
            // In demo mode, back replaces this screen with home using a fade and slide; any other
            // case takes the default back handling.
            launchActivityAndFinish(HomeActivity::class.java)
            overridePendingTransition(R.anim.fade_in,R.anim.slide_out_left)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun onStartClick(activity: StartSessionActivity, view: View) = activity.onStartClick(view)
    }
}
