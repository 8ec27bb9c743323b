package app.analytics

import android.content.Context

/**
 * Unit-system strategy. Weights are passed in grams, and volumes reach millilitres through
 * convertToMl and convertFromMl.
 */
@Suppress("unused")
interface Measurement {

    fun formatLength(length: Double, context: Context): String

    /**
     * Turns a display-unit volume into millilitres; convertFromMl goes back.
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

}
