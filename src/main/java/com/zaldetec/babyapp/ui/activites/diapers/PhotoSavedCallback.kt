/*
 * Post-processes a photo CameraX has just written. It decodes the photo at a reduced size worked
 * out from a 612 by 816 limit, applies the EXIF rotation, saves the result as JPEG at
 * cacheDir/images/diaper and posts it to the activity's bitmapLiveData. The work runs in a
 * coroutine on Dispatchers.IO, started from onImageSaved. An exception before the post is printed
 * and nothing is posted.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PhotoSavedCallback(
    private val outputFile: File,
    private val activity: DiaperCameraActivity,
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        // Failures are only logged, and bitmapLiveData receives nothing.
        Log.e("CameraXBasic", "Photo capture failed: ${exc.message}", exc)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The path comes from the file the activity passed in, not from the saved-result object.
        val savedUri = Uri.fromFile(outputFile)
        // This scope is not tied to the activity, so the work is not cancelled when the activity
        // finishes. Decoding and file writes run off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val imagePath = savedUri.path ?: ""
                var selectedImage: Bitmap?
                var width: Int
                var height: Int
                val IMAGE_MAX_WIDTH = 612
                var newOut: Bitmap? = null
                var ex: ExifInterface? = null
                val o: BitmapFactory.Options = BitmapFactory.Options()
                // A bounds-only decode returns no bitmap but fills outWidth and outHeight.
                o.inJustDecodeBounds = true
                selectedImage = BitmapFactory.decodeFile(imagePath, o)
                var image_aspect = 0.0f
                var image_new_scale = 0.0f
                height = o.outHeight
                width = o.outWidth
                val IMAGE_MAX_HEIGHT = 816
                // Only images wider than 612 or taller than 816 are resized. For a 4000×3000
                // capture, integer division gives 1, which is above 0.75, so width becomes 612 and
                // height becomes 0.153×3000 = 459. For a 3000×4000 capture it gives 0, so height
                // becomes 816 and width becomes 0.204×3000 = 612.
                image_aspect = (width / height).toFloat()
                // Calculate desired size based on the maximum height and width
                if (height > IMAGE_MAX_HEIGHT || width > IMAGE_MAX_WIDTH) {
                    if (image_aspect < IMAGE_MAX_WIDTH.toFloat() / IMAGE_MAX_HEIGHT) {
                        image_new_scale = IMAGE_MAX_HEIGHT / height.toFloat()
                        width = (image_new_scale * width).toInt()
                        height = IMAGE_MAX_HEIGHT
                    } else if (image_aspect > IMAGE_MAX_WIDTH.toFloat() / IMAGE_MAX_HEIGHT) {
                        image_new_scale = IMAGE_MAX_WIDTH / width.toFloat()
                        height = (image_new_scale * height).toInt()
                        width = IMAGE_MAX_WIDTH
                    } else {
                        width = IMAGE_MAX_WIDTH
                        height = IMAGE_MAX_HEIGHT
                    }
                }
                // Pick a sample size that brings the original close to the desired size
                val actualHeight = o.outHeight
                val actualWidth = o.outWidth
                var SCALE = 1
                // Continuing with 4000×3000 resized to 612×459: both ratios are about 6.54 and
                // round to 7, so SCALE starts at 7.
                if (actualWidth > width || actualHeight > height) {
                    val heightRatio = Math.round(actualHeight.toFloat() / height)
                    val widthRatio = Math.round(actualWidth.toFloat() / width)
                    SCALE = if (heightRatio < widthRatio) {
                        heightRatio
                    } else {
                        widthRatio
                    }
                }
                val totalPixels = (actualWidth * actualHeight).toFloat()
                val totalReqPixelsCap = (width * height * 2).toFloat()
                // Raises the sample size until the sampled pixel count is at most twice the
                // target's. Here 12,000,000/49 ≈ 244,898 is already under 612×459×2 = 561,816, so
                // SCALE stays at 7.
                while (totalPixels / (SCALE * SCALE) > totalReqPixelsCap) {
                    SCALE++
                }
                o.inSampleSize = SCALE
                o.inJustDecodeBounds = false
                o.inDither = false
                o.inPurgeable = true
                o.inInputShareable = true
                o.inTempStorage = ByteArray(16 * 1024)
                // Decode the bitmap with inSampleSize set
                try {
                    // On OutOfMemoryError, selectedImage keeps the null from the bounds decode, so
                    // the !! below throws and the outer catch ends the work.
                    selectedImage = BitmapFactory.decodeFile(imagePath, o)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                try {
                    // Output canvas of exactly the target size. If allocation fails, newOut stays
                    // null and the drawing and rotation are skipped.
                    newOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                // After the full decode, outWidth and outHeight hold the sampled size. These
                // ratios therefore stretch the sampled bitmap, drawn centred, to exactly the
                // target size about its centre.
                val ratioX = width / o.outWidth.toFloat()
                val ratioY = height / o.outHeight.toFloat()
                val middleX = width / 2.0f
                val middleY = height / 2.0f
                val scaleMatrix = Matrix()
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
                if (newOut != null) {
                    val canvas = Canvas(newOut)
                    canvas.setMatrix(scaleMatrix)
                    canvas.drawBitmap(selectedImage!!, middleX - selectedImage.width / 2,
                        middleY - selectedImage.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

                }
                try {
                    ex = ExifInterface(imagePath)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                var newbitOut: Bitmap? = newOut
                if (ex != null) {
                    // A missing tag yields 0, and that value, flips and the normal orientation all
                    // fall to else, which leaves the identity matrix.
                    val orientation: Int = ex.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, 0)
                    val matrix: Matrix = Matrix()
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                        else -> {
                        }
                    }
                    if (newOut != null) {
                        // The rotation is applied with filtering to the resized bitmap, so 90 and
                        // 270 swap its width and height.
                        newbitOut = Bitmap.createBitmap(newOut, 0, 0,
                    newOut.width, newOut.height, matrix, true)
                    }
                }

                try {
                    // DiaperImagePreviewActivity reads this same path, and its gallery branch
                    // overwrites it; each photo replaces the previous one.
                    val file = File(activity.cacheDir.path + "/images")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val outStream: FileOutputStream = FileOutputStream(File(file, "diaper"))
                    newbitOut?.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                    // postValue is used because this runs on an IO thread, and the bitmap is
                    // posted only after compress has written the file.
                    activity.bitmapLiveData.postValue(newbitOut)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
