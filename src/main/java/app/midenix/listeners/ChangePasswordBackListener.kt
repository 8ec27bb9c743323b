/*
 * Sends the change password screen back through the activity's onBackPressed.
 */
package app.midenix.listeners

import android.view.View
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity

class ChangePasswordBackListener(private val activity: ChangePasswordActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
