/*
 * Draws each x-axis label as two lines split at a newline, the second line one text size lower,
 * behind a light grey band. needsBackground goes back to true after each renderAxisLabels pass, so
 * the first drawLabel of the next pass paints the band again before its text.
 */
package app.charts

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class TwoLineLabelRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    private var needsBackground = true

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {

        val background = Paint()
        background.color = Color.parseColor("#f7f7f7")
        background.style = Paint.Style.FILL_AND_STROKE

        if (needsBackground) {
            // The band spans the chart width from the top down to y/2 + textSize + y, using the
            // first label's y.
            c?.drawRect(0f, 0f, mViewPortHandler.getChartWidth(), y/2 + (mAxisLabelPaint.textSize + y), background)
            needsBackground = false
        }

        val lines = formattedLabel?.split("\n")

        if (lines.isNullOrEmpty()) {
            return
        }

        Utils.drawXAxisValue(
            c,
            lines[0],
            x,
            y,
            mAxisLabelPaint,
            anchor,
            angleDegrees
        )

        // Every formatted label must contain a newline, because split on a label without one gives
        // a one-item list.
        Utils.drawXAxisValue(
            c,
            lines[1],
            x,
            y + mAxisLabelPaint.textSize,
            mAxisLabelPaint,
            anchor,
            angleDegrees
        )
    }

    override fun renderAxisLabels(canvas: Canvas?) {
        super.renderAxisLabels(canvas)
        needsBackground = true
    }
}
