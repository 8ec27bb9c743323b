/*
 * Editor step that stores the current time, in epoch milliseconds, under pump_time and returns the
 * editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences
import java.util.Date

internal object SaveTimeEditor : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(e: SharedPreferences.Editor): SharedPreferences.Editor {
        return e.putLong("pump_time", Date().time)
    }
}
