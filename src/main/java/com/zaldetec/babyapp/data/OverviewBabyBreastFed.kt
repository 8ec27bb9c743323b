/*
 * Immutable breast-feeding summary holding totals plus separate left and right durations.
 */
package com.zaldetec.babyapp.data

data class OverviewBabyBreastFed(
    val duration: Double,
    val difference: Double,
    val leftDuration: Double,
    val rightDuration: Double,
    val lastDuration: Long
)
