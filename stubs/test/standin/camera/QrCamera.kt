// Stand-in for the phone's back camera held over the pump's QR label: Robolectric's camera (ShadowCamera) that
// remembers which camera is previewing; show(text) hands that camera's preview callback an NV21 frame of its
// preview size whose luminance plane is a QR code of text (drawn with zxing), so the app's own decoder reads it.
package standin.camera

import android.hardware.Camera
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera

@Suppress("DEPRECATION")
@Implements(Camera::class)
class QrCamera : ShadowCamera() {
    @Implementation
    override fun startPreview() {
        super.startPreview()
        previewing = this
    }

    fun show(text: String) {
        val size = parameters.previewSize
        val side = size.height / 2
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val left = (size.width - code.width) / 2
        val top = (size.height - code.height) / 2
        // Unlike a sensor frame, every luma byte is -1 (255, white) and every chroma byte -128
        // (128, no colour); only QR modules turn black.
        val frame = ByteArray(size.width * size.height * 3 / 2) { i -> if (i < size.width * size.height) -1 else -128 }
        for (y in 0 until code.height) for (x in 0 until code.width) if (code[x, y]) frame[(top + y) * size.width + left + x] = 0
        invokePreviewCallback(frame)
    }

    companion object {
        var previewing: QrCamera? = null
    }
}
