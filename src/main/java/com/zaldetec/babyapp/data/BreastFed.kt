package com.zaldetec.babyapp.data

/**
 * data class to hold current BreastFeed details
 */
data class BreastFed(
    val duration: Double,
    val difference: Double,
    val leftDuration: Double,
    val rightDuration: Double,
    val lastDuration: Long
)
