/*
 * Hosts a SurfaceView for the camera preview and starts the camera source only once a source has
 * been set and the surface exists, whichever happens last. setCameraSource raises a pending flag
 * and the surface callback marks the surface ready; each of these, and every onLayout, retries the
 * start. A successful start clears the flag, so each source starts once. The overlay found after
 * inflation gets the source's camera info and is cleared on each start, and stopCameraSource stops
 * and drops the source.
 */
package com.zaldetec.babyapp.ui.camera

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.gms.common.images.Size
import com.zaldetec.babyapp.R
import java.io.IOException

class CameraSourcePreview(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            // Set before the retry so the start check sees the surface; a failed start is logged,
            // not rethrown.
            surfaceReady = true
            try {
                startCameraIfReady()
            } catch (e: IOException) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e)
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // A later retry does nothing until surfaceCreated fires again.
            surfaceReady = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }
    }

    private var overlay: GraphicOverlay? = null
    private var startPending: Boolean = false
    private var surfaceReady: Boolean = false
    private var cameraSource: CameraSource? = null
    private var previewSize: Size? = null
    private val surfaceView: SurfaceView = SurfaceView(context).apply {
        this.holder.addCallback(SurfaceCallback())
        this@CameraSourcePreview.addView(this)
    }

    fun setCameraSource(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        this.startPending = true
        startCameraIfReady()
    }

    // Starts the camera only once a source was set and the surface exists.
    private fun startCameraIfReady() {
        if (startPending && surfaceReady) {
            cameraSource?.start(surfaceView.holder)
            // Relayout so onLayout reads the preview size from the running source.
            requestLayout()
            overlay?.let {
                cameraSource?.let { source -> it.setCameraInfo(source) }
                it.clear()
            }
            startPending = false
        }
    }

    fun stopCameraSource() {
        cameraSource?.let {
            it.stop()
            this.cameraSource = null
            // A new surface alone does nothing until setCameraSource is called again.
            startPending = false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        overlay = findViewById(R.id.baby_form__feeding_assessment__anomalies)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        cameraSource?.previewSize?.let {
            previewSize = it
        }
        previewSize?.let {
            val orientation = context.resources.configuration.orientation
            val aspectRatio: Float = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                it.height.toFloat() / it.width.toFloat()
            } else {
                it.width.toFloat() / it.height.toFloat()
            }
        }
        for (i in 0 until childCount) {
            // Every child, the surface view included, fills the whole preview.
            getChildAt(i).layout(0, 0, width, height)
        }
        try {
            startCameraIfReady()
        } catch (e: IOException) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e)
        }
    }
}
