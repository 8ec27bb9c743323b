package com.zaldetec.babyapp.data

import com.github.mikephil.charting.data.Entry

/**
 * Data class for bottle fed history for chart and graph.
 */
data class GarsaRexHistoryData(
    val minYAxisValue : Float,
    val maxYAxisValue : Float,
    val barDataList : List<Entry>,
    val average : Float
)
