package com.zaldetec.babyapp.ui.activites.evlalia

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.callback.ViewClickListener
import app.util.AppUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

/**
 * The pump's serial number typed in by hand (when the QR code cannot be scanned).
 */
class ManualQRCodeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun onSubmitClick(activity: ManualQRCodeActivity, view: View?) = activity.onSubmit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual_qr_code)
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(currentTitle = getString(R.string.title_manual_code))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<MaterialButton>(R.id.btnSubmitCode).setOnClickListener(ViewClickListener(this))
    }

    private fun onSubmit() {
        val serial = AppUtils.getTrimmedText(findViewById<TextInputEditText>(R.id.etPumpCode)).removePrefix("LSP")
        if (serial.isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilPumpCode).error = getString(R.string.err_pump_code)
            return
        }
        hideSoftKeyboard()
        launchActivity(VerifyPumpActivity::class.java, Bundle().apply {
            putString("pump_sl_num", serial)
            putBoolean("settings_add_smartpump", intent.extras?.getBoolean("settings_add_smartpump") ?: false)
        })
        finish()
    }
}
