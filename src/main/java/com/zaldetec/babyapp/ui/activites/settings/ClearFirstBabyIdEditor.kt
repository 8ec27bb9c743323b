/*
 * Editor step that writes an empty string under "first_baby_id" and returns the same editor for
 * chaining.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

internal object ClearFirstBabyIdEditor : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor = it.putString("first_baby_id", "")
}
