/*
 * Shows a completion screen whose layout depends on the "activity" extra. For title_hms or
 * title_storage, the reminder button is hidden and the go-home button is constrained to the
 * parent's end. For title_hms, a second constraint pass stacks the download button, the connect
 * text and the storage info text below the done animation. onCreate also stores "selected_type" in
 * SharedPrefs: 1 for a user, otherwise the baby's index plus one. Back opens HomeActivity with an
 * is_from_congratulation flag, and onResume replays the scale animation.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.clicks.CongratulationsClickListener
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import app.util.SharedPrefs
import app.util.getBabyIndex
import app.util.AppUtils.hideView
import app.util.AppUtils.showView

class CongratulationsActivity : BaseActivity() {
    /**
     * Read lazily on first use in onCreate; a missing extra becomes an empty string.
     */
    private val activityName by lazy { intent?.getStringExtra("activity") ?: "" }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulations)

        val showNextActivity = activityName == getString(R.string.title_hms)
                || activityName == getString(R.string.title_storage)
        if (showNextActivity) {
            val mbReminder = findViewById<MaterialButton>(R.id.mbReminder)
            hideView(mbReminder)

            val constraintSet = ConstraintSet()
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.activity_congratulation))
            // Anchors the go-home button's end to the parent's end.
            constraintSet.connect(R.id.button_go_home, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            // For storage only, the connect text's bottom is pinned to the top of the go-home
            // button.
            if (intent?.getStringExtra("activity").equals(getString(R.string.title_storage),ignoreCase = false)) {
                constraintSet.connect(R.id.text_connect_pump_now, ConstraintSet.BOTTOM, R.id.button_go_home, ConstraintSet.TOP)
            }

            // ConstraintSet margins are in pixels, so 68 does not scale with screen density.
            constraintSet.setMargin(R.id.button_go_home, ConstraintSet.END, 68)
            constraintSet.applyTo(findViewById(R.id.activity_congratulation))


            if (activityName == getString(R.string.title_hms)) {
                val imageStorageInfoTv = findViewById<AppCompatTextView>(R.id.imageStorageInfoTv)
                showView(imageStorageInfoTv)

                // This set is cloned after the first set has been applied, so it starts from that
                // layout and repeats the go-home connect and margin.
                val tempConstraintSet = ConstraintSet()
                tempConstraintSet.clone(findViewById<ConstraintLayout>(R.id.activity_congratulation))

                tempConstraintSet.connect(R.id.button_go_home, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                tempConstraintSet.setMargin(R.id.button_go_home, ConstraintSet.END, 68)

                tempConstraintSet.setMargin(R.id.button_download_hms, ConstraintSet.TOP, 34)

                // The bottom anchors are cleared first so that each view hangs only from the view
                // above it: anim_done, then the download button, then the connect text, then the
                // info text.
                tempConstraintSet.clear(R.id.button_download_hms, ConstraintSet.BOTTOM)
                tempConstraintSet.clear(R.id.text_connect_pump_now, ConstraintSet.BOTTOM)
                tempConstraintSet.clear(R.id.imageStorageInfoTv, ConstraintSet.BOTTOM)

                tempConstraintSet.connect(R.id.button_download_hms, ConstraintSet.TOP, R.id.anim_done, ConstraintSet.BOTTOM)
                tempConstraintSet.connect(R.id.text_connect_pump_now, ConstraintSet.TOP, R.id.button_download_hms, ConstraintSet.BOTTOM)
                tempConstraintSet.connect(R.id.imageStorageInfoTv, ConstraintSet.TOP, R.id.text_connect_pump_now, ConstraintSet.BOTTOM)

                tempConstraintSet.applyTo(findViewById(R.id.activity_congratulation))
            }
        }
        // The storage check is repeated outside the block above, so the reminder is hidden for
        // storage on this path as well.
        if (intent?.getStringExtra("activity").equals(getString(R.string.title_storage),ignoreCase = false)) {
            val mbReminder = findViewById<MaterialButton>(R.id.mbReminder)
            hideView(mbReminder)
        }

        findViewById<MaterialButton>(R.id.button_go_home).setOnClickListener(CongratulationsClickListener(this, 0))

        findViewById<MaterialButton>(R.id.mbReminder).setOnClickListener(CongratulationsClickListener(this, 1))

        // A missing extras bundle or key counts as false.
        val isFromUser = intent?.extras?.getBoolean("from_user") ?: false
        if (isFromUser) {
            SharedPrefs.save {
                putInt("selected_type",1)
            }
        } else {
            // A missing baby_id is passed to getBabyIndex as an empty string. The stored value is
            // the index plus one, so index 2 stores 3 and index 0 stores 1, the same value the
            // user branch writes.
            val babyId = intent?.extras?.getString("baby_id").orEmpty()
            val selectedItemPosition = getBabyIndex(babyId)
            SharedPrefs.save {
                putInt("selected_type",selectedItemPosition + 1)
            }
        }
    }

    override fun onBackPressed() {
        val extras = Bundle()
        extras.putBoolean("is_from_congratulation",true)
        // super.onBackPressed is never called, so this screen only closes itself when it was
        // opened from a shortcut. Otherwise HomeActivity opens on top of it.
        val isFromShortcut = intent?.extras?.getBoolean("is_from_shortcut",false) == true
        if (isFromShortcut) {
            launchActivityAndFinish(HomeActivity::class.java, extras)
        } else {
            launchActivity(HomeActivity::class.java, extras)
        }
        // Replaces the default transition with a fade-in and a slide out to the left.
        overridePendingTransition(R.anim.fade_in,R.anim.slide_out_left)
    }

    override fun onResume() {
        super.onResume()
        // The animation is started in onResume, so it replays every time the screen returns to the
        // foreground.
        val expandAnim = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in)
        findViewById<AppCompatImageView>(R.id.anim_done).startAnimation(expandAnim)
    }
}
