/*
 * Editor function storing is_metric as false; it shares the key with SaveMetricUnitsAction, so the
 * last one run wins.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

/** Save imperial units indicator. */
internal object SaveImperialUnitsAction : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(receiver: SharedPreferences.Editor): SharedPreferences.Editor =
        receiver.putBoolean(
            "is_metric",
            false,
        )
}
