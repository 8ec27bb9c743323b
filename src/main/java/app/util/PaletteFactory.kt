package app.util

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.exp

/**
 * Reference percentile curves drawn behind the growth chart, one line per percentile in
 * colors[0..4]. Approximate curves: each is interpolated between reference medians (WHO 0–24 months
 * by month, Fenton preterm by gestational week 22–50) and spread by a fixed coefficient of
 * variation, at the z-scores of the percentiles the chart's legend names.
 */
object PaletteFactory {
    private val whoZ = doubleArrayOf(-2.054, -1.645, 0.0, 1.645, 2.054)     // 2, 5, 50, 95, 98 %
    private val fentonZ = doubleArrayOf(-1.881, -1.282, 0.0, 1.282, 1.881)  // 3, 10, 50, 90, 97 %
    private val months = doubleArrayOf(0.0, 3.0, 6.0, 9.0, 12.0, 18.0, 24.0)
    private val weeks = doubleArrayOf(22.0, 28.0, 32.0, 36.0, 40.0, 44.0, 50.0)

    private fun curves(x: DoubleArray, median: DoubleArray, cv: Double, z: DoubleArray, from: Int, to: Int, colors: List<Int>): LineData {
        val data = LineData()
        z.forEachIndexed { i, zScore ->
            val entries = (from..to).map { at ->
                val k = (1 until x.size).firstOrNull { at <= x[it] } ?: (x.size - 1)
                val m = median[k - 1] + (median[k] - median[k - 1]) * (at - x[k - 1]) / (x[k] - x[k - 1])
                Entry(at.toFloat(), (m * exp(zScore * cv)).toFloat())
            }
            data.addDataSet(LineDataSet(entries, "").apply {
                setColor(colors[i])
                setDrawCircles(false)
                setDrawValues(false)
            })
        }
        return data
    }

    private fun who(median: DoubleArray, cv: Double, colors: List<Int>) = curves(months, median, cv, whoZ, 0, 24, colors)
    private fun fenton(median: DoubleArray, cv: Double, colors: List<Int>) = curves(weeks, median, cv, fentonZ, 22, 50, colors)

    fun boyHeightData(colors: List<Int>) = who(doubleArrayOf(49.9, 61.4, 67.6, 72.0, 75.7, 82.3, 87.8), 0.035, colors)
    fun boyWeightData(colors: List<Int>) = who(doubleArrayOf(3.3, 6.4, 7.9, 8.9, 9.6, 10.9, 12.2), 0.11, colors)
    fun boyHeadData(colors: List<Int>) = who(doubleArrayOf(34.5, 40.5, 43.3, 45.0, 46.1, 47.4, 48.3), 0.03, colors)
    fun girlHeightData(colors: List<Int>) = who(doubleArrayOf(49.1, 59.8, 65.7, 70.1, 74.0, 80.7, 86.4), 0.035, colors)
    fun girlWeightData(colors: List<Int>) = who(doubleArrayOf(3.2, 5.8, 7.3, 8.2, 8.9, 10.2, 11.5), 0.11, colors)
    fun girlHeadData(colors: List<Int>) = who(doubleArrayOf(33.9, 39.5, 42.2, 43.8, 45.0, 46.2, 47.2), 0.03, colors)

    fun boyHeightFentonData(colors: List<Int>) = fenton(doubleArrayOf(29.0, 37.0, 42.0, 46.5, 51.0, 55.0, 60.0), 0.05, colors)
    fun boyWeightFentonData(colors: List<Int>) = fenton(doubleArrayOf(0.5, 1.15, 1.8, 2.7, 3.5, 4.4, 5.6), 0.15, colors)
    fun boyHeadFentonData(colors: List<Int>) = fenton(doubleArrayOf(20.0, 26.0, 29.5, 32.5, 35.0, 37.5, 40.0), 0.04, colors)
    fun girlHeightFentonData(colors: List<Int>) = fenton(doubleArrayOf(28.5, 36.5, 41.5, 46.0, 50.5, 54.0, 59.0), 0.05, colors)
    fun girlWeightFentonData(colors: List<Int>) = fenton(doubleArrayOf(0.48, 1.1, 1.75, 2.6, 3.4, 4.2, 5.3), 0.15, colors)
    fun girlHeadFentonData(colors: List<Int>) = fenton(doubleArrayOf(19.8, 25.7, 29.2, 32.2, 34.5, 37.0, 39.3), 0.04, colors)
}
