package com.zaldetec.babyapp.ui.activites.forgot_password

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.amazonaws.mobile.client.results.ForgotPasswordState
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity
import app.data.ErrorResult as AppSyncError
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import kotlinx.android.synthetic.main.activity_forgot_password.*
import app.util.AppUtils.hasUpperCase
import app.util.AppUtils.getTrimmedText
import app.util.AppUtils.isValidEmail
import app.overview2.AccountViewModel
import java.util.Locale

/**
 * Password-reset screen backed by AccountViewModel LiveData. A valid email that contains uppercase
 * letters first goes through setUpdateEmailData. Its result reaches handleResetState, which on
 * success requests the reset with the lowercased email. Emails without uppercase go straight to
 * setForgotEmailData, whose result reaches handleAuthResult. That handler either opens
 * VerificationCodeActivity or reports the error.
 */
class ForgotPasswordActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener is attached, so the click and result handlers can
     * rely on it.
     */
    private lateinit var mAccountViewModel: AccountViewModel

    /**
     * A single watcher instance, created with the activity and attached to the email field in
     * onCreate.
     */
    private val emailWatcher: EmailTextWatcher

    init {
        emailWatcher = EmailTextWatcher()
    }

    private inner class EmailTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {

            // Acts only when the changed text is the email field's own text; any edit then clears
            // a visible error.
            if (editable?.hashCode() == etForgotPwdEmail?.text?.hashCode()) {
                if (til_email != null && til_email.isErrorEnabled) {
                    til_email?.isErrorEnabled = false
                }
            }
        }
    }

    /**
     * Checks the address in three steps: not empty, valid format, network available. Only then
     * does it start a request.
     */
    private fun onResetClick(view: View) {
        var email: String? = null
        if (etForgotPwdEmail != null) {
            email = getTrimmedText(etForgotPwdEmail)
        }

        if (email == null || email.length != 0) {
            if (etForgotPwdEmail != null && !isValidEmail(etForgotPwdEmail)) {
                til_email?.error = getString(R.string.message_email_notvalid)
            } else {
                if (isNetworkAvailable()) {
                    showLoading(true)
                    val hasUpperChars = hasUpperCase(getTrimmedText(etForgotPwdEmail))
                    if (hasUpperChars) {
                        mAccountViewModel.setUpdateEmailData(getTrimmedText(etForgotPwdEmail))
                    } else {
                        mAccountViewModel.setForgotEmailData(getTrimmedText(etForgotPwdEmail))
                    }
                } else {
                    // On Android 10 and later, the system internet connectivity panel opens
                    // instead of a dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                    } else {
                        showAlertDialog(getString(R.string.message_verify_network))
                    }
                }

            }
        } else {

            til_email?.error = getString(R.string.message_email)
        }
    }

    /**
     * Handles the update-email step. On success it starts the actual reset request with the
     * lowercased address.
     */
    private fun handleResetState(result: AppSyncResult) {

        showLoading(false)
        if (result is AppSyncSuccess) {
            // Loading is shown again because the follow-up request below is now in flight.
            showLoading(true)
            var email: String? = null
            if (etForgotPwdEmail != null) {
                email = getTrimmedText(etForgotPwdEmail)
                if (email != null) {
                    email = email.toLowerCase(Locale.getDefault())
                }
            }
            mAccountViewModel.setForgotEmailData(email)
        } else if (result is AppSyncError) {

            showAlertDialog(getString(R.string.message_password_contact))
        }
    }


    /**
     * Handles the reset request result. A success body is cast to ForgotPasswordResult.
     */
    private fun handleAuthResult(result: ApiResult<*>) {
        showLoading(false)
        if (result is SuccessResult<*>) {
            val forgotPasswordResult = result.body as ForgotPasswordResult
            if (forgotPasswordResult.state == ForgotPasswordState.CONFIRMATION_CODE) {
                //Cognito is sending an Email, navigate to the Verification Activity.
                val bundle = Bundle()
                var email: String? = null
                if (etForgotPwdEmail != null) {
                    email = getTrimmedText(etForgotPwdEmail)
                    if (email != null) {
                        email = email.toLowerCase(Locale.getDefault())
                    }
                }
                // Passes the same lowercased address under the key that this screen itself reads
                // from its intent in onCreate.
                bundle.putString("sign_up_email", email)
                launchActivity(VerificationCodeActivity::class.java, bundle)
            } else {
                //Something went wrong and Cognito is not sending an Email.
                showStyledToast(getString(R.string.message_error_forgot_password))
            }
        } else if (result is ErrorResult) {
            val exception = result.exception
            // Each known Cognito exception gets its own message. Any other error falls through to
            // the generic dialog.
            if (exception is LimitExceededException) {
                showStyledToast(getString(R.string.toast_limit_exceeded))
            } else if (exception is UserNotFoundException) {
                showAlertDialog(getString(R.string.message_username_incorrect))
            } else if (exception is InvalidParameterException) {
                // An invalid-parameter error leads to the verification screen with re-confirmation
                // flags set, started for a result with request code 111.
                val bundle = Bundle()
                bundle.putBoolean("user_not_confirmed", true)
                var email: String? = null
                if (etForgotPwdEmail != null) {
                    email = getTrimmedText(etForgotPwdEmail)
                    if (email != null) {
                        email = email.toLowerCase(Locale.getDefault())
                    }
                }
                bundle.putString("sign_up_email", email)
                bundle.putBoolean("user_from_pwd", true)
                bundle.putBoolean("re_confirm_email", true)

                val intent = Intent(this, VerificationCodeActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 111)
            } else {
                showAlertDialog(getString(R.string.forgot_error_message))
            }
        }
    }

    /**
     * Swaps the progress bar and the reset button, so the button cannot be pressed again while a
     * request is running.
     */
    private fun showLoading(loading: Boolean) {
        if (pb_forgot_password != null)
            pb_forgot_password.visibility = if (loading) View.VISIBLE else View.GONE

        if (btn_reset_password != null)
            btn_reset_password.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        toolbar.setupToolbar()

        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        mAccountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)

        if (etForgotPwdEmail != null)
            etForgotPwdEmail.addTextChangedListener(emailWatcher)
        // Pre-fills the address passed by the caller. This runs after the watcher is attached, so
        // it also triggers afterTextChanged.
        etForgotPwdEmail?.setText(intent?.getStringExtra("sign_up_email"))

        toolbar.setNavigationOnClickListener { onBackPressed() }
        if (btn_reset_password != null)
            btn_reset_password.setOnClickListener { onResetClick(it) }

        // Both observers are lifecycle-bound, so results arrive only while the activity is at
        // least started.
        mAccountViewModel.getUpdateEmailResult().observe(this, Observer { handleResetState(it) })
        mAccountViewModel.getForgotPasswordResult().observe(this, Observer { handleAuthResult(it) })

        if (etForgotPwdEmail != null) {
            etForgotPwdEmail.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, id: Int, keyEvent: KeyEvent?): Boolean {

                    // Next or Done on the keyboard behaves like tapping the reset button.
                    if (id == EditorInfo.IME_ACTION_NEXT || id == EditorInfo.IME_ACTION_DONE) {
                        if (btn_reset_password != null)
                            btn_reset_password.performClick()
                    }
                    // Returning true consumes every editor action, including ones other than Next
                    // and Done.
                    return true
                }
            })
        }
    }

    companion object {
        /**
         * Static forwarder that lets code outside the class trigger the private onResetClick on a
         * given instance.
         */
        fun onResetClick(activity: ForgotPasswordActivity, view: View) = activity.onResetClick(view)
    }
}
