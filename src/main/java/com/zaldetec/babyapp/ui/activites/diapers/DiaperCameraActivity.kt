/*
 * A full-screen camera that shows a live back-camera preview, saves each shot to one fixed file
 * and returns a flag to its caller when it closes. Once the camera permission is held, the
 * provider future's listener binds the preview and capture use cases on the main thread. The
 * shutter hands the saved file to PhotoSavedCallback, which posts the processed bitmap into
 * bitmapLiveData; ObserverDispatcher observes that LiveData here. The loaded field, set by the ok
 * and cancel buttons, is returned by onBackPressed as the "Is_loaded" extra.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import com.google.common.util.concurrent.ListenableFuture
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import app.ui.listeners.ObserverDispatcher
import app.util.AppUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DiaperCameraActivity : BaseActivity() {

    companion object {
        /**
         * Only the camera permission is checked and requested, and hasPermissions needs every
         * entry to be granted.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set by bindCameraUseCases and null until the provider is ready, so shutter taps before then
     * do nothing.
     */
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Returned to the caller as "Is_loaded". The ok button's handler sets it to true, the cancel
     * button resets it, and it is false until one of them is pressed.
     */
    private var loaded = false
    /**
     * Filled from PhotoSavedCallback's background coroutine through postValue, so observers get
     * the value on the main thread.
     */
    val bitmapLiveData = MutableLiveData<Bitmap>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diaper_camera)

        // Store captured photos in the cache, falling back to the files directory
        val direct = cacheDir
        val file = File(direct, "Camera")
        file.mkdirs()
        // mkdirs returns false when the folder already exists, so existence decides rather than
        // its result. If the cache subfolder can't be made, photos go to filesDir.
        outputDirectory =
            if (file.exists()) file else filesDir

        cameraExecutor = Executors.newSingleThreadExecutor()

        // If the permission is already held, the camera binds now; otherwise binding waits for
        // onRequestPermissionsResult with request code 10.
        if (hasPermissions()) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // The listener runs on the main executor only after the future completes, so get()
            // inside bindCameraUseCases returns at once.
            cameraProviderFuture.addListener(
                { bindCameraUseCases(cameraProviderFuture) },
                ContextCompat.getMainExecutor(this)
            )
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 10)
        }

        findViewById<AppCompatImageView>(R.id.photoBt).setOnClickListener {
            onTakePhotoClicked(it)
        }

        findViewById<ImageView>(R.id.btnSwitchCamera).setOnClickListener {
            onTorchClicked(it)
        }

        findViewById<MaterialButton>(R.id.okBt).setOnClickListener {
            onCancelClicked(it)
        }

        // The cancel button drops the shot and goes back to the live preview.
        findViewById<MaterialButton>(R.id.cancelBtn).setOnClickListener {
            showCameraPreview(it)
        }

        bitmapLiveData.observe(this, ObserverDispatcher(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // The permission is checked again rather than read from grantResults; on denial a
            // toast is shown and the camera stays unbound.
            if (hasPermissions()) {
                val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
                cameraProviderFuture.addListener(
                    { bindCameraUseCases(cameraProviderFuture) },
                    ContextCompat.getMainExecutor(this)
                )
            } else {
                AppUtils.showStyledToast(this,
                    "Permissions not granted by the user.", Toast.LENGTH_SHORT)
            }
        }
    }

    private fun onCancelClicked(view: View) {
        loaded = true
        onBackPressed()
    }

    private fun onTakePhotoClicked(view: View) {
        // Every shot uses the same file name, so each capture overwrites the previous one in
        // outputDirectory.
        imageCapture?.let { imageCapture ->
            // Create output file to hold the image
            val photoFile = File(
                outputDirectory,
                "Daiper_Camera" + ".jpg")

            // Create output options object which contains the file
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .build()

            // Setup image capture listener which is triggered after photo has been taken
            imageCapture.takePicture(outputOptions,
                ContextCompat.getMainExecutor(this),
                PhotoSavedCallback(photoFile, this))
        }
    }

    private fun onTorchClicked(view: View) {
        // The button's selected state holds the torch state: it is flipped first and the torch is
        // set to match, so a second tap turns it off again.
        view.isSelected = !view.isSelected
        camera?.cameraControl?.enableTorch(view.isSelected)
    }

    /** Declare and bind preview and capture use cases */
    @SuppressLint("RestrictedApi")
    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        cameraProvider = cameraProviderFuture.get()
        // Set up the view finder use case to display camera preview
        preview = Preview.Builder()
            .build()

        // Set up the capture use case to allow users to take photos
        imageCapture = ImageCapture.Builder()
            .build()

        // Choose the camera by requiring a lens facing
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // unbindAll clears any earlier binding before binding again. Binding to this activity's
        // lifecycle starts and stops the camera along with it. If no back camera exists or binding
        // fails, the error is only logged and camera stays null.
        try {
            // Unbind use cases before rebinding
            cameraProvider?.unbindAll()

            // Bind use cases to camera
            camera = cameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, imageCapture)

            // The surface provider is attached only after binding; if binding threw, this line is
            // skipped and the preview stays blank.
            preview?.setSurfaceProvider(findViewById<PreviewView>(R.id.cameraPreview).surfaceProvider)
        } catch (exc: Exception) {
            Log.e("CameraXBasic", "Use case binding failed", exc)
        }
    }


    private fun showCameraPreview(view: View) {
        // Clearing loaded means a back press after cancel reports no image.
        loaded = false
        // Hide the captured photo and return to the live preview
        try {
            // findViewById returns null for a missing id, so !! throws, and the catch only prints
            // the error.
            AppUtils.hideView(findViewById<MaterialButton>(R.id.okBt)!!)
            AppUtils.hideView(findViewById<MaterialButton>(R.id.cancelBtn)!!)
            AppUtils.hideView(findViewById<AppCompatImageView>(R.id.imageview)!!)
            AppUtils.showView(findViewById<AppCompatImageView>(R.id.photoBt)!!)
            AppUtils.showView(findViewById<PreviewView>(R.id.cameraPreview)!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hasPermissions(): Boolean = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The caller always gets RESULT_OK. Whether a photo was confirmed is carried only in
        // "Is_loaded", the key DiaperImagePreviewActivity reads for request code 1.
        intent.putExtra("Is_loaded", loaded)
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right)
    }
}
