/*
 * Collects a new password, shows a live checklist of password rules while the user types, and on
 * submit either hands the password on to sign-up or sends a reset request. The "fromSignUp" extra
 * chooses the mode. In sign-up mode the password is written into the CreateAccount from the
 * "account" extra and SignUpSelectCountryActivity is opened. Otherwise a ResetPassword built with
 * the "verification_code" extra goes to AccountViewModel, whose result LiveData is observed
 * through ObserverDispatcher. The result ends in handleResult, which maps success to the login
 * screen and errors to messages. showLoading swaps the submit button for a spinner while a request
 * runs. The etForgotPwdEmail field holds the password being typed.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.midenix.listeners.ChangePasswordBackListener
import app.callback.ViewClickListener
import app.overview2.AccountViewModel
import app.ui.handlers.LoginRedirect
import app.ui.listeners.ObserverDispatcher
import app.util.AnalyticsTracker
import app.util.AppUtils.getTrimmedText
import app.util.AppUtils.isValidPassword
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.data.ResetPassword
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity

class ChangePasswordActivity : BaseActivity() {
    
    /**
     * Assigned in onCreate before the observer and click listeners are registered. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var accountViewModel: AccountViewModel
    
    /**
     * Nullable: null when the intent has no extras, and false when extras exist without the key.
     * Callers therefore compare with == true.
     */
    private val isFromSignUp by lazy {
        intent?.extras?.getBoolean("fromSignUp")
    }
    
    /**
     * May be null. The sign-up path still puts it into the outgoing bundle in that case.
     */
    private val accountArg by lazy {
        intent?.extras?.getParcelable<CreateAccount>("account")
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.activity_change_password)
        
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar = toolbar)
        
        // Scoped to this activity, so the same view model and its pending result survive
        // configuration changes.
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        
        findViewById<TextInputEditText>(R.id.etForgotPwdEmail).addTextChangedListener(passwordWatcher)
        
        accountViewModel.getResetPasswordResult().observe(this, ObserverDispatcher(this))
        
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ChangePasswordBackListener(this))
        findViewById<MaterialButton>(R.id.button).setOnClickListener(ViewClickListener(this))
        
        // In sign-up mode the step bar R.id.progressbar is set to 50. It is a different view from
        // the loading spinner R.id.progressBar that showLoading toggles.
        if (isFromSignUp == true) {
            findViewById<ProgressBar>(R.id.progressbar).progress = 50
            findViewById<MaterialButton>(R.id.button).text = getString(R.string.save_and_finish)
            findViewById<TextView>(R.id.statement).text = getString(R.string.create_password)
            findViewById<TextInputLayout>(R.id.textEnterPasswordLayout).hint =
                    getString(R.string.create_password)
        }
        
        // The IME Next and Done actions hide the keyboard and click the submit button, so keyboard
        // submission runs the same validation as a tap. Every action returns true and is consumed,
        // including actions other than these two.
        findViewById<EditText>(R.id.etForgotPwdEmail).setOnEditorActionListener { textView, actionId, event ->
            if (EditorInfo.IME_ACTION_NEXT == actionId ||
                    EditorInfo.IME_ACTION_DONE == actionId) {
                hideSoftKeyboard()
                findViewById<MaterialButton>(R.id.button).performClick()
            }
            return@setOnEditorActionListener true
        }
    }
    
    /**
     * Initialised during construction but only touched on text changes, which happen after
     * setContentView, so the findViewById calls inside it have views to find.
     */
    private val passwordWatcher: TextWatcher = object : TextWatcher {
        // Every rule is re-checked on each change. A rule that holds turns its label light grey
        // with a tick, and one that fails turns accent-coloured with an error icon. For example,
        // "Abc12345!" passes all five, while "abc 123" fails the no-space, uppercase,
        // special-character and length rules (7 characters) and passes only the digit rule.
        override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            // A null cs becomes the text "null" through Kotlin's nullable toString.
            val password: String = cs.toString()
            
            if (!password.contains(" ")) {
                findViewById<TextView>(R.id.txt_noSpace)
                        .setTextColor(getColor(R.color.lightgrey))
                findViewById<AppCompatImageView>(R.id.icon_noSpace)
                        .setImageResource(R.drawable.ic_tik)
            } else {
                findViewById<TextView>(R.id.txt_noSpace)
                        .setTextColor(getColor(R.color.colorAccent))
                findViewById<AppCompatImageView>(R.id.icon_noSpace)
                        .setImageResource(R.drawable.ic_error_icon)
            }
            
            // Regex.matches must match the whole string, hence the leading and trailing .* around
            // the single required character.
            if (Regex(".*[A-Z].*")
                            .matches(password)) {
                findViewById<TextView>(R.id.txt_atLeast1UpperCase)
                        .setTextColor(getColor(R.color.lightgrey))
                findViewById<AppCompatImageView>(R.id.icon_atLeast1UpperCase)
                        .setImageResource(R.drawable.ic_tik)
            } else {
                findViewById<TextView>(R.id.txt_atLeast1UpperCase)
                        .setTextColor(getColor(R.color.colorAccent))
                findViewById<AppCompatImageView>(R.id.icon_atLeast1UpperCase)
                        .setImageResource(R.drawable.ic_error_icon)
            }
            
            if (Regex(".*[0-9].*")
                            .matches(password)) {
                findViewById<TextView>(R.id.txt_atLeast1Number)
                        .setTextColor(getColor(R.color.lightgrey))
                findViewById<AppCompatImageView>(R.id.icon_atLeast1Number)
                        .setImageResource(R.drawable.ic_tik)
            } else {
                findViewById<TextView>(R.id.txt_atLeast1Number)
                        .setTextColor(getColor(R.color.colorAccent))
                findViewById<AppCompatImageView>(R.id.icon_atLeast1Number)
                        .setImageResource(R.drawable.ic_error_icon)
            }
            
            // The accepted special characters are @ $ ! % * ? & #. The $ is escaped so Kotlin does
            // not read it as a string template.
            if (Regex(".*[@\$!%*?&#].*")
                            .matches(password)) {
                findViewById<TextView>(R.id.txt_atLeast1Specialcharacter)
                        .setTextColor(getColor(R.color.lightgrey))
                findViewById<AppCompatImageView>(R.id.icon_atLeast1Specialcharacter)
                        .setImageResource(R.drawable.ic_tik)
            } else {
                findViewById<TextView>(R.id.txt_atLeast1Specialcharacter)
                        .setTextColor(getColor(R.color.colorAccent))
                findViewById<AppCompatImageView>(R.id.icon_atLeast1Specialcharacter)
                        .setImageResource(R.drawable.ic_error_icon)
            }
            
            // The length check accepts 8 to 20 characters inclusive, counted on the raw untrimmed
            // text: 20 passes and 21 fails.
            if (8 <= password.length && password.length < 21) {
                findViewById<TextView>(R.id.txt_8to20characters)
                        .setTextColor(getColor(R.color.lightgrey))
                findViewById<AppCompatImageView>(R.id.icon_8to20characters)
                        .setImageResource(R.drawable.ic_tik)
            } else {
                findViewById<TextView>(R.id.txt_8to20characters)
                        .setTextColor(getColor(R.color.colorAccent))
                findViewById<AppCompatImageView>(R.id.icon_8to20characters)
                        .setImageResource(R.drawable.ic_error_icon)
            }
        }
        
        override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
        
        // When the changed text hashes the same as the field's current text, any error on the
        // layout is switched off. This makes a message set by onSubmitClick disappear once the
        // user edits.
        override fun afterTextChanged(arg0: Editable?) {
            if (arg0?.hashCode() == findViewById<TextInputEditText>(R.id.etForgotPwdEmail).text?.hashCode()) {
                if (findViewById<TextInputLayout>(R.id.textEnterPasswordLayout).isErrorEnabled) {
                    findViewById<TextInputLayout>(R.id.textEnterPasswordLayout).isErrorEnabled = false
                }
            }
        }
    }
    
    /**
     * Checks run in order: trimmed text empty gives the empty-password error, isValidPassword
     * false logs an analytics event and gives the invalid-password error, and only valid input
     * reaches the sign-up or reset branch.
     */
    fun onSubmitClick(view: View) {
        if (getTrimmedText(findViewById<TextInputEditText>(R.id.etForgotPwdEmail)).isEmpty()) {
            findViewById<TextInputLayout>(R.id.textEnterPasswordLayout).error = getString(R.string.error_password_empty)
        } else if (!isValidPassword(findViewById<TextInputEditText>(R.id.etForgotPwdEmail))) {
            AnalyticsTracker.withAnalytics(LogInvalidPasswordEvent)
            
            findViewById<TextInputLayout>(R.id.textEnterPasswordLayout).error = getString(R.string.error_password_invalid)
            
        } else {
            
            //check if user is changing password from sign up flow
            if (isFromSignUp == true) {
                val bundle = Bundle()
                // This mutates the lazily cached CreateAccount instance, and that same instance is
                // the one placed in the bundle.
                accountArg?.apply {
                    password = getTrimmedText(findViewById<TextInputEditText>(R.id.etForgotPwdEmail))
                }
                bundle.putParcelable("account",
                        accountArg)
                launchActivity(activity = SignUpSelectCountryActivity::class.java,
                        bundle = bundle)
            } else {
                // When offline, Android 10 (Q) and later open the system internet connectivity
                // panel, while older versions show a dialog instead.
                if (isNetworkAvailable()) {
                    // Hides the submit button while the request runs. handleResult shows it again.
                    showLoading(true)
                    val password =
                            getTrimmedText(findViewById<TextInputEditText>(R.id.etForgotPwdEmail))
                    
                    // Passed through unchanged even when the extra is missing.
                    val verificationCode = intent?.extras?.getString("verification_code")
                    
                    val resetPassword = ResetPassword(password, verificationCode)

                    //make a request
                    accountViewModel.setResetPasswordData(resetPassword)
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                    } else {
                        showMessageDialog(getString(R.string.error_linkNetworkSettings))
                    }
                }
            }
        }
    }
    
    /**
     * Loading is hidden first, so every outcome restores the submit button. On success the body is
     * cast to ForgotPasswordResult, which throws ClassCastException for any other type, and then
     * the login screen opens and this activity finishes.
     */
    fun handleResult(response: ApiResult<*>) {
        //hide loading
        showLoading(false)
        when (response) {
            is SuccessResult<*> -> {
                //parse success result
                val cognitoUserPoolsSignInProvider = response.body as ForgotPasswordResult
                
                Log.e("DATA", "Res: ${response.body}")
                
                //redirect to login activity
                launchActivityAndFinish(LoginActivity::class.java)
            }
            is ErrorResult -> {
                //hide loading
                showLoading(false)
                
                Log.e("DATA", "Res: ${response.exception}")
                
                val exception = response.exception
                // Branches are tried in order and the first match wins. Two cases show nothing at
                // all: a NotAuthorizedException whose message starts with "User cannot be
                // confirmed. Current status is CONFIRMED", and an InvalidParameterException
                // starting with "User is already confirmed", both compared ignoring case. Too many
                // attempts produce a toast rather than a dialog, and any unlisted exception falls
                // back to a generic message.
                when (exception) {
                    //Username does not exist.
                    is UserNotFoundException -> {
                        showMessageDialog(getString(R.string.error_accountNonExist))
                    }
                    is NotAuthorizedException -> {
                        if (!exception.errorMessage.startsWith("User cannot be confirmed. Current status is CONFIRMED",
                                        ignoreCase = true)) {
                            showMessageDialog(getString(R.string.error_NotAuthorizedException))
                        }
                    }
                    //already have an account
                    is UsernameExistsException -> {
                        // Shows the account-taken dialog with login actions, passing LoginRedirect
                        // as its handler.
                        showMessageDialog(getString(R.string.title_account_taken),
                                null,
                                getString(R.string.action_loginHovered),
                                getString(R.string.action_loginNow),
                                null,
                                LoginRedirect(this))
                    }
                    //username and email is not verified
                    is UserNotConfirmedException -> {
                        // Opens verification with no bundle, so no account data is passed along.
                        launchActivity(activity = VerificationCodeActivity::class.java,
                                bundle = null)
                    }
                    //invalid code provided, code mismatch
                    is CodeMismatchException -> {
                        showMessageDialog(getString(R.string.error_incorrectVerificationCode));
                    }
                    is InvalidParameterException -> {
                        if (!exception.errorMessage.startsWith("User is already confirmed",
                                        ignoreCase = true)) {
                            showMessageDialog(getString(R.string.error_conformedStatus));
                        }
                    }
                    //too many attempts
                    is LimitExceededException -> {
                        showStyledToast(message = getString(R.string.toast_limit_exceeded))
                    }
                    //error due to incorrect credentials
                    is CognitoInternalErrorException -> {
                        showMessageDialog(getString(R.string.error_incorrect_email_or_password))
                    }
                    is com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException -> {
                        showMessageDialog(getString(R.string.error_unacceptable_password))
                    }
                    else -> {
                        Log.e("DATA", "Network error ${response.exception}")
                        showMessageDialog(getString(R.string.error_ambiguous))
                    }
                }
            }
        }
    }
    
    private fun showLoading(isLoading: Boolean) {
        // The spinner and the submit button are always in opposite states: one is VISIBLE while
        // the other is GONE.
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (isLoading) View.VISIBLE
        else View.GONE
        findViewById<MaterialButton>(R.id.button).visibility = if (!isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Forwards to the instance method, so code holding only an activity reference can call it
         * with the activity as the first argument.
         */
        fun onSubmitClick(activity: ChangePasswordActivity, view: View) = activity.onSubmitClick(view)

        fun handleResult(activity: ChangePasswordActivity, response: ApiResult<*>) = activity.handleResult(response)
    }
}
