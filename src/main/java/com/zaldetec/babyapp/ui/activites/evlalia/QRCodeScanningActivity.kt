package com.zaldetec.babyapp.ui.activites.evlalia

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.evlalia.listeners.QRCodeScanningClickListener
import app.util.AnalyticsTracker
import app.util.AppUtils
import app.util2.Utils
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SelectionListener
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.barcodedetection.QrCodeDecoder
import com.zaldetec.babyapp.ui.camera.CameraSource
import com.zaldetec.babyapp.ui.camera.CameraSourcePreview

/**
 * Scans the QR code on the pump; the serial number it holds goes on to VerifyPumpActivity.
 */
class QRCodeScanningActivity : BaseActivity(), SelectionListener {

    private var cameraSource: CameraSource? = null
    private var scanned = false

    companion object {
        /** The close control. */
        @JvmStatic
        fun handleClick(activity: QRCodeScanningActivity, view: View?) = activity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scanning)
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(currentTitle = getString(R.string.title_qr_scan))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(QRCodeScanningClickListener(this, 0))
        findViewById<TextView>(R.id.tvEnterCodeManually).setOnClickListener(QRCodeScanningClickListener(this, 1))
        Utils.requestPermissions(supportFragmentManager, arrayOf(Manifest.permission.CAMERA), this)
    }

    /** Camera permission granted. */
    override fun onCancel() {
        val source = CameraSource { data, size -> QrCodeDecoder.decode(data, size.width, size.height)?.let { runOnUiThread { onCodeScanned(it) } } }
        cameraSource = source
        findViewById<CameraSourcePreview>(R.id.cameraPreview).setCameraSource(source)
    }

    override fun onConfirm() =
        AppUtils.showStyledToastWithDefault(this, getString(R.string.alert_allow_permission_from_settings))

    override fun onSelected(selected: ArrayList<String>) =
        AppUtils.showStyledToastWithDefault(this, getString(R.string.alert_permission_required))

    /** The pump's code holds its serial number, e.g. "LSP1234" or "1234". */
    fun onCodeScanned(code: String) {
        if (scanned) return
        val serial = code.trim().removePrefix("LSP")
        if (serial.isEmpty()) return
        scanned = true
        AnalyticsTracker.log(QrScanLogger)
        findViewById<CameraSourcePreview>(R.id.cameraPreview).stopCameraSource()
        launchActivity(VerifyPumpActivity::class.java, Bundle().apply {
            putString("pump_sl_num", serial)
            putBoolean("settings_add_smartpump", intent.extras?.getBoolean("settings_add_smartpump") ?: false)
        })
        finish()
    }

    override fun onDestroy() {
        cameraSource?.stop()
        super.onDestroy()
    }
}
