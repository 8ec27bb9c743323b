/*
 * Immutable bottle-feeding summary; the data class supplies equality, copy and toString.
 */
package com.zaldetec.babyapp.data

data class OverviewBabyBottleFed(
    val volume: Double,
    val difference: Double,
    val lastDuration: Long
)
