/*
 * Editor step that writes the session start time under started_at and returns the editor for
 * chaining; the caller must still commit or apply.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences

class SaveSessionStartAction(private val time: Long) : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putLong("started_at", time)
    }
}
