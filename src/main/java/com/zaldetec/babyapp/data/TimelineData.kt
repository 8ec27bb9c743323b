/*
 * Immutable value pairing a Long timestamp with a String date.
 */
package com.zaldetec.babyapp.data

data class TimelineData(
    val timestamp: Long,
    val date: String
)
