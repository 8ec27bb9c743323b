/*
 * A click listener that opens SettingsActivity through the owning MoreFragment's activity. That
 * activity must be a BaseActivity, or the cast throws.
 */
package app.dashboard

import android.view.View
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

class ProfileSettingsClickListener(private val owner: MoreFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (owner.activity as BaseActivity).launchActivity(SettingsActivity::class.java)
    }
}
