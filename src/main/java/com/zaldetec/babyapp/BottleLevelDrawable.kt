package com.zaldetec.babyapp

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The bottle picture with the milk drawn over it up to the drawable's level, read as a percentage
 * of the height (0 empty, 100 full).
 */
class BottleLevelDrawable(context: Context, bottleRes: Int) : Drawable() {
    private val bottle = ContextCompat.getDrawable(context, bottleRes)
    private val milk = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.trk_bottle_milk) }
    private var rounded = true

    fun showRadius(show: Boolean) {
        rounded = show
        invalidateSelf()
    }

    fun setFillLevel(percent: Int) {
        level = percent
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        bottle?.bounds = b
        bottle?.draw(canvas)
        val top = b.bottom - b.height() * level.coerceIn(0, 100) / 100f
        val r = if (rounded) b.width() / 6f else 0f
        canvas.drawRoundRect(b.left.toFloat(), top, b.right.toFloat(), b.bottom.toFloat(), r, r, milk)
    }

    override fun getIntrinsicWidth() = bottle?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight() = bottle?.intrinsicHeight ?: -1

    override fun setAlpha(alpha: Int) {
        milk.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        milk.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
