package com.zaldetec.babyapp.data

import com.github.mikephil.charting.data.CombinedData as ChartDataHolder

/**
 * Class object holding details concerning diaper history graph
 */
class DiaperHistoryData(val maxValue: Int,
                        val average:Float,
                        val combinedData: ChartDataHolder,
                        val peeCount:List<Int>,
                        val pooCount:List<Int>,
                        val bothCount:List<Int>)
