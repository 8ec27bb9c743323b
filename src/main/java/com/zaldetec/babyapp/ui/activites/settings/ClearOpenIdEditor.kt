/*
 * Editor step that writes an empty string under "open_id" and returns the same editor for
 * chaining.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

private object ClearOpenIdEditor : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor = it.putString("open_id", "")
}
