/*
 * Formats metric values for display, rounding centimetres and millilitres to whole numbers. Grams
 * are split into kilograms plus grams rounded to 50. Volumes need no conversion, so convertToMl
 * returns its input. formatWeight and formatCompact share the same rounding and carry steps but
 * print Xkg Yg versus a two-decimal X.YY kg.
 */
package app.analytics

import android.content.Context
import com.zaldetec.babyapp.R
import app.util.MathUtil

object MetricMeasurement : Measurement {

    override fun formatLength(length: Double, context: Context) =
        MathUtil.round(length).toString() + context.getString(R.string.unit_cm)

    override fun convertToMl(value: Double) = value

    override fun convertFromMl(value: Double) = MathUtil.round(value).toDouble()

    override fun formatVolume(value: Double, context: Context): String =
        "${MathUtil.round(value)} ${getVolumeUnit(context)}"

    /**
     * Math.round on g / 50 gives a Long count of 50 g steps: for 3480 g, g is 480 and 9.6 rounds
     * to 10, printed as 3kg 500g.
     */
    override fun formatWeight(value: Double, context: Context): String {
        var kg = value / 1000
        var g = value % 1000
        // grams rounded to the nearest 50
        var rounded = Math.round(g / 50) * 50
        // A g of 975 or more rounds to 1000 and carries into kilograms, so 3980 g prints as 4kg
        // 0g.
        if (rounded == 1000L) {
            kg += 1
            rounded = 0
        }
        return "${kg.toInt()}${context.getString(R.string.weight_kg)} ${if (g == 0.0) "0${context.getString(R.string.weight_g)}" else "$rounded${context.getString(R.string.weight_g)}"}"
    }

    /**
     * rounded / 10 counts tens of grams, which are hundredths of a kilogram. 3480 g gives 3.50 kg,
     * and 3050 g gives 5, which the rounded < 100 branch pads to 3.05 kg.
     */
    override fun formatCompact(value: Double, context: Context): String {
        val kg = value / 1000
        val g = value % 1000
        // grams rounded to the nearest 50
        var remainder = Math.round(g / 50)
        var rounded = 50 * remainder
        var kgWholeNum = kg
        if (rounded == 1000L) {
            kgWholeNum += 1
            rounded = 0
        }
        return try {
            val output = "${kgWholeNum.toInt()}.${
                if (g == 0.0) "00 ${context.getString(R.string.weight_kg)}"
                else
                    if (rounded < 100) "0${rounded / 10} ${context.getString(R.string.weight_kg)}"
                    else "${rounded / 10} ${context.getString(R.string.weight_kg)}"
            }"
            output
        } catch (e: Exception) {
            e.printStackTrace()
            "${kg.toInt()}.${50 * remainder}${context.getString(R.string.weight_kg)}"
        }

    }

    override fun getVolumeUnit(context: Context): String = context.getString(R.string.units_ml)

    override fun getSmallLabels(context: Context): List<String> {
        val list = mutableListOf<String>()
        for (i in 25..93) {
            list.add("$i" + context.getString(R.string.unit_cm))
        }
        return list
    }

    override fun getMediumLabels(context: Context): List<String> {
        val list = mutableListOf<String>()
        // The last label is 950 g, giving 20 labels, below the 1000 g at which formatWeight
        // carries.
        for (i in 0..990 step 50) {
            list.add("$i" + context.getString(R.string.weight_g))
        }
        return list
    }

    override fun getLargeLabels(context: Context): List<String> {
        val list = mutableListOf<String>()
        for (i in 18..51) {
            list.add("$i" + context.getString(R.string.unit_cm))
        }
        return list
    }

    override fun getVolumeLabelArray(context: Context): Array<String> {
        // There are 356 labels, and index i holds i ml.
        val array = arrayOfNulls<String>(356)
        for (i in 0..355) {
            array[i] = "$i" + " " + context.getString(R.string.units_ml)
        }
        return array as Array<String>
    }

    override fun getCountLabels(context: Context): List<String> {
        val list = mutableListOf<String>()
        for (i in 0..15) {
            list.add("$i" + context.getString(R.string.weight_kg))
        }
        return list
    }

    /**
     * These are rounded millilitre equivalents of ImperialMeasurement's ounce sizes, for example
     * 32 × 29.574 = 946.4.
     */
    override val containerSize: Int = 946

    override val cupSize: Int = 237

    override val pintSize: Int = 473

    override val canSize: Int = 355

}
