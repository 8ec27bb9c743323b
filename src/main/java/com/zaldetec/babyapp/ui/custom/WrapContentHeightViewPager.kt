/*
 * A ViewPager whose height follows its first child unless the height spec is exact.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var mHeight = 0
        val view = getChildAt(0)
        if (view != null) {
            view.measure(widthMeasureSpec, heightMeasureSpec)
        }
        val width = measuredWidth
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        if (mode != MeasureSpec.EXACTLY) {
            if (view != null) {
                mHeight = view.measuredHeight
            }
            // AT_MOST caps the child's height by the spec (limit 500 with child 300 gives 300);
            // UNSPECIFIED takes the child's height, and with no child the height is 0.
            height = if (mode == MeasureSpec.AT_MOST) Math.min(mHeight, height) else mHeight
        }
        setMeasuredDimension(width, height)
    }
}
