/*
 * Wraps a private SharedPreferences file, separate from SharedPrefs, behind the same getString and
 * edit style of calls.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.zaldetec.babyapp.ZaldetecApp

object WeChatPrefs {
    private val preferences = ZaldetecApp.getAppContext().getSharedPreferences(
        "com.zaldetec.wechat", Context.MODE_PRIVATE
    )

    fun clearAll() {
        preferences.edit().clear().apply()
    }

    /**
     * A missing key with a null default comes back as "".
     */
    fun getString(key: String, defaultValue: String?): String =
        preferences.getString(key, defaultValue) ?: ""

    fun edit(func: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        // apply() commits the edits asynchronously.
        preferences.edit().func().apply()
    }

    fun save(func: SharedPreferences.Editor.() -> SharedPreferences.Editor) = edit(func)

    val instance: WeChatPrefs get() = this
}
