/*
 * A clickable span in the login text that starts the sign-up email screen through the login
 * activity's launchActivity.
 */
package login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpEmailActivity

/**
 * The sign-up link of the login screen: opens the sign-up email step.
 */
class SignUpSpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.launchActivity(SignUpEmailActivity::class.java)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super sets the link color and an underline; only the underline is then turned off.
        ds.isUnderlineText = false
    }
}
