/*
 * Exercises account flows through real screens: sign-up from the app start, sign-out and sign-in,
 * forgotten and changed passwords, and confirming an unconfirmed user. The helpers chain screens
 * by idling the main looper, taking the activity the current one started and building it,
 * asserting its class on the way. Verification codes are not fixed values; they are read from the
 * last line logged under the AWSMobileClient tag, so the code request must run just before
 * enterCode. The sign-up, sign-out and sign-in helpers return the screen they end on, so tests can
 * continue from it.
 */
package com.zaldetec.babyapp.account

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.results.SignUpResult
import com.zaldetec.babyapp.ui.activites.SplashScreenActivity
import com.zaldetec.babyapp.ui.activites.onboarding.OnBoardingActivity
import java.time.Duration
import android.content.Intent
import com.zaldetec.babyapp.ui.activites.forgot_password.ForgotPasswordActivity
import com.zaldetec.babyapp.ui.activites.settings.ResetPasswordActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity
import org.robolectric.shadows.ShadowDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpEmailActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Runs before each test and gives the active network the internet capability, so
     * ConnectivityManager reports a connection.
     */
    @Before fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Follows the screen the app started from [from], checking it is [cls]. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Idling first lets tasks posted by the last click run, so the start is queued before it
        // is read. When nothing was started, the class name is null and the assertion message
        // prints the intent.
        idle()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals("$intent", cls.name, intent?.component?.className)
        // A second idle lets the new screen's own startup tasks finish before the caller uses it.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<Button>(id).performClick()

    /**
     * Walks the sign-up chain: the email, then the password entered on ChangePasswordActivity,
     * then the country screen with both consent boxes ticked, then the code. Returns the
     * MideNixActivity shown at the end, and starts on a new SignUpEmailActivity unless a screen is
     * passed in.
     */
    private fun signUp(email: String, password: String,
                       start: Activity = Robolectric.buildActivity(SignUpEmailActivity::class.java).setup().get()): Activity {
        start.type(R.id.etSignUpEmail, email); start.click(R.id.nextButton)
        val pwd = next(start, ChangePasswordActivity::class.java)
        pwd.type(R.id.etForgotPwdEmail, password); pwd.click(R.id.button)
        val country = next(pwd, SignUpSelectCountryActivity::class.java)
        country.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        country.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        country.click(R.id.btn_continue)
        val verify = next(country, VerificationCodeActivity::class.java)
        enterCode(verify)
        return next(verify, MideNixActivity::class.java)
    }

    private fun enterCode(verify: Activity, wrong: Boolean = false) {
        // Takes the last six characters of the latest AWSMobileClient log message as the code.
        // With wrong set, each digit moves up by one mod 10, so 4 becomes 5 and 9 becomes 0, and
        // the entered code differs in every place.
        val code = ShadowLog.getLogsForTag("AWSMobileClient").last().msg.takeLast(6).map { if (wrong) '0' + (it - '0' + 1) % 10 else it }
        // Each character goes into its own field, first to sixth.
        listOf(R.id.et_digit_one, R.id.et_digit_two, R.id.et_digit_three, R.id.et_digit_four, R.id.et_digit_five, R.id.et_digit_six)
            .forEachIndexed { i, id -> verify.type(id, code[i].toString()) }
        idle()
    }

    /**
     * Logs out from a new SettingsActivity, accepts the confirmation dialog with its positive
     * button and expects the login screen.
     */
    private fun signOut(): LoginActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.click(R.id.logout_button); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return next(settings, LoginActivity::class.java)
    }

    /**
     * Returns the same LoginActivity so next can read what the login started.
     */
    private fun LoginActivity.signIn(email: String, password: String) =
        apply { type(R.id.etEmail, email); type(R.id.etPassword, password); click(R.id.btn_login); idle() }

    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun signUpFromTheAppStartConfirmsWithTheLoggedCodeAndOpensTheBabyProfile() {
        // Clears any session first so the launch follows the signed-out path.
        AWSMobileClient.getInstance().signOut()
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val onboarding = next(splash, OnBoardingActivity::class.java)
        onboarding.click(R.id.btnSkip)
        val link = next(onboarding, LoginActivity::class.java).findViewById<TextView>(R.id.tvLoginSignUp)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        // The span starts the screen from the link's context, so that activity is the one next
        // reads from.
        signUp("new.parent@example.com", "Secret#123", next(link.context as Activity, SignUpEmailActivity::class.java))
    }

    @Test
    fun signOutReturnsToLoginWhereOnlyTheRightPasswordSignsIn() {
        signUp("mum@example.com", "Secret#123")
        val login = signOut()
        login.signIn("mum@example.com", "Wrong#1234")
        // A wrong password leaves the user on the same login screen with the invalid-credentials
        // dialog, so the right password can be tried on that screen.
        assertEquals(login.getString(R.string.error_invalid_credentials), dialogText())
        next(login.signIn("mum@example.com", "Secret#123"), HomeActivity::class.java)
    }

    @Test
    fun forgottenPasswordIsReplacedWithTheLoggedCode() {
        signUp("dad@example.com", "Secret#123")
        // The email reaches the forgot-password screen through the sign_up_email extra.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, Intent().putExtra("sign_up_email", "dad@example.com")).setup().get()
        forgot.click(R.id.btn_reset_password)
        val verify = next(forgot, VerificationCodeActivity::class.java)
        enterCode(verify)
        val pwd = next(verify, ChangePasswordActivity::class.java)
        // The new password goes into the same field id as during sign-up.
        pwd.type(R.id.etForgotPwdEmail, "Fresh#4567"); pwd.click(R.id.button)
        val login = next(pwd, LoginActivity::class.java)
        next(login.signIn("dad@example.com", "Fresh#4567"), HomeActivity::class.java)
    }

    @Test
    fun unconfirmedUserFromForgotPasswordIsVerifiedOnlyByTheLoggedCode() {
        // Signs up outside the screens and never confirms, so the account stays unconfirmed.
        // onError rethrows, so a failed sign-up fails the test.
        AWSMobileClient.getInstance().signUp("aunt@example.com", "Secret#123", mapOf("email" to "aunt@example.com"), null,
            object : Callback<SignUpResult> { override fun onResult(r: SignUpResult) {}; override fun onError(e: Exception) = throw e })
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, Intent().putExtra("sign_up_email", "aunt@example.com")).setup().get()
        forgot.click(R.id.btn_reset_password)
        val verify = next(forgot, VerificationCodeActivity::class.java)
        enterCode(verify, wrong = true)
        assertEquals(verify.getString(R.string.error_invalid_verification_code), dialogText())
        // After a wrong code the screen stays open; only the correct code finishes it.
        assertFalse(verify.isFinishing)
        enterCode(verify)
        assertTrue(verify.isFinishing)
    }

    @Test
    fun signedInUserChangesPassword() {
        signUp("gran@example.com", "Secret#123")
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // Enters the old and new passwords, then taps Done. The idle lets the change complete
        // before the toast is read.
        reset.type(R.id.etResetPwdOld, "Secret#123"); reset.type(R.id.etResetPwdNew, "Other#7890"); reset.click(R.id.mbResetPwdDone); idle()
        assertEquals(reset.getString(R.string.message_password_changed), ShadowToast.getTextOfLatestToast())
        assertTrue(reset.isFinishing)
        // Signing in again with the new password must reach HomeActivity.
        next(signOut().signIn("gran@example.com", "Other#7890"), HomeActivity::class.java)
    }
}
