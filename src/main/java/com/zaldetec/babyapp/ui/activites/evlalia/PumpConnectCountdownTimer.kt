/*
 * Runs a 60-second countdown for a VerifyPumpActivity. Its ticks do nothing. When the countdown
 * expires, it replaces the pump search text with a reconnect hint and reveals the back button if
 * the layout has one.
 */
package com.zaldetec.babyapp.ui.activites.evlalia

import android.os.CountDownTimer
import android.widget.TextView
import app.util.AppUtils
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R

/**
 * The 1 ms interval only drives onTick, which is empty, so only onFinish has any effect.
 */
class PumpConnectCountdownTimer(private val activity: VerifyPumpActivity) : CountDownTimer(60000, 1) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        activity.findViewById<TextView>(R.id.txt_pump_search).text = activity.getString(R.string.check_power_reconnect)
        val backButton = activity.findViewById<MaterialButton>(R.id.btnBack)
        if (backButton != null)
            AppUtils.showView(backButton)

    }
}
