/*
 * Editor step that puts the given user ID under the user_id key and returns the same editor so
 * calls can chain.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

internal class SaveUserIdEditor(private val userId: String) : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(e: SharedPreferences.Editor): SharedPreferences.Editor {
        return e.putString("user_id", userId)
    }
}
