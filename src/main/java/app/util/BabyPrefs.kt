/*
 * Stores baby profile fields and the volume unit in shared preferences under fixed keys, with one
 * set of keys for the first baby and one for the second. saveBabyPair updates one slot,
 * saveBabyList rewrites both slots from a profile list, and saveUnitSystem keeps the metric flag
 * and MeasurementHolder in step. Gender is stored as "boy" for MALE, "girl" for any other value,
 * or "na" when null.
 */
package app.util

import app.analytics.ImperialMeasurement
import app.analytics.MeasurementHolder
import app.analytics.MetricMeasurement
import app.graphql.GetUserProfileQuery
import app.model.Gender
import app.model.VolumeUnit

object BabyPrefs {

    /**
     * The first-baby keys are written only when getBabyIndex returns 1, and any other result
     * writes the second-baby keys. The baby ID itself is not stored here.
     */
    fun saveBabyPair(babyId: String, babyName: String, expectedDate: String, actualDate: String, babyGender: Gender) {
        val index = getBabyIndex(babyId)
        if (index == 1) {
            SharedPrefs.edit {
                putString("first_baby_name", babyName)
                putString("actual_date_1", actualDate)
                putString("expected_date_1", expectedDate)
                putString("first_baby_gender", babyGender?.let { if (it == Gender.MALE) "boy" else "girl" } ?: "na")
            }
        } else {
            SharedPrefs.edit {
                putString("second_baby_name", babyName)
                putString("actual_date_2", actualDate)
                putString("expected_date_2", expectedDate)
                putString("second_baby_gender", babyGender?.let { if (it == Gender.MALE) "boy" else "girl" } ?: "na")
            }
        }
    }


    /**
     * A null or empty list changes nothing. Only the first two entries are read. With a single
     * entry, the second ID and name are blanked, while the second slot's date and gender keys keep
     * their old values.
     */
    fun saveBabyList(babies: List<GetUserProfileQuery.Baby>?) {
        if (!babies.isNullOrEmpty()) {
            SharedPrefs.edit {
                if (babies.size > 1) {
                    putInt("total_babies", 2)
                    putString("second_baby_id", babies[1].id)
                    putString("second_baby_name", babies[1].name)
                    putString("actual_date_2", babies[1].dateOfBirth ?: "")
                    putString("expected_date_2", babies[1].dateExpected ?: "")
                    putString("second_baby_gender", babies[1].gender?.let { if (it == Gender.MALE) "boy" else "girl" } ?: "na")
                } else {
                    putInt("total_babies", 1)
                    putString("second_baby_id", "")
                    putString("second_baby_name", "")

                    // The second baby is gone, so switch the selection back to the first one
                    val selected = SharedPrefs.getInt("selected_type", 1)
                    if (babies.size == 1 && selected == 3) {
                        // This runs on its own editor, which is applied by itself, before the
                        // outer editor's changes are applied.
                        SharedPrefs.edit(ResetSelectedType)
                    }
                }
                putString("first_baby_id", babies[0].id)
                putString("first_baby_name", babies[0].name)
                putString("actual_date_1", babies[0].dateOfBirth ?: "")
                putString("expected_date_1", babies[0].dateExpected ?: "")
                putString("first_baby_gender", babies[0].gender?.let { if (it == Gender.MALE) "boy" else "girl" } ?: "na")
            }
        }
    }

    /**
     * A null unit counts as OZ. When the unit already matches the stored flag, nothing is written
     * and MeasurementHolder is left as it is. For example, with metric stored, ML does nothing,
     * while null switches to imperial.
     */
    fun saveUnitSystem(volume: VolumeUnit?) {
        val volumeUnit = volume ?: VolumeUnit.OZ
        val currentVolume = if (SharedPrefs.getBoolean(AppConstant.IS_METRIC, false)) VolumeUnit.ML else VolumeUnit.OZ
        if (volumeUnit != currentVolume) {
            if (volumeUnit == VolumeUnit.OZ) {
                SharedPrefs.edit {
                    putBoolean(AppConstant.IS_METRIC, false)
                }
                MeasurementHolder.measurement = ImperialMeasurement
            } else {
                SharedPrefs.edit {
                    putBoolean(AppConstant.IS_METRIC, true)
                }
                MeasurementHolder.measurement = MetricMeasurement
            }
        }
    }
}
