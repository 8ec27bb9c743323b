/*
 * Draws the text vertically, reading bottom to top, along a path instead of the normal text
 * layout.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        val textColor = textColors.defaultColor
        val paddingSize = paddingBottom + paddingTop
        val textViewWidth = width
        val textViewHeight = height
        val mPaint = paint

        mPaint.textAlign = Paint.Align.CENTER
        mPaint.color = textColor

        // The path sits at 9/11 of the width (width 110 gives x 90) and runs from 20 pixels above
        // the bottom, less padding, up to paddingTop; super.onDraw is not called.
        val x = 9.0f * textViewWidth.toFloat() / 11.0f
        val y0 = 0f
        val y1 = (textViewHeight - paddingSize - 20).toFloat()

        val mPath = Path()
        mPath.moveTo(x, y1)
        mPath.lineTo(x, paddingTop.toFloat())
        canvas.drawTextOnPath(text.toString(), mPath, y0, y0, mPaint)

    }
}
