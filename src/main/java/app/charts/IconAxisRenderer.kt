/*
 * Takes over y-axis label drawing. It fills a white strip from the left edge to offsetLeft minus
 * 70, then centers five labels from overview_graph_times in that strip at the anchor y positions,
 * with icons above the first, third and fifth. Icons and font load lazily on the first draw, while
 * the labels and paint are built at construction.
 */
package app.charts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.YAxis
import com.zaldetec.babyapp.R
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class IconAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    transformer: Transformer,
    val context: Context
) : YAxisRenderer(viewPortHandler, yAxis, transformer) {
    /**
     * Indexed by label position, so the null entries leave the second and fourth labels without an
     * icon.
     */
    private val icons by lazy {
        arrayListOf<Bitmap?>(
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_baby),
            null,
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_breast_feeding),
            null,
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_baby)
        )
    }
    private val typeface by lazy {
        ResourcesCompat.getFont(context, R.font.lato_regular)
    }

    private val xAxisLabels = context.resources.getStringArray(R.array.overview_graph_times)

    private val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.white)
    }

    override fun drawYLabels(
        c: Canvas?,
        xAxisPosition: Float,
        anchor: FloatArray?,
        labelRotationAngleDegrees: Float
    ) {
        // Labels and icons are centered in this width; e.g. offsetLeft 200 gives a 130 px strip
        // with its center at 65.
        val renderWidth = (mViewPortHandler.offsetLeft() - 70).toFloat()

        c?.drawRect(renderWidth, 0f, 0f, mViewPortHandler.getChartHeight(), backgroundPaint)

        // anchor holds x,y pairs, so chunked(2) gives one [x, y] per label and index 1 is its y;
        // the loop needs at least five pairs.
        val points = anchor?.toList()?.chunked(2)

        for (i in 0..4) {
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply {
                textSize = 12f * context.resources.displayMetrics.density
                typeface = this@IconAxisRenderer.typeface
                color = context.getColor(R.color.colorText)
            }

            val point = points?.get(1)?.get(1)

            val bounds = Rect()

            textPaint.getTextBounds(xAxisLabels[i], 0, xAxisLabels[i].length, bounds)
            val textWidth = bounds.width()
            val textHeight = bounds.height()

            val xLeft = renderWidth/2 - textWidth/2

            c?.drawText(xAxisLabels[i], xLeft, points?.get(i)?.get(1) ?: 0f, textPaint)

            //Crop the last pixel row and column
            val icon = icons[i] ?: continue

            val croppedIcon = Bitmap.createBitmap(icon, 0, 0, icon.width-1, icon.height-1)

            // The icon's top is set textHeight + icon height + 5 above the baseline, leaving a 5
            // px gap above text of height textHeight.
            c?.drawBitmap(croppedIcon, xLeft, (points?.get(i)?.get(1)  ?: 0f) - (textHeight + croppedIcon.height + 5), null)

        }
    }
}
