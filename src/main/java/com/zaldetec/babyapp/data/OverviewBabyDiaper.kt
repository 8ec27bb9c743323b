/*
 * Immutable diaper summary in which each count (total, pee, poo, both) sits beside a matching
 * difference field.
 */
package com.zaldetec.babyapp.data

data class OverviewBabyDiaper(
    val currentNoOfTime: Int,
    val noOfTimeDiff: Int,

    val peeCurrent: Int,
    val peeDifference: Int,

    val pooCurrent: Int,
    val pooCurrentDiff: Int,

    val bothCurrent: Int,
    val bothCurrenDiff: Int,
    val lastDuration: Long
)
