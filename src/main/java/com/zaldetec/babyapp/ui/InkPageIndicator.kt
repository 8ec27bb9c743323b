package com.zaldetec.babyapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zaldetec.babyapp.R

/**
 * A row of dots, one per page of the bound ViewPager; the current page's dot is filled.
 */
class InkPageIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs),
    ViewPager.OnPageChangeListener {
    private val density = resources.displayMetrics.density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorPrimary) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.pump_segment_off) }
    private var pageCount = 0
    private var current = 0

    fun setViewPager(viewPager: ViewPager) {
        pageCount = viewPager.adapter?.count ?: 0
        current = viewPager.currentItem
        viewPager.addOnPageChangeListener(this)
        invalidate()
    }

    override fun onPageSelected(position: Int) { current = position; invalidate() }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onDraw(canvas: Canvas) {
        val radius = 4 * density
        val gap = 12 * density
        val start = (width - (pageCount - 1) * gap) / 2f
        for (i in 0 until pageCount) {
            canvas.drawCircle(start + i * gap, height / 2f, radius, if (i == current) selectedPaint else paint)
        }
    }
}
