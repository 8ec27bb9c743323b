package app.charts

class AxisLabelFormatter(xAxisDataLables: Array<String>) : d0.c_2() {

    private val labels = xAxisDataLables

    override fun a(value: Float, axis: b0.a?): String {
        // Values are 1-based and truncated, so 2.7 maps to labels[1]. Out-of-range values give "".
        return labels.getOrNull(value.toInt() - 1).orEmpty()
    }

}
