/*
 * An editor step that sets the stored pump time to 0 and returns the editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.content.SharedPreferences

object ResetTimeEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor) = editor.putLong("pump_time", 0L)
}
