/*
 * Runs a six-box verification code screen that either confirms a sign-up or passes the typed code
 * on to a password change. The launch extras pick the mode. With re_confirm_email true, the verify
 * button sends the code to AccountViewModel for sign-up confirmation; a success or an "already
 * CONFIRMED" reply then signs in with the stored email and password. Otherwise the code is handed
 * to ChangePasswordActivity in a bundle. A finished sign-in starts a network-only profile fetch,
 * and its migration state picks the next screen and triggers three link fetches. The six digit
 * fields share one text watcher, one key listener and one focus listener, which move focus
 * forward, move it back and place the cursor. A countdown timer re-enables the resend link. All
 * results arrive through LiveData observers registered in onCreate, so the two lateinit ViewModels
 * must be assigned before those observe calls.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.graphql.GetUserProfileQuery
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignInState
import com.amazonaws.mobile.client.results.SignUpResult
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.apollographql.apollo.api.Response
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity
import app.ui.handlers.LoginRedirect
import app.data.ErrorResult as AppSyncError
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.BabyRepository
import app.model.TaskStatus as MigrationState
import app.model.ResourceType
import app.util.AnalyticsTracker
import app.util.SharedPrefs
import app.util.errorActivity
import app.util.getAppLanguage
import app.util.getDeviceRegion
import app.util.AppUtils.getTrimmedText
import app.util.AppUtils.hasText
import app.overview2.AccountViewModel
import app.overview2.BabyTrackerViewModel
import java.util.Locale

class VerificationCodeActivity  : BaseActivity() {
    /**
     * Carries the auth requests (confirm sign-up, resend sign-up code, forgot-password code,
     * sign-in) and exposes their results as LiveData observed in onCreate.
     */
    private lateinit var mAccountViewModel: AccountViewModel
    /**
     * Runs the user profile fetch whose babiesResult decides where the user goes after a
     * successful sign-in.
     */
    private lateinit var mNetworkViewModel: BabyTrackerViewModel

    /**
     * Null only when the intent has no extras, because Bundle.getBoolean returns false for a
     * missing key. Every check uses == true, so null and false both take the non-reconfirm path.
     */
    private val reConfirmEmail: Boolean? by lazy {
        intent?.extras?.getBoolean("re_confirm_email")
    }

    /**
     * When true, onCreate asks for a fresh sign-up code for signUpEmail at once, and the reply is
     * handled by onResendResult.
     */
    private val userNotConfirmed: Boolean? by lazy {
        intent?.extras?.getBoolean("user_not_confirmed")
    }

    /**
     * When true, a successful confirmation closes the screen with a result code instead of signing
     * in; see onConfirmResult.
     */
    private val userFromPassword: Boolean? by lazy {
        intent?.extras?.getBoolean("user_from_pwd")
    }

    /**
     * Becomes an empty string when missing. It is still sent as the username in every auth request
     * and shown in the detail text set in onStart.
     */
    private val signUpEmail by lazy {
        intent?.extras?.getString("sign_up_email") ?: ""
    }

    /**
     * Read only by resendSignUp as the sign-in password; it is empty when the extra is missing.
     */
    private val userPassword by lazy {
        intent?.extras?.getString("user_password") ?: ""
    }

    /**
     * Shared buffer for the assembled code. onVerifyClick clears it first, so digits from an
     * earlier tap never carry into the next submission.
     */
    private val codeBuilder = StringBuilder()

    /**
     * Runs for 5000 ms with a 1 ms tick interval. onTick is empty, so only onFinish has an effect:
     * it turns the resend link back to enabled and full opacity. The timer is started in onCreate
     * and after a successful forgot-password resend, and cancelled in onStop.
     */
    private val resendTimer = object : CountDownTimer(5000, 1) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            setResendState(true, 1f)
        }
    }

    /**
     * One instance is shared by all six fields. It forwards to onFocusChanged, which ignores
     * hasFocus, so the cursor is placed both when a field gains focus and when it loses it.
     */
    private val focusListener = View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }

    // Moves focus to the next digit field once the edited one holds a digit; the last one submits
    private val autoAdvanceWatcher = object : TextWatcher {
        override fun beforeTextChanged(cd: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(cd: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(text: Editable?) {
            if (text != null && text.isNotEmpty()) {
                // Finds which field fired by comparing this Editable's hash with each field's text
                // hash, checked in order from digit one. The first equal hash decides and returns.
                // For example, a digit typed into field three matches at the third check and moves
                // focus to field four.
                val i = text.hashCode()
                if (i == findViewById<EditText>(R.id.et_digit_one).text?.hashCode()) {
                    findViewById<EditText>(R.id.et_digit_two).requestFocus()
                    return
                }
                if (i == findViewById<EditText>(R.id.et_digit_two).text?.hashCode()) {
                    findViewById<EditText>(R.id.et_digit_three).requestFocus()
                    return
                }
                if (i == findViewById<EditText>(R.id.et_digit_three).text?.hashCode()) {
                    findViewById<EditText>(R.id.et_digit_four).requestFocus()
                    return
                }
                if (i == findViewById<EditText>(R.id.et_digit_four).text?.hashCode()) {
                    findViewById<EditText>(R.id.et_digit_five).requestFocus()
                    return
                }
                if (i == findViewById<EditText>(R.id.et_digit_five).text?.hashCode()) {
                    findViewById<EditText>(R.id.et_digit_six).requestFocus()
                    return
                }
                // The last field does not advance. If it holds text, it clicks the verify button,
                // and onVerifyClick still checks that all six fields are filled.
                if (i == findViewById<EditText>(R.id.et_digit_six).text?.hashCode()) {
                    val view = findViewById<EditText>(R.id.et_digit_six)
                    if (hasText(view)) {
                        findViewById<MaterialButton>(R.id.btn_verify_email).performClick()
                    }
                }
            }
        }
    }

    /**
     * On the delete key, moves focus back one field when the current field is already empty. Digit
     * one has no earlier field and is not listed. The listener returns false, so the EditText
     * still handles the key and performs the deletion itself.
     */
    private val backspaceListener = object : View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                when (view?.id) {
                    R.id.et_digit_six -> moveFocusIfEmpty(
                        findViewById<EditText>(R.id.et_digit_six),
                        findViewById<EditText>(R.id.et_digit_five)
                    )

                    R.id.et_digit_five -> moveFocusIfEmpty(
                        findViewById<EditText>(R.id.et_digit_five),
                        findViewById<EditText>(R.id.et_digit_four)
                    )

                    R.id.et_digit_four -> moveFocusIfEmpty(
                        findViewById<EditText>(R.id.et_digit_four),
                        findViewById<EditText>(R.id.et_digit_three)
                    )

                    R.id.et_digit_three -> moveFocusIfEmpty(
                        findViewById<EditText>(R.id.et_digit_three),
                        findViewById<EditText>(R.id.et_digit_two)
                    )

                    R.id.et_digit_two -> moveFocusIfEmpty(
                        findViewById<EditText>(R.id.et_digit_two),
                        findViewById<EditText>(R.id.et_digit_one)
                    )
                }
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_verification_code)
        setupToolbar(toolbar, true)

        // ViewModelProviders.of(this) scopes both ViewModels to this activity, so they outlive
        // configuration changes and a recreated activity observes the same LiveData.
        mAccountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)

        // Reconfirm mode relabels the button and fills pb_resubmit to 100. It is also the only
        // place confirm-sign-up results are observed, so onConfirmResult never runs in the other
        // modes.
        if (reConfirmEmail == true) {
            findViewById<MaterialButton>(R.id.btn_verify_email).text =
                getString(R.string.button_resubmit)
            findViewById<ProgressBar>(R.id.pb_resubmit).also { b -> b.progress = 100 }
            mAccountViewModel.getConfirmSignUpResult().observe(this, Observer { onConfirmResult(it) })
        }

        if (userNotConfirmed == true) {
            // Requests a new sign-up code right away for an unconfirmed account, dimming nothing;
            // the link state is left as the layout sets it.
            mAccountViewModel.setResendCodeData(signUpEmail)
        }

        // Each field gets the same watcher, key listener and focus listener. The watcher tells
        // fields apart by text hash; the key and focus listeners tell them apart by view id.
        findViewById<EditText>(R.id.et_digit_one).also { e ->
            e.onFocusChangeListener = focusListener
            e.addTextChangedListener(autoAdvanceWatcher)
            e.setOnKeyListener(backspaceListener)
        }

        findViewById<EditText>(R.id.et_digit_two).also { e ->
            e.onFocusChangeListener = focusListener
            e.addTextChangedListener(autoAdvanceWatcher)
            e.setOnKeyListener(backspaceListener)
        }

        findViewById<EditText>(R.id.et_digit_three).also { e ->
            e.onFocusChangeListener = focusListener
            e.addTextChangedListener(autoAdvanceWatcher)
            e.setOnKeyListener(backspaceListener)
        }

        findViewById<EditText>(R.id.et_digit_four).also { e ->
            e.onFocusChangeListener = focusListener
            e.addTextChangedListener(autoAdvanceWatcher)
            e.setOnKeyListener(backspaceListener)
        }

        findViewById<EditText>(R.id.et_digit_five).also { e ->
            e.onFocusChangeListener = focusListener
            e.addTextChangedListener(autoAdvanceWatcher)
            e.setOnKeyListener(backspaceListener)
        }

        findViewById<EditText>(R.id.et_digit_six).also { e ->
            e.onFocusChangeListener = focusListener
            e.addTextChangedListener(autoAdvanceWatcher)
            e.setOnKeyListener(backspaceListener)
        }

        // Each auth result has its own handler: sign-in goes to onSignInResult, sign-up resend to
        // onResendResult, forgot-password code to onForgotPasswordResult, and the profile fetch to
        // onUserProfileResult.
        mAccountViewModel.getSignInResult().observe(this, Observer { onSignInResult(it) })
        mAccountViewModel.getResendCodeResult().observe(this, Observer { onResendResult(it) })
        mAccountViewModel.getSendVerifyCodeResult().observe(this, Observer { onForgotPasswordResult(it) })
        mNetworkViewModel.babiesResult.observe(this, Observer { onUserProfileResult(it) })
        findViewById<Toolbar>(R.id.toolbar_verification_code).also { t ->
            t.setNavigationOnClickListener { goBack() }
        }
        findViewById<MaterialButton>(R.id.btn_verify_email).also { b ->
            b.setOnClickListener { onVerifyClick(it) }
        }
        findViewById<TextView>(R.id.tv_verify_resend_code).also { t ->
            t.setOnClickListener { onResendClick(it) }
        }
        // Starts the resend cooldown on every onCreate, including recreation after a configuration
        // change.
        resendTimer.start()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart rather than onCreate, so the email detail text is written again each time
        // the screen becomes visible.
        findViewById<TextView>(R.id.tv_verify_submission).also { t ->
            t.text = getString(R.string.verification_detail_template, signUpEmail)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops a pending onFinish from touching the resend link while the activity is
        // stopped.
        resendTimer.cancel()
    }

    override fun onBackPressed() {
        // The hardware back key, the toolbar arrow and handleBack all go through goBack, so each
        // exit logs the same failed-verify event.
        goBack()
    }

    /**
     * Logs user_email_verify_failed on every exit. In reconfirm mode it launches LoginActivity
     * with a slide animation and finishes; in other modes it falls back to the default back
     * behaviour.
     */
    private fun goBack() {
        AnalyticsTracker.log { logEvent("user_email_verify_failed", null) }
        if (reConfirmEmail == true) {
            launchActivityAndFinish(LoginActivity::class.java)
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Matches the view id and moves the cursor to the end of that field; the hasFocus flag plays
     * no part.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.et_digit_one -> moveCursorToEnd(findViewById<EditText>(R.id.et_digit_one))
            R.id.et_digit_two -> moveCursorToEnd(findViewById<EditText>(R.id.et_digit_two))
            R.id.et_digit_three -> moveCursorToEnd(findViewById<EditText>(R.id.et_digit_three))
            R.id.et_digit_four -> moveCursorToEnd(findViewById<EditText>(R.id.et_digit_four))
            R.id.et_digit_five -> moveCursorToEnd(findViewById<EditText>(R.id.et_digit_five))
            R.id.et_digit_six -> moveCursorToEnd(findViewById<EditText>(R.id.et_digit_six))
        }
    }

    /**
     * Calls setSelection with the length of getTrimmedText. For a field holding one digit the
     * cursor lands after that digit, so new input appends after it.
     */
    private fun moveCursorToEnd(et: EditText) {
        val i = getTrimmedText(et).length
        et.setSelection(i)
    }

    /**
     * Moves focus to next only when et's trimmed text has length 0. A delete in a filled field
     * first clears the digit, and a further delete in the now-empty field moves focus back.
     */
    private fun moveFocusIfEmpty(et: EditText, next: EditText) {
        val i = getTrimmedText(et).length
        if (i == 0) next.requestFocus()
    }

    /**
     * Swaps the submit progress bar and the verify button, so the button is hidden while a request
     * is pending and shown again when it ends.
     */
    private fun setLoading(loading: Boolean) {
        findViewById<ProgressBar>(R.id.pb_verification_submit).also { b ->
            b.visibility = if (loading) View.VISIBLE else View.GONE
        }
        findViewById<MaterialButton>(R.id.btn_verify_email).also { b ->
            b.visibility = if (loading) View.GONE else View.VISIBLE
        }
    }

    /**
     * Called with (false, 0.5f) to dim and disable the resend link and with (true, 1f) to restore
     * it. The ?.also skips the update when findViewById returns null.
     */
    private fun setResendState(enabled: Boolean, alpha: Float) {
        findViewById<TextView>(R.id.tv_verify_resend_code)?.also { t ->
            t.isEnabled = enabled
            t.alpha = alpha
        }
    }

    private fun onVerifyClick(v: View) {
        // Concatenates the six trimmed field texts in order. Fields holding 1, 2, 3, 4, 5, 6 give
        // "123456".
        codeBuilder.clear()
        codeBuilder.append(getTrimmedText(findViewById<EditText>(R.id.et_digit_one)))
            .append(getTrimmedText(findViewById<EditText>(R.id.et_digit_two)))
            .append(getTrimmedText(findViewById<EditText>(R.id.et_digit_three)))
            .append(getTrimmedText(findViewById<EditText>(R.id.et_digit_four)))
            .append(getTrimmedText(findViewById<EditText>(R.id.et_digit_five)))
            .append(getTrimmedText(findViewById<EditText>(R.id.et_digit_six)))
        // Every field must have text. If any one is empty, a toast is shown and nothing is sent.
        val boolean =
            hasText(findViewById<EditText>(R.id.et_digit_one)) && hasText(
                findViewById<EditText>(R.id.et_digit_two)
            ) && hasText(
                findViewById<EditText>(R.id.et_digit_three)
            ) && hasText(findViewById<EditText>(R.id.et_digit_four)) && hasText(
                findViewById<EditText>(R.id.et_digit_five)
            ) && hasText(findViewById<EditText>(R.id.et_digit_six))

        if (!boolean) {
            showStyledToast(getString(R.string.error_enter_verification_code))
            return
        }
        // Reconfirm mode disables resend, shows loading and sends the username and code map. The
        // reply arrives in onConfirmResult.
        if (reConfirmEmail == true) {
            if (isNetworkAvailable()) {
                setResendState(false, 0.5f)
                setLoading(true)
                mAccountViewModel.setConfirmSignUpData(
                    hashMapOf(
                        "username" to signUpEmail, "verification_code" to codeBuilder.toString()
                    )
                )
            } else {
                // When offline, Android 10 (API 29) and later opens the system internet
                // connectivity panel, and older versions show an error dialog. onResendClick and
                // resendSignUp use the same pattern.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                } else {
                    showErrorDialog(getString(R.string.network_error_unreachable))
                }
            }
        } else {
            // Outside reconfirm mode no server call is made here. The code goes in the bundle with
            // fromSignUp set to false for ChangePasswordActivity to use.
            val b = Bundle().apply {
                putBoolean("fromSignUp", false)
                putString("verification_code", codeBuilder.toString())
            }
            launchActivity(ChangePasswordActivity::class.java, b)
        }
    }

    /**
     * Reconfirm mode asks for a new sign-up code; other modes ask for a forgot-password code. Both
     * dim the link. A later onForgotPasswordResult success restarts the timer that re-enables it,
     * but a successful sign-up resend does not.
     */
    private fun onResendClick(v: View?) {
        if (isNetworkAvailable()) {
            if (reConfirmEmail == true) {
                mAccountViewModel.setResendCodeData(signUpEmail)
            } else {
                mAccountViewModel.setVerifyCodeData(signUpEmail)
            }
            setResendState(false, 0.5f)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
            } else {
                showErrorDialog(getString(R.string.network_error_unreachable))
            }
        }
    }

    /**
     * Handles the sign-up code resend reply. A success shows a toast. An InvalidParameterException
     * saying the user is already confirmed means no code is needed, so it reports through
     * errorActivity and signs in with resendSignUp. Any other error hides the loading state.
     */
    private fun onResendResult(b: ApiResult<*>) {
        if (b is SuccessResult<*>) {
            val result = b.body as SignUpResult
            Log.e("DATA", "Res: ${b.body}")
            showStyledToast(getString(R.string.alert_verification_code_send))
        } else if (b is ErrorResult) {
            val res = b.exception
            if (res is InvalidParameterException) {
                val e = res.errorMessage
                if (e.contains("User is already confirmed", true)) {
                    this@VerificationCodeActivity.errorActivity("Reached to user state confirmed resend verification in")
                    resendSignUp()
                } else {
                    setLoading(false)
                }
            } else {
                setLoading(false)
            }
            Log.e("DATA", "Res: ${b.exception}")
            // Chooses the message by exception type. The two already-confirmed messages are
            // filtered out, so no error dialog covers a sign-in already started from here or from
            // onConfirmResult.
            when (val x = b.exception) {
                is UserNotFoundException -> {
                    showErrorDialog(getString(R.string.error_login_user_not_found))
                }
                is NotAuthorizedException -> {
                    val e = x.errorMessage
                    if (!e.contains("User cannot be confirmed. Current status is CONFIRMED", true)) {
                        showErrorDialog(getString(R.string.error_not_authorized))
                    }
                }
                is UsernameExistsException -> {
                    showErrorDialog(
                        getString(R.string.error_username_exists),
                        btnClickListener = LoginRedirect(this),
                        btnLabel = getString(R.string.error_username_exists_button),
                        btnText2 = getString(R.string.error_login)
                    )
                }
                is UserNotConfirmedException -> {
                    // Starts a new instance with no extras. Every mode flag there reads as null
                    // and the email is empty, so that instance takes the non-reconfirm path.
                    launchActivity(VerificationCodeActivity::class.java, null)
                }
                is CodeMismatchException -> {
                    showErrorDialog(getString(R.string.error_invalid_verification_code))
                }
                is LimitExceededException -> {
                    showStyledToast(getString(R.string.toast_limit_exceeded))
                }
                is InvalidParameterException -> {
                    val em = x.errorMessage
                    if (!em.contains("User is already confirmed", true)) {
                        showErrorDialog(getString(R.string.error_invalid_parameter))
                    }
                }
                is CognitoInternalErrorException -> {
                    showErrorDialog(getString(R.string.error_cognito_internal))
                }
                is InvalidPasswordException -> {
                    showErrorDialog(getString(R.string.error_invalid_password))
                }
                else -> {
                    Log.e("DATA", "Network error ${b.exception}")
                    showErrorDialog(getString(R.string.error_unknown))
                }
            }
        }
    }

    /**
     * On a DONE sign-in, logs the sign-up analytics event and fetches the profile with
     * NETWORK_ONLY, which skips the AppSync cache. The loading state stays on until
     * onUserProfileResult clears it. Any other sign-in state sends the user to LoginActivity and
     * finishes. An error restores the button and the resend link and hides the keyboard.
     */
    private fun onSignInResult(b: ApiResult<*>?) {
        if (b is SuccessResult<*>) {
            val result = b.body as SignInResult
            if (result.signInState == SignInState.DONE) {
                AnalyticsTracker.log(SignUpAnalyticsLogger)
                mNetworkViewModel.fetchBabies(AppSyncResponseFetchers.NETWORK_ONLY)
            } else {
                launchActivityAndFinish(LoginActivity::class.java)
                showStyledToast(getString(R.string.error_unable_to_sign_in))
            }
        } else if (b is ErrorResult) {
            setLoading(false)
            setResendState(true, 1f)
            hideSoftKeyboard()
            showStyledToast(getString(R.string.error_unable_to_process))
        }
    }

    private fun onUserProfileResult(j: AppSyncResult?) {
        setLoading(false)
        if (j is AppSyncSuccess) {
            // The generic type parameter is erased at runtime, so this cast only checks for
            // Response, not for GetUserProfileQuery.Data.
            val result = j.response as Response<GetUserProfileQuery.Data>
            when (result.data()?.user?.migrationStatus?.overallStatus?.state ?: MigrationState.COMPLETED) {
                MigrationState.TODO -> {
                    SharedPrefs.edit(SaveShowMigrationAction)
                    launchActivityAndFinish(MigrationAcitvity::class.java)
                }
                MigrationState.INPROGRESS -> {
                    launchActivityAndFinish(MigrationProgressActivity::class.java)
                }
                MigrationState.REJECTED -> {
                    launchActivityAndFinish(HomeActivity::class.java)
                }
                else -> {
                    val b = Bundle().apply {
                        putBoolean("is_sign_up", true)
                    }
                    openActivity(MideNixActivity::class.java, b)
                }
            }

            // The three fetchLink calls run after any of the routing branches above. Each sends
            // the device region, the app language and one ResourceType: RESOURCE, PUMP and
            // TUTORIAL in turn.
            BabyRepository.fetchLink(
                hashMapOf(
                    "country_code" to getDeviceRegion(), "language_code" to getAppLanguage(this),
                    "link_type" to ResourceType.RESOURCE
                )
            )

            BabyRepository.fetchLink(
                hashMapOf(
                    "country_code" to getDeviceRegion(), "language_code" to getAppLanguage(this),
                    "link_type" to ResourceType.PUMP
                )
            )

            BabyRepository.fetchLink(
                hashMapOf(
                    "country_code" to getDeviceRegion(), "language_code" to getAppLanguage(this),
                    "link_type" to ResourceType.TUTORIAL
                )
            )

        } else if (j is AppSyncError) {
            showStyledToast(getString(R.string.error_unable_to_process))
        }
    }

    private fun onConfirmResult(b: ApiResult<*>) {
        setLoading(false)
        // When the screen was opened from the password flow, it reports result code 110 and
        // closes on success. Errors go through the same handling as the other flows below.
        if (userFromPassword == true && b is SuccessResult<*>) {
            showStyledToast(getString(R.string.toast_account_verified))
            setResult(110)
            finish()
        } else {
            // Outside the password flow, a confirmed account is signed in straight away with the
            // stored credentials, and the flow continues in onSignInResult. setLoading(true) in
            // resendSignUp undoes the setLoading(false) above.
            if (b is SuccessResult<*>) {
                val result = b.body as SignUpResult
                Log.e("DATA", "Res: ${b.body}")
                resendSignUp()
            } else if (b is ErrorResult) {
                val res = b.exception
                // A NotAuthorizedException saying the status is already CONFIRMED is treated like
                // a success and also signs in. Every other error hides loading and re-enables the
                // resend link.
                if (res is NotAuthorizedException) {
                    val e = res.errorMessage
                    if (e.contains(
                            "User cannot be confirmed. Current status is CONFIRMED",
                            true
                        )
                    ) {
                        this@VerificationCodeActivity.errorActivity("Reached to user state confirmed Do sign in")
                        resendSignUp()
                    } else {
                        setLoading(false)
                        setResendState(true, 1f)
                    }
                } else {
                    setLoading(false)
                    setResendState(true, 1f)
                }
                Log.e("DATA", "Res: ${b.exception}")
                // Uses the same type-to-message mapping as onResendResult. The already-confirmed
                // NotAuthorizedException is skipped, so it does not show a dialog over the sign-in
                // started above.
                when (val x = b.exception) {
                    is UserNotFoundException -> {
                        showErrorDialog(getString(R.string.error_login_user_not_found))
                    }
                    is NotAuthorizedException -> {
                        val e = x.errorMessage
                        if (!e.contains("User cannot be confirmed. Current status is CONFIRMED", true)) {
                            showErrorDialog(getString(R.string.error_not_authorized))
                        }
                    }
                    is UsernameExistsException -> {
                        showErrorDialog(
                            getString(R.string.error_username_exists),
                            btnClickListener = LoginRedirect(this),
                            btnLabel = getString(R.string.error_username_exists_button),
                            btnText2 = getString(R.string.error_login)
                        )
                    }
                    is UserNotConfirmedException -> {
                        // Opens a fresh instance without extras, which therefore runs in the
                        // non-reconfirm mode with an empty email.
                        launchActivity(VerificationCodeActivity::class.java, null)
                    }
                    is CodeMismatchException -> {
                        showErrorDialog(getString(R.string.error_invalid_verification_code))
                    }
                    is LimitExceededException -> {
                        showStyledToast(getString(R.string.toast_limit_exceeded))
                    }
                    is InvalidParameterException -> {
                        val em = x.errorMessage
                        if (!em.contains("User is already confirmed", true)) {
                            showErrorDialog(getString(R.string.error_invalid_parameter))
                        }
                    }
                    is CognitoInternalErrorException -> {
                        showErrorDialog(getString(R.string.error_cognito_internal))
                    }
                    is InvalidPasswordException -> {
                        showErrorDialog(getString(R.string.error_invalid_password))
                    }
                    else -> {
                        Log.e("DATA", "Network error ${b.exception}")
                        showErrorDialog(getString(R.string.error_unknown))
                    }
                }
            }
        }
    }

    /**
     * Handles the forgot-password code reply. A success restarts the 5000 ms cooldown, after which
     * the link is enabled again, and shows a toast. An error hides loading and maps to the same
     * messages as the other handlers, and the resend link is not re-enabled here.
     */
    private fun onForgotPasswordResult(b: ApiResult<*>) {
        if (b is SuccessResult<*>) {
            val result = b.body as ForgotPasswordResult
            Log.e("DATA", "Res: ${b.body}")
            resendTimer.start()
            showStyledToast(getString(R.string.alert_verification_code_send))
        } else if (b is ErrorResult) {
            setLoading(false)
            Log.e("DATA", "Res: ${b.exception}")
            when (val x = b.exception) {
                is UserNotFoundException -> {
                    showErrorDialog(getString(R.string.error_login_user_not_found))
                }
                is NotAuthorizedException -> {
                    val e = x.errorMessage
                    if (!e.contains("User cannot be confirmed. Current status is CONFIRMED", true)) {
                        showErrorDialog(getString(R.string.error_not_authorized))
                    }
                }
                is UsernameExistsException -> {
                    showErrorDialog(
                        getString(R.string.error_username_exists),
                        btnClickListener = LoginRedirect(this),
                        btnLabel = getString(R.string.error_username_exists_button),
                        btnText2 = getString(R.string.error_login)
                    )
                }
                is UserNotConfirmedException -> {
                    // Opens a fresh instance without extras, so it runs in the non-reconfirm mode
                    // with an empty email.
                    launchActivity(VerificationCodeActivity::class.java, null)
                }
                is CodeMismatchException -> {
                    showErrorDialog(getString(R.string.error_invalid_verification_code))
                }
                is LimitExceededException -> {
                    showStyledToast(getString(R.string.toast_limit_exceeded))
                }
                is InvalidParameterException -> {
                    val em = x.errorMessage
                    if (!em.contains("User is already confirmed", true)) {
                        showErrorDialog(getString(R.string.error_invalid_parameter))
                    }
                }
                is CognitoInternalErrorException -> {
                    showErrorDialog(getString(R.string.error_cognito_internal))
                }
                is InvalidPasswordException -> {
                    showErrorDialog(getString(R.string.error_invalid_password))
                }
                else -> {
                    Log.e("DATA", "Network error ${b.exception}")
                    showErrorDialog(getString(R.string.error_unknown))
                }
            }
        }
    }

    /**
     * Signs in with signUpEmail and userPassword, adding country and language codes from the
     * default locale in upper case. For example, locale en_US sends US and EN. The reply goes to
     * onSignInResult.
     */
    private fun resendSignUp() {
        if (isNetworkAvailable()) {
            setLoading(true)
            mAccountViewModel.setSignInData(
                hashMapOf(
                    "username" to signUpEmail, "password" to userPassword,
                    "custom:countryCode" to Locale.getDefault().country.uppercase(),
                    "custom:languageCode" to Locale.getDefault().language.uppercase()
                )
            )
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
            } else {
                showErrorDialog(getString(R.string.network_error_unreachable))
            }
        }
    }

    companion object {
        /**
         * Gives code holding an instance a way to trigger the private goBack, so it gets the same
         * logging and mode-dependent navigation as the back key.
         */
        fun handleBack(activity: VerificationCodeActivity) = activity.goBack()
    }
}
