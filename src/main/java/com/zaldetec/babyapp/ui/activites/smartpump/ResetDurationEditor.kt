/*
 * An editor step that sets the stored pump duration to 0 and returns the same editor, so calls can
 * be chained.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.content.SharedPreferences

object ResetDurationEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor) = editor.putInt("pump_duration", 0)
}
