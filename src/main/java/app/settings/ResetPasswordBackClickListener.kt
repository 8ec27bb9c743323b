/*
 * Click listener whose tap triggers the reset-password activity's own back handling.
 */
package app.settings

import android.view.View
import com.zaldetec.babyapp.ui.activites.settings.ResetPasswordActivity

class ResetPasswordBackClickListener(private val activity: ResetPasswordActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
