/*
 * Click listener that sends a tap to the sign-up email activity's back handling.
 */
package app.signup

import android.view.View
import com.zaldetec.babyapp.ui.activites.signup.SignUpEmailActivity

class SignUpEmailBackClickListener(private val activity: SignUpEmailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
