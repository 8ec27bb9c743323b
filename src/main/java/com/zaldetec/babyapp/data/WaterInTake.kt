/*
 * Groups a water volume, a difference and a last duration held as a Long.
 */
package com.zaldetec.babyapp.data

data class WaterInTake(
    val volume: Double,
    val difference: Double,
    val lastDuration: Long
)
