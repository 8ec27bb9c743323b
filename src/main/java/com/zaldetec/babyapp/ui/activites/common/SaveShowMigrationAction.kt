/*
 * An editor action that sets "show_migration" to true and returns the same editor, so it can be
 * chained.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.content.SharedPreferences

object SaveShowMigrationAction: Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(edit: SharedPreferences.Editor) = edit.putBoolean("show_migration",true)
}
