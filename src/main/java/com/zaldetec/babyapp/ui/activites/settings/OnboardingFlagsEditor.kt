/*
 * Editor step that sets both "on_board_shown" and "privacy_policy" to true in one pass, then
 * returns the editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences

private object OnboardingFlagsEditor : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor {
        it.putBoolean("on_board_shown", true)
        return it.putBoolean("privacy_policy", true)
    }
}
