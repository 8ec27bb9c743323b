package app.ui.handlers

import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.forgot_password.ForgotPasswordActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity

/**
 * Dialog action for an account that already exists: from the login screen it opens the password
 * reset, from any other screen it returns to the login screen.
 */
class LoginRedirect(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        if (activity is LoginActivity) {
            activity.launchActivity(ForgotPasswordActivity::class.java)
        } else {
            activity.launchActivityAndFinish(LoginActivity::class.java)
        }
    }
}
