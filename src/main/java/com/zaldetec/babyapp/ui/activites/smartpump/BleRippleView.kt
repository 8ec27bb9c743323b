package com.zaldetec.babyapp.ui.activites.smartpump

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldetec.babyapp.R

/**
 * Three circles spreading from the centre while the pump is searched for.
 */
class BleRippleView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorPrimary) }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 3000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { phase = it.animatedValue as Float; invalidate() }
    }

    fun startRippleAnimation() { if (!animator.isStarted) animator.start() }

    fun stopRippleAnimation() { animator.cancel(); phase = 0f; invalidate() }

    override fun onDraw(canvas: Canvas) {
        if (!animator.isStarted) return
        val max = minOf(width, height) / 2f
        for (i in 0 until 3) {
            val f = (phase + i / 3f) % 1f
            paint.alpha = ((1 - f) * 120).toInt()
            canvas.drawCircle(width / 2f, height / 2f, max * f, paint)
        }
    }
}
