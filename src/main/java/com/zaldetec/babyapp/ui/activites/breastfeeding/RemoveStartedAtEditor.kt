/*
 * Editor step removing the "started_at" entry; returns the editor so further edits can chain.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences

object RemoveStartedAtEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor) =
        editor.remove("started_at")
}
