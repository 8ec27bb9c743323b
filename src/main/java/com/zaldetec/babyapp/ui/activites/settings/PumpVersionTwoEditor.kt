/*
 * Editor step that stores the integer 2 under "pump_version" and returns the same editor for
 * chaining.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

private object PumpVersionTwoEditor : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor = it.putInt("pump_version", 2)
}
