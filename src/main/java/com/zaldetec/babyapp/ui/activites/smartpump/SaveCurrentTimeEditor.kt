/*
 * An editor step that stores the current time, in epoch milliseconds, as the pump time and returns
 * the editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.content.SharedPreferences
import java.util.Date

object SaveCurrentTimeEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor) = editor.putLong("pump_time", Date().time)
}
