/*
 * Formats chart values and leaves zeros blank. Mode 0 rounds half-up to one decimal through
 * BigDecimal, so 2.25f gives "2.3". Other modes print Float.toString.
 */
package app.garsarex

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class DecimalValueFormatter(private val mode: Int = 0) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return when (mode) {
            0 -> if (value == 0f) "" else BigDecimal(value.toDouble()).setScale(1, RoundingMode.HALF_UP).toString()
            else -> if (value == 0f) "" else value.toString()
        }
    }
}
