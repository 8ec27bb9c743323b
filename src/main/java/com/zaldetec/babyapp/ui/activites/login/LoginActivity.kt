/*
 * Runs the sign-in screen. A login click first checks the remote-config force-update flag and
 * validates the email and password fields, then asks AccountViewModel to sign in. An email with
 * capital letters first goes through an email-update request, and sign-in follows with the
 * lowercased address. A successful sign-in triggers a network-only babies fetch on
 * BabyTrackerViewModel. That result stores the user id and babies, routes to a migration or home
 * screen, and requests three links. onCreate must run first, since it creates both view models and
 * registers the observers that drive this chain. forceUpdateRequired is shared between the click
 * handler and the asynchronous remote-config callback.
 */
package com.zaldetec.babyapp.ui.activites.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.graphql.GetUserProfileQuery
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignInState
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
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.gms.tasks.Task
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.ErrorResult as FailureResult
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.ForceUpdateActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity
import com.zaldetec.babyapp.ui.activites.forgot_password.ForgotPasswordActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.BabyRepository
import app.data.ErrorResult
import app.ui.handlers.LoginRedirect
import kotlinx.android.synthetic.main.activity_login.*
import login.SignUpSpan
import app.model.TaskStatus as MigrationState
import app.model.ResourceType
import app.util.errorActivity
import app.util.BabyPrefs
import app.util.SharedPrefs
import app.util.AppUtils.clearUserFiles
import app.util.getAppLanguage
import app.util.getAppVersionCode
import app.util.getDeviceRegion
import app.util.getRemoteConfig
import app.util.AppUtils.getTrimmedText
import app.util.AppUtils.hasUpperCase
import app.util.AppUtils.isValidEmail
import app.util.AppUtils.showStyledToastWithDefault
import app.overview2.AccountViewModel
import app.overview2.BabyTrackerViewModel
import java.util.Locale

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate. Its update-email result feeds handleLoginState and its sign-in result
     * feeds handleSignInResult.
     */
    private lateinit var mAccountViewModel: AccountViewModel
    /**
     * Set to true by either onLoginButtonClick or getLatestVersionInfo. Once true, later valid
     * clicks stop at a toast, and the callback will not launch ForceUpdateActivity a second time.
     */
    private var forceUpdateRequired: Boolean = false
    /**
     * Assigned in onCreate; its babiesResult feeds handleUserProfileResult after a completed
     * sign-in.
     */
    private lateinit var mNetworkViewModel: BabyTrackerViewModel
    /**
     * Kotlin lazy defers the factory call until value is first read.
     */
    private val appUpdateManager: Lazy<AppUpdateManager> = lazy { AppUpdateManagerFactory.create(this@LoginActivity) }

    /**
     * A TextWatcher that clears the input error once the email or password field is edited.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            /* no-op */
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            /* no-op */
        }

        // The edited field is identified by matching the Editable's hash against each field's
        // current text hash. If both fields hold equal text and hashes match, the email branch
        // wins because `when` takes the first match.
        override fun afterTextChanged(editText: Editable?) {
            when (editText?.hashCode()) {
                etEmail.text?.hashCode() -> {
                    // Turning error display off removes the message set by the login validation,
                    // so it disappears on the first edit.
                    if (input_layout_Email.isErrorEnabled) input_layout_Email.isErrorEnabled =
                        false
                }
                etPassword.text?.hashCode() -> {
                    if (input_layout_password.isErrorEnabled) input_layout_password.isErrorEnabled =
                        false
                }
            }
        }
    }

    /**
     * A listener for the login button click.
     */
    private fun onLoginButtonClick(view: View) {
        // fetchAndActivate is asynchronous. getLatestVersionInfo runs when it completes, while the
        // reads below see only the values already active, possibly from an earlier activation.
        val mFirebaseRemoteConfig = getRemoteConfig()
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(::getLatestVersionInfo)

        val minVersion = mFirebaseRemoteConfig.getLong("android_force_update_version")
        val showCriticalUpdateScreen =
            mFirebaseRemoteConfig.getBoolean("android_show_force_update_screen")
        // Example: minimum version 42, app version code 40 and the screen flag true lead to
        // ForceUpdateActivity. This method still continues into the `when` below in the same call.
        if (minVersion > getAppVersionCode() && showCriticalUpdateScreen) {
            forceUpdateRequired = true
            launchActivityAndFinish(ForceUpdateActivity::class.java)
        }

        when {
            // Only the first failing check reports, so an empty email shows the empty-email
            // message rather than the invalid-format one.
            getTrimmedText(etEmail).isEmpty() -> {
                input_layout_Email.error = getString(R.string.error_empty_email)
            }
            !isValidEmail(etEmail) -> {
                input_layout_Email.error = getString(R.string.error_empty_valid_email)
            }
            getTrimmedText(etPassword).isEmpty() -> {
                input_layout_password.error = getString((R.string.error_empty_password))
            }
            // This check comes after field validation, so a user with a pending forced update
            // still sees field errors first, and the toast only once the fields pass.
            forceUpdateRequired -> {
                showStyledToastWithDefault(this, getString(R.string.toast_newversion_text))
            }
            !isNetworkAvailable() -> {
                // On Android 10 (API 29) and later the system connectivity panel opens; older
                // versions get a dialog instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                } else {
                    showAlertDialog(getString(R.string.error_network_not_connected))
                }
            }
            else -> {
                hideSoftKeyboard()
                verifyUser()
            }
        }
    }

    private fun verifyUser() {
        setLoading(true)
        tv_reset_password.isEnabled = false
        tvLoginSignUp.isEnabled = false
        if (hasUpperCase(getTrimmedText(etEmail))) {
            mAccountViewModel.setUpdateEmailData(getTrimmedText(etEmail))
        } else {
            mAccountViewModel.setSignInData(
                mapOf(
                    "username" to getTrimmedText(etEmail),
                    "password" to getTrimmedText(etPassword)
                )
            )
        }
    }

    /**
     * Swapping the button for the progress bar keeps the button from being pressed again while a
     * request is pending.
     */
    private fun setLoading(isLoading: Boolean) {
        progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        btn_login.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Observer of the update-email result. On success the spinner is shown again and sign-in
     * starts with the trimmed email lowercased in the default locale. On failure only a generic
     * dialog appears.
     */
    private fun handleLoginState(appResult: AppSyncResult) {
        setLoading(false)
        when (appResult) {
            is AppSyncSuccess -> {
                setLoading(true)
                mAccountViewModel.setSignInData(
                    mapOf(
                        "username" to getTrimmedText(etEmail).lowercase(Locale.getDefault()),
                        "password" to getTrimmedText(etPassword)
                    )
                )
            }

            is ErrorResult -> {
                showAlertDialog(getString(R.string.error_generic))
            }
        }
    }

    private fun handleSignInResult(appResult: ApiResult<*>) {
        // This bundle is only used when the account is unconfirmed, passing the typed email and
        // password to VerificationCodeActivity.
        val bundle = Bundle()
        bundle.putString("sign_up_email", getTrimmedText(etEmail))
        bundle.putString("user_password", getTrimmedText(etPassword))
        bundle.putBoolean("re_confirm_email", true)
        bundle.putBoolean("user_not_confirmed", true)
        when (appResult) {
            is SuccessResult<*> -> {
                // The success body is cast directly to SignInResult, so any other body type throws
                // here.
                val result = appResult.body as SignInResult
                Log.e("DATA", "Res: ${appResult.body}")

                // With sign-in DONE, the spinner and disabled links are left as they are.
                // NETWORK_ONLY skips the AppSync cache, and the fetch result arrives in
                // handleUserProfileResult, which restores the links.
                if (result.signInState == SignInState.DONE) {
                    errorActivity("")
                    mNetworkViewModel.fetchBabies(AppSyncResponseFetchers.NETWORK_ONLY)

                } else {
                    // Any sign-in state other than DONE is treated as a failure, and the screen
                    // returns to its idle state.
                    setLoading(false)
                    tv_reset_password.isEnabled = true
                    tvLoginSignUp.isEnabled = true
                    showStyledToastWithDefault(this, getString(R.string.error_unable_to_sign_in))
                }
            }
            is FailureResult -> {
                // Every failure restores the button and links before picking a message by
                // exception type.
                setLoading(false)
                tv_reset_password.isEnabled = true
                tvLoginSignUp.isEnabled = true
                Log.e("DATA", "Res: ${appResult.exception}")
                when (val exception = appResult.exception) {
                    is UserNotFoundException -> {
                        showAlertDialog(getString(R.string.error_user_not_exists))
                    }
                    is NotAuthorizedException -> {
                        // A not-authorized error whose message says the user is already CONFIRMED
                        // shows no dialog. Any other message is reported as invalid credentials.
                        if (!exception.errorMessage.contains(
                                "User cannot be confirmed. Current status is CONFIRMED",
                                ignoreCase = true
                            )
                        ) {
                            showAlertDialog(getString(R.string.error_invalid_credentials))
                        }
                    }
                    is UsernameExistsException -> {
                        // The dialog offers a reset-password action, with LoginRedirect built on
                        // this activity as the redirect handler.
                        showAlertDialog(
                            message = getString(R.string.error_user_sigin_but_verify),
                            positiveText = getString(R.string.reset_password),
                            negativeText = getString(R.string.ok),
                            redirect = LoginRedirect(this)
                        )
                    }
                    is UserNotConfirmedException -> {
                        launchActivity(VerificationCodeActivity::class.java, bundle)
                    }
                    is CodeMismatchException -> {
                        showAlertDialog(getString(R.string.error_code_does_not_match))
                    }
                    is LimitExceededException -> {
                        showStyledToastWithDefault(this, getString((R.string.toast_limit_exceeded)))
                    }
                    is InvalidParameterException -> {
                        // An invalid-parameter error saying the user is already confirmed is
                        // passed over silently. Other messages get the invalid-parameter dialog.
                        if (!exception.errorMessage.contains(
                                "User is already confirmed",
                                ignoreCase = true
                            )
                        )
                            showAlertDialog(getString(R.string.error_invalid_parameter))

                    }
                    is CognitoInternalErrorException -> {
                        showAlertDialog(getString(R.string.error_login_password))
                    }

                    is InvalidPasswordException -> {
                        showAlertDialog(getString(R.string.worng_password))
                    }
                    else -> {
                        // Exception types not matched above, including null, are logged and shown
                        // with the generic message.
                        Log.e("DATA", "Network error $exception")
                        showAlertDialog(getString(R.string.error_codewith_generic))
                    }
                }
            }
        }
    }

    /**
     * Observer of the babies fetch started after a completed sign-in; it re-enables the links for
     * both outcomes.
     */
    private fun handleUserProfileResult(appResult: AppSyncResult) {
        tv_reset_password.isEnabled = true
        tvLoginSignUp.isEnabled = true
        when (appResult) {
            is AppSyncSuccess -> {
                // The response is cast unchecked to the profile query type. A missing data or user
                // object leaves userId and babies null, and those nulls are saved as they are.
                val user = (appResult.response as Response<GetUserProfileQuery.Data>).data()?.user
                val userId = user?.id
                SharedPrefs.save { putString("user_id", userId) }
                val babies = user?.baby
                BabyPrefs.saveBabyList(babies)
                // A null anywhere in the status chain counts as COMPLETED, so a profile without
                // migration status goes to the home screen.
                val migrationState = user?.migrationStatus?.overallStatus?.state
                    ?: MigrationState.COMPLETED
                when (migrationState) {
                    MigrationState.INPROGRESS -> {
                        launchActivityAndFinish(MigrationProgressActivity::class.java)
                    }
                    MigrationState.TODO -> {
                        launchActivityAndFinish(MigrationAcitvity::class.java)
                    }
                    MigrationState.COMPLETED,
                    MigrationState.REJECTED,
                    MigrationState.NOT_REQUIRED -> {
                        // Clean up previous user's data
                        clearUserFiles("$cacheDir/diaper_img")
                        launchActivityAndFinish(HomeActivity::class.java)
                    }
                }
                setLoading(false)
                // These three requests are issued for every successful profile, whichever screen
                // was launched. They share country and language and differ only in link type.
                BabyRepository.fetchLink(
                    mapOf(
                        "country_code" to getDeviceRegion(),
                        "language_code" to getAppLanguage(this),
                        "link_type" to ResourceType.RESOURCE
                    )
                )
                BabyRepository.fetchLink(
                    mapOf(
                        "country_code" to getDeviceRegion(),
                        "language_code" to getAppLanguage(this),
                        "link_type" to ResourceType.PUMP
                    )
                )
                BabyRepository.fetchLink(
                    mapOf(
                        "country_code" to getDeviceRegion(),
                        "language_code" to getAppLanguage(this),
                        "link_type" to ResourceType.TUTORIAL
                    )
                )
            }
            is ErrorResult -> {
                // Any profile fetch error is reported with the email-not-verified message.
                setLoading(false)
                showAlertDialog(getString(R.string.email_not_verfied))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1211 that is anything but RESULT_OK closes the login screen.
        if (requestCode == 1211) {
            if (resultCode != RESULT_OK) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // ViewModelProviders scopes both view models to this activity, so they are kept across
        // configuration changes.
        mAccountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)
        tv_reset_password.setOnClickListener {
            val email = etEmail.text.toString().trim()
            // The error shows only when the trimmed email is empty and isValidEmail also rejects
            // the field. A non-empty malformed address is passed to ForgotPasswordActivity as
            // typed.
            if (email.isNullOrEmpty() && !isValidEmail(etEmail)) {
                etEmail.requestFocus()
                etEmail.error = getString(R.string.error_enter_email)
                return@setOnClickListener
            }
            launchActivity(ForgotPasswordActivity::class.java, Bundle().apply { putString("sign_up_email", email) })
        }
        btn_login.setOnClickListener(::onLoginButtonClick)
        // Observers are bound to this activity's lifecycle, so results arrive only while it is at
        // least started and stop after it is destroyed.
        mAccountViewModel.getUpdateEmailResult().observe(this, ::handleLoginState)
        mAccountViewModel.getSignInResult().observe(this, ::handleSignInResult)
        mNetworkViewModel.babiesResult.observe(this, ::handleUserProfileResult)
        etEmail.addTextChangedListener(textWatcher)
        etPassword.addTextChangedListener(textWatcher)
        try {
            // privacyIndex is the length of the leading plain text. Text before it is grey, text
            // from privacyIndex + 1 to the end takes the sign-up colour, and the click span covers
            // privacyIndex to the end. Example: the default 22 colours characters 0–21 grey,
            // leaves character 22 uncoloured but clickable, and colours 23 onward.
            val tvPrivacyLooks: TextView = tvLoginSignUp
            val plainText: String = tvPrivacyLooks.text.toString()

            // Length of the plain text in front of the sign-up link for each language
            val privacyIndex = when (getString(R.string.app_lang)) {
                "es" -> {
                    23
                }
                "fr" -> {
                    27
                }
                "nl" -> {
                    25
                }
                "tr" -> {
                    17
                }
                "zh" -> {
                    7
                }
                else -> {
                    22
                }
            }

            // If the translated text is shorter than privacyIndex, setSpan throws and the catch
            // below leaves the plain, unstyled text in place.
            val ss = SpannableString(plainText)
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tvPrivacyLooks.context,
                        R.color.dark_grey
                    )
                ), 0, privacyIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) // set color
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tvPrivacyLooks.context,
                        R.color.sign_up_color
                    )
                ), privacyIndex + 1, ss.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(SignUpSpan(this), privacyIndex, ss.toString().length, 0)
            // LinkMovementMethod lets taps on the text reach the spans set on it. Without it the
            // span at privacyIndex would not react.
            tvPrivacyLooks.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyLooks.text = ss
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Next or Done on the password keyboard acts as a login button press. The listener returns
        // true for every action, so no action falls through to default handling.
        etPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideSoftKeyboard()
                    btn_login.performClick()
                }
                return true
            }
        })
        //Get focus on Email EditText
        etEmail.requestFocus()
    }

    /**
     * Once the newest remote values are active, a forced update still pending is enforced.
     */
    private fun getLatestVersionInfo(task: Task<Boolean>) {
        // Rechecks the force-update rule with freshly activated values. The forceUpdateRequired
        // guard stops a second ForceUpdateActivity launch when the click handler already started
        // one.
        val config = getRemoteConfig()
        if (task.isSuccessful && !forceUpdateRequired && config.getBoolean("android_show_force_update_screen")
            && config.getLong("android_force_update_version") > getAppVersionCode()) {
            forceUpdateRequired = true
            launchActivityAndFinish(ForceUpdateActivity::class.java)
        }
    }

    companion object {
        const val NONE_CODE = 0
    }
}
