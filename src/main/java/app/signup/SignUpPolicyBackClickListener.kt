/*
 * Click listener that routes a tap to the sign-up policy activity's back handling.
 */
package app.signup

import android.view.View
import com.zaldetec.babyapp.ui.activites.signup.SignUpPolicyActivity

class SignUpPolicyBackClickListener(private val activity: SignUpPolicyActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
