/*
 * Editor function storing is_metric as true, the counterpart of SaveImperialUnitsAction; it
 * persists only on commit or apply.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

/** Save metric units indicator. */
internal object SaveMetricUnitsAction : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(receiver: SharedPreferences.Editor): SharedPreferences.Editor =
        receiver.putBoolean(
            "is_metric",
            true,
        )
}
