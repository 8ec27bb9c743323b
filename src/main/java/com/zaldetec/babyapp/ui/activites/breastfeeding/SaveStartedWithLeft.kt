/*
 * Editor step storing "left" under "session_started_with"; returns the editor for further chained
 * edits.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences

object SaveStartedWithLeft : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor)  = editor.putString("session_started_with", "left")
}
