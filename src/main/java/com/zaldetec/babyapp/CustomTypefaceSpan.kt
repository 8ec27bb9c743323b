/*
 * A text span that applies a given typeface both when drawing and when measuring, so measured
 * widths match the drawn glyphs; a null typeface leaves the paint untouched.
 */
package com.zaldetec.babyapp

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val typeface: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    private fun applyTypeface(paint: Paint, tf: Typeface?) {
        if (tf != null) {
            val oldStyle = paint.typeface?.style ?: 0
            // Styles the old typeface had that the new one lacks are faked: for example, old
            // BOLD_ITALIC (3) with a BOLD face (1) gives 3 and inv(1) = 2, so only the italic skew
            // is applied.
            val fakeStyle = oldStyle and tf.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
