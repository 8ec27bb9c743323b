/*
 * Editor action that writes false to is_device_restarted; the caller still has to apply or commit
 * the editor.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.content.SharedPreferences

object DeviceRestartFlagSaver : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("is_device_restarted", false)
    }
}
