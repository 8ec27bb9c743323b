package app.charts

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import b0.h_2
import i0.o_2
import j0.e_2
import j0.g_2
import j0.i_2
import j0.j_2

class TwoLineLabelRenderer(
    viewPortHandler: j_2,
    xAxis: h_2,
    transformer: g_2
) : o_2(viewPortHandler, xAxis, transformer) {

    /**
     * Makes sure the background is painted only once per pass, before the first label.
     */
    private var needsBackground = true

    override fun f(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: e_2?,
        angleDegrees: Float
    ) {

        val background = Paint()
        background.color = Color.parseColor("#f7f7f7")
        background.style = Paint.Style.FILL_AND_STROKE

        if (needsBackground) {
            c?.drawRect(0f, 0f, a_3.m(), y/2 + (e.textSize + y), background)
            needsBackground = false
        }

        val lines = formattedLabel?.split("\n")

        // split always yields at least one element, so only a null label returns here.
        if (lines.isNullOrEmpty()) {
            return
        }

        i_2.f(
            c,
            lines[0],
            x,
            y,
            e,
            anchor,
            angleDegrees
        )

        // Each label must contain a "\n". The second line is drawn one text size below the first.
        i_2.f(
            c,
            lines[1],
            x,
            y + e.textSize,
            e,
            anchor,
            angleDegrees
        )
    }

    override fun i(canvas: Canvas?) {
        super.i(canvas)
        // Re-arms the background for the next render pass.
        needsBackground = true
    }
}
