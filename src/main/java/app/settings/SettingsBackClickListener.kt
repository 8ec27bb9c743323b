/*
 * Click listener that hands a tap to the settings activity's back handling.
 */
package app.settings

import android.view.View
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

class SettingsBackClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
