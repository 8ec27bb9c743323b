/*
 * Decodes QR codes from camera frames with a single shared ZXing reader. Each call wraps the whole
 * frame's luminance plane in a source and binarizes it with HybridBinarizer. It returns the
 * decoded text, or null when no code is found in the frame.
 */
package com.zaldetec.babyapp.ui.barcodedetection

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Finds a QR code in a camera preview frame (NV21: its first width * height bytes are the
 * luminance) and returns its text, or null.
 */
object QrCodeDecoder {
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }

    /**
     * The one reader keeps state between decodeWithState calls. Calls are therefore serialized,
     * and the finally block resets the reader after every frame, whether decoding worked or not.
     */
    @Synchronized
    fun decode(data: ByteArray, width: Int, height: Int): String? = try {
        // The crop covers the whole frame from its top-left corner, and false means the image is
        // not mirrored.
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
    } catch (e: NotFoundException) {
        null
    } finally {
        reader.reset()
    }
}
