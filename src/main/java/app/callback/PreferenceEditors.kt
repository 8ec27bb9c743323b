package app.callback

import android.content.SharedPreferences

object PreferenceEditors {
    /**
     * Sets [key] to [value] on [editor] and returns the resulting editor.
     */
    fun putBooleanChecked(
            editor: SharedPreferences.Editor, paramName: String, key: String, value: Boolean, statement: String
    ): SharedPreferences.Editor {
        // paramName and statement are ignored. Nothing is committed here; the caller applies the
        // editor.
        val r = editor.putBoolean(key, value)
        return r
    }
}
