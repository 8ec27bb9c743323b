/*
 * Opens the default camera and shows its preview on the given surface holder. Each frame goes to
 * onFrame together with the preview size read at start. start and stop are paired, and camera is
 * null whenever nothing is open, so it doubles as the open flag.
 */
package com.zaldetec.babyapp.ui.camera

import android.hardware.Camera
import android.view.SurfaceHolder
import com.google.android.gms.common.images.Size
import java.io.IOException

/**
 * The back camera's preview on a surface; every preview frame (NV21) goes to onFrame.
 */
@Suppress("DEPRECATION")
class CameraSource(private val onFrame: (data: ByteArray, size: Size) -> Unit) {
    private var camera: Camera? = null
    var previewSize: Size? = null
        private set

    @Throws(IOException::class)
    fun start(holder: SurfaceHolder) {
        // Calling start again while the camera is open does nothing.
        if (camera != null) return
        val cam = Camera.open() ?: throw IOException("No camera")
        val size = cam.parameters.previewSize
        val frameSize = Size(size.width, size.height)
        // previewSize is readable as soon as the parameters are read, even if setting the display
        // then fails.
        previewSize = frameSize
        try {
            cam.setPreviewDisplay(holder)
        } catch (e: IOException) {
            // The camera is released before rethrowing, so a failed start leaves camera null and
            // start can be tried again.
            cam.release()
            throw e
        }
        // frameSize is captured once, so every frame reports the size read at start, and null
        // frames are dropped.
        cam.setPreviewCallback { data, _ -> if (data != null) onFrame(data, frameSize) }
        cam.startPreview()
        camera = cam
    }

    fun stop() {
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }
}
