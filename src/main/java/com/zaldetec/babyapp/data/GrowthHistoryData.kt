/*
 * Pairs growth chart entries with a maximum value for plotting.
 */
package com.zaldetec.babyapp.data

import com.github.mikephil.charting.data.Entry

data class GrowthHistoryData(val entries: ArrayList<Entry>,
                             val maxValue: Float)
