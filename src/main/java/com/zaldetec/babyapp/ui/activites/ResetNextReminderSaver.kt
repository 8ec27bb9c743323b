/*
 * Editor function that sets next_reminder to 0L and returns the editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

/** Reset next reminder. */
internal object ResetNextReminderSaver : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(receiver: SharedPreferences.Editor): SharedPreferences.Editor =
        receiver.putLong("next_reminder", 0L)
}
