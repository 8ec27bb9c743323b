/*
 * Editor function that sets selected_type to 1, for passing to SharedPrefs.edit.
 */
package app.util

import android.content.SharedPreferences

object ResetSelectedType : ((SharedPreferences.Editor) -> SharedPreferences.Editor) {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putInt("selected_type", 1)
    }
}
