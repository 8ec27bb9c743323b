/*
 * Holds chart input for feeding history: an average as text, a maximum value, left and right bar
 * entries, and line entries.
 */
package com.zaldetec.babyapp.data

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

class FeedingHistoryData(val average: String,
                         val maximumValue: Float,
                         val mLeftBarEntry: List<BarEntry>,
                         val mRightBarEntry: List<BarEntry>,
                         val mLineEntry: List<Entry>)
