/*
 * Formats metric inputs (centimetres, grams, millilitres) as inches, pounds with ounces, and fluid
 * ounces, and builds the picker labels for those units. Every unit suffix comes from string
 * resources on the passed Context. formatVolume only rounds, so millilitres must pass through
 * convertFromMl first, and formatCompact reuses formatWeight.
 */
package app.analytics

import android.content.Context
import com.zaldetec.babyapp.R
import app.util.MathUtil
import java.math.BigDecimal
import java.math.RoundingMode

object ImperialMeasurement : Measurement {

    /**
     * Dividing by 2.54 gives inches, and doubling before rounding and halving after snaps to half
     * inches: 50 cm gives 19.685, then 39.37, then 39, then 19.5.
     */
    override fun formatLength(length: Double, context: Context): String {
        // rounded to the nearest half inch
        var inches: Double = (MathUtil.round(length / 2.54 * 2) / 2.0)
        // Whole values are rounded again so that they print without a trailing .0.
        return if (inches.toString().endsWith(".5"))
            "$inches" + context.getString(R.string.unit_in)
        else
            MathUtil.round(inches).toString() + context.getString(R.string.unit_in)
    }

    override fun convertToMl(value: Double): Double = value * 29.574

    /**
     * Keeps one decimal, rounded half up, so 100 ml is 3.3814 oz and shows as 3.4.
     */
    override fun convertFromMl(value: Double): Double =
        BigDecimal(value / 29.574).setScale(1, RoundingMode.HALF_UP).toDouble()

    override fun formatVolume(value: Double, context: Context) =
        "${BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toDouble()} ${getVolumeUnit(context)}"


    /**
     * Converts grams to pounds at 453.592 g each. ounces / 16 and ounces % 16 carry a rounded 16
     * oz into the pound figure.
     */
    override fun formatWeight(value: Double, context: Context): String {
        var pounds: Double = BigDecimal(value / 453.592).setScale(4, RoundingMode.HALF_UP).toDouble()
        var output: String
        // Below one pound, poundsOnly would be 0 and the modulo in the other branch would divide
        // by zero.
        if (pounds < 1) {
            val ounces = MathUtil.round(pounds * 16)
            output =
                "${pounds.toInt() + ounces / 16}${context.getString(R.string.weight_lb)} ${ounces % 16}${context.getString(R.string.units_oz)}"
        } else {
            var poundsOnly = pounds.toInt()
            // The modulo yields the fraction because pounds stays below 2 × poundsOnly here: 3000
            // g is 6.6139 lb, and 0.6139 × 16 = 9.82, printed as 6lb 10oz.
            var ouncesOnly: Double = (pounds % poundsOnly) * 16
            val ounces = MathUtil.round(ouncesOnly)
            output =
                "${poundsOnly + ounces / 16}${context.getString(R.string.weight_lb)} ${ounces % 16}${context.getString(R.string.units_oz)}"
        }
        return output
    }

    override fun formatCompact(value: Double, context: Context): String = formatWeight(value, context)

    override fun getVolumeUnit(context: Context): String = context.getString(R.string.units_oz)

    override fun getSmallLabels(context: Context): List<String> {
        val list = mutableListOf<String>()
        var i = 10.0
        // Half steps are exact in binary, so this gives 54 labels from 10 to 36.5 with no drift.
        while (i <= 36.5) {
            if (i.toString().endsWith(".0")) {
                list.add("${i.toString().replace(".0", "")}" + context.getString(R.string.unit_in))
            } else {
                list.add("$i" + context.getString(R.string.unit_in))
            }
            i += .5
        }
        return list
    }

    override fun getMediumLabels(context: Context): List<String> {
        val list = mutableListOf<String>()
        for (i in 0..15) {
            list.add("$i" + context.getString(R.string.units_oz))
        }
        return list
    }

    override fun getLargeLabels(context: Context): List<String> {
        val list = mutableListOf<String>()
        var i = 7.0
        while (i <= 20) {
            if (i.toString().endsWith(".0")) {
                list.add("${i.toString().replace(".0", "")}" + context.getString(R.string.unit_in))
            } else {
                list.add("$i" + context.getString(R.string.unit_in))
            }
            i += .5
        }
        return list
    }

    override fun getVolumeLabelArray(context: Context): Array<String> {
        // Index i holds i tenths of an ounce, from 0.0 to 12.0, and every slot is filled before
        // the cast.
        val array = arrayOfNulls<String>(121)
        for (i in 0..120) {
            array[i] = "${i / 10.0}" + " " + context.getString(R.string.units_oz)
        }
        return array as Array<String>
    }

    override fun getCountLabels(context: Context): List<String> {
        val list = mutableListOf<String>()
        for (i in 0..35) {
            list.add("$i" + context.getString(R.string.weight_lb))
        }
        return list
    }

    /**
     * These sizes are in fluid ounces, and MetricMeasurement holds their millilitre equivalents.
     */
    override val containerSize: Int = 32

    override val cupSize: Int = 8

    override val pintSize: Int = 16

    override val canSize: Int = 12

}
