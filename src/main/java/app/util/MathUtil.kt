package app.util

import kotlin.math.roundToLong

object MathUtil {
    /** Rounds half up to a whole number, e.g. 2.5 gives 3. */
    fun round(value: Double): Long = value.roundToLong()
}
