/*
 * A view over the camera preview that draws a white outline square centred in itself. It
 * recomputes the square from its current size on every draw.
 */
package com.zaldetec.babyapp.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldetec.babyapp.R

/**
 * Drawn over the camera preview: the square the QR code should be held in.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 3 dp, turned into pixels with the screen density.
        strokeWidth = 3 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.white)
    }
    private var source: CameraSource? = null

    fun setCameraInfo(source: CameraSource) { this.source = source }

    /**
     * This only asks for a redraw; the square is drawn again, not removed.
     */
    fun clear() = invalidate()

    override fun onDraw(canvas: Canvas) {
        // The side is 60% of the shorter edge. On a 1000 by 1500 view, a side of 600 spans 200 to
        // 800 across and 450 to 1050 down.
        val side = minOf(width, height) * 0.6f
        canvas.drawRect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2, paint)
    }
}
