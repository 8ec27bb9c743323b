/*
 * Immutable pumping summary: sessions, duration and volume each carry a current and difference
 * value, while left, right and pumpedLast stand alone.
 */
package com.zaldetec.babyapp.data

data class Pumped(
    val sessionCurrentCount: Int,
    val sessionCurrentDiff: Int,

    val pumpDurationCurrent: Double,
    val pumpDurationDiff: Double,

    val volumeCurrent: Double,
    val volumeDiff: Double,

    val pumpLeftCurrent: Double,
    val pumpRightCurrent: Double,

    val pumpedLast: Long
)
