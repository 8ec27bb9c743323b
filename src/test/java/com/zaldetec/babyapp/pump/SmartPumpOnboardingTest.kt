package com.zaldetec.babyapp.pump

import android.view.View
import android.widget.EditText
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.evlalia.ManualQRCodeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartPumpOnboardingTest : PumpOnboarding() {
    @Test
    fun typedSerialIsVerifiedOverBluetoothRegisteredAndSaved() {
        val scan = openQrScreen("mom-1", "4711")
        scan.findViewById<View>(R.id.tvEnterCodeManually).performClick()
        val manual = next(scan, ManualQRCodeActivity::class.java)
        manual.findViewById<EditText>(R.id.etPumpCode).setText("LSP4711")
        manual.findViewById<View>(R.id.btnSubmitCode).performClick()
        idle()
        assertVerifiedAndRegistered(manual, "4711")
    }
}
