/*
 * Two-second countdown that clears HomeActivity.isBackPressedOnce when it runs out; its ticks do
 * nothing.
 */
package com.zaldetec.babyapp.ui.activites

import android.os.CountDownTimer

class ActivityTimer(private val activity: HomeActivity) : CountDownTimer(2000L, 1) {

    override fun onTick(millisUntilFinished: Long) {
        // No action on tick
    }

    override fun onFinish() {
        activity.isBackPressedOnce = false
    }
}
