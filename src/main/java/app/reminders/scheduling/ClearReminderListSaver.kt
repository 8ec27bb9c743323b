/*
 * Editor step that replaces the stored reminder code list with "[]".
 */
package app.reminders.scheduling

import android.content.SharedPreferences

object ClearReminderListSaver: (SharedPreferences.Editor) -> SharedPreferences.Editor by({
    it.putString("json_array","[]")
})
