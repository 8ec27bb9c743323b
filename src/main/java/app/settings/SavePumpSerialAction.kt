/*
 * Editor extension that writes an empty pump_sl_no value and returns the editor.
 */
package app.settings

import android.content.SharedPreferences

val SavePumpSerialAction: SharedPreferences.Editor.() -> SharedPreferences.Editor = {
    putString(
        "pump_sl_no",
        ""
    )
}
