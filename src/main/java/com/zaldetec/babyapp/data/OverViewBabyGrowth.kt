/*
 * Summarizes growth: height, weight, head circumference, a Long lastRecord and the total record
 * count.
 */
package com.zaldetec.babyapp.data

data class OverViewBabyGrowth(val height: Double,
                              val weight: Double,
                              val headCircumfrence: Double,
                              val lastRecord: Long,
                              val totalRecords: Int)
