/*
 * Puts the pump serial under pump_sl_no and an empty mac value into the editor; the caller must
 * still apply it.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

internal class PumpSerialEditorAction(private val pumpSerialNo: String): (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        return editor.putString("pump_sl_no", pumpSerialNo).putString("mac", "")

    }

}
