/*
 * Navigates back from the add reminder screen via the activity's onBackPressed.
 */
package app.reminders.scheduling

import android.view.View
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder

class AddReminderBackListener(private val activity: AddReminder) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
