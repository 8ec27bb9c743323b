/*
 * Turns an axis value into a one-based label: 1f gives labels[0], and out-of-range values give an
 * empty string.
 */
package app.charts

class AxisLabelFormatter(xAxisDataLables: Array<String>) : com.github.mikephil.charting.formatter.ValueFormatter() {

    private val labels = xAxisDataLables

    override fun getAxisLabel(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return labels.getOrNull(value.toInt() - 1).orEmpty()
    }

}
