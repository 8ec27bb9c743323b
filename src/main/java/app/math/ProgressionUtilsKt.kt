package app.math

/**
 * Returns the last element reached when stepping from [start] towards [end] by [step].
 */
public fun last(start: Int, end: Int, step: Int): Int {
    // Example: start 0, end 10, step 3 gives 10 - mod(1 - 0, 3) = 9, the last of 0, 3, 6, 9.
    return if (step > 0) {
            when {
                start >= end -> end
                else -> end - mod(mod(end, step) - mod(start, step), step)
            }
        }
        else if (step < 0) {
            when {
                start <= end -> end
                else -> end + mod(mod(start, -step) - mod(end, -step), -step)
            }
        }
        else {
            // A zero step never reaches end.
            throw IllegalArgumentException("Step is zero.")
        }

}

/**
 * Non-negative modulo. For positive [b], result is always non-negative, unlike `%` operator.
 */
private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
