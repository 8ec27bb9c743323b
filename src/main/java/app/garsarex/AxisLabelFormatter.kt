/*
 * Turns a chart axis value into a label by truncating it and reading labels one-based: 2.7 gives
 * labels[1], while 0 or values past the end give an empty string.
 */
package app.garsarex

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class AxisLabelFormatter(private val labels: Array<String>, private val axisKind: Int) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return when (axisKind) {
            0 -> labels.getOrNull(value.toInt() - 1).orEmpty()
            1 -> labels.getOrNull(value.toInt() - 1).orEmpty()
            else -> labels.getOrNull(value.toInt() - 1).orEmpty()
        }
    }
}
