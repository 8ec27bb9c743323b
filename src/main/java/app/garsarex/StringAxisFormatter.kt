package app.garsarex

import android.content.Context
import com.github.mikephil.charting.components.AxisBase as Axis
import com.github.mikephil.charting.formatter.ValueFormatter

class StringAxisFormatter(xAxisData: Array<String>, context: Context) : ValueFormatter() {
    private val labels: Array<String> = xAxisData

    // The label for x value n is read from index n - 1; indices outside the array give an empty label.
    override fun getAxisLabel(f: Float, axis: Axis): String {
        // toInt truncates toward zero, so f = 2.7 reads labels[1] and f = 0.5 gives "".
        return labels.getOrNull(f.toInt() - 1) ?: ""
    }
}
