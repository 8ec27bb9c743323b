/*
 * Defines the unit-system contract shared by ImperialMeasurement and MetricMeasurement. It covers
 * volume conversion to and from millilitres, and formatting of lengths, volumes and weights with
 * unit strings read from a Context. It also covers picker label lists and fixed container sizes.
 * Each default member at the end only forwards to one abstract member, so an implementation
 * supplies just the abstract ones. MeasurementHolder chooses which object callers get.
 */
package app.analytics

import android.content.Context

@Suppress("unused")
interface Measurement {

    fun formatLength(length: Double, context: Context): String

    /**
     * The input is in the implementation's own volume unit, and convertFromMl is the inverse.
     */
    fun convertToMl(value: Double): Double

    fun convertFromMl(value: Double): Double

    fun formatVolume(value: Double, context: Context): String

    fun formatWeight(value: Double, context: Context): String

    fun formatCompact(value: Double, context: Context): String

    fun getVolumeUnit(context: Context): String

    fun getSmallLabels(context: Context): List<String>

    fun getMediumLabels(context: Context): List<String>

    fun getLargeLabels(context: Context): List<String>

    fun getVolumeLabelArray(context: Context): Array<String>

    fun getCountLabels(context: Context): List<String>

    val containerSize: Int

    val cupSize: Int

    val pintSize: Int

    val canSize: Int

    /** The screens' names for the members above. */
    fun formatComposite(value: Double, context: Context): String = formatVolume(value, context)

    fun convertVolume(value: Double): Double = convertFromMl(value)

    fun unitLabel(context: Context): String = getVolumeUnit(context)

    fun getWeightValues(context: Context): List<String> = getCountLabels(context)

    fun getWeightFractionValues(context: Context): List<String> = getMediumLabels(context)

    fun getHeightValues(context: Context): List<String> = getSmallLabels(context)

    fun getHeadValues(context: Context): List<String> = getLargeLabels(context)

    fun glassVolume(): Int = cupSize

    fun sodaVolume(): Int = canSize

    fun sodaWaterVolume(): Int = canSize

    fun bottleVolume(): Int = pintSize

    fun literVolume(): Int = containerSize

    fun bottle1ltVolume(): Int = containerSize
}
