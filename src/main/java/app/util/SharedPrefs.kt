/*
 * Wraps the app's default shared preferences with typed getters and editor helpers. Every write
 * goes through apply, so changes are saved asynchronously.
 */
package app.util

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.zaldetec.babyapp.ZaldetecApp

object SharedPrefs {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(ZaldetecApp.getAppContext())

    fun clear() {
        prefs.edit().clear().apply()
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return prefs.getBoolean(key, def)
    }

    fun getInt(key: String, def: Int): Int {
        return prefs.getInt(key, def)
    }

    fun getLong(key: String, def: Long): Long {
        return prefs.getLong(key, def)
    }

    /**
     * A missing key or a null default gives an empty string instead of null.
     */
    fun getString(key: String, def: String?): String {
        return prefs.getString(key, def) ?: ""
    }

    /**
     * The block must end by returning an editor, which is then applied.
     */
    fun edit(func: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        prefs.edit().func().apply()
    }

    /** Like [edit], for blocks that return the editor or nothing. */
    fun save(func: SharedPreferences.Editor.() -> Any?) {
        prefs.edit().apply { func() }.apply()
    }

}
