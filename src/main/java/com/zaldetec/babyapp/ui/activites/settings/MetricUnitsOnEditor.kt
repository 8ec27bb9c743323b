/*
 * Editor step that sets "is_metric" to true and returns the same editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

private object MetricUnitsOnEditor : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor = it.putBoolean("is_metric", true)
}
