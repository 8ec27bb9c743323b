/*
 * Runs the sign-up step where the user picks a country and accepts the terms of use, the privacy
 * policy and, for Turkey, an age confirmation before the account from the intent is submitted.
 * Checkbox and country changes update private flags and then call updateContinueButton, which sets
 * the continue button's enabled state and the progress bar. onCreate styles the policy texts as
 * clickable links, while their URLs arrive later through AccountViewModel.userMediator, with
 * remote config as fallback. Continue attaches country and locale attributes to the account and
 * hands it to the view model. The sign-up result then opens code verification or maps the error to
 * a message.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.amazonaws.mobile.client.results.SignUpResult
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
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.ForceUpdateActivity
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import app.data.ErrorResult as AppSyncError
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.dialog.SingleChoiceDialog
import app.graphql.GetSignUpLinkByCodeQuery
import app.ui.handlers.LoginRedirect
import app.model.Region
import app.signup.PrivacyPolicyLinkSpan
import app.signup.PrivacyPolicySpan
import app.signup.SignUpCountryBackClickListener
import app.signup.TermsOfUseLinkSpan
import app.signup.TermsOfUseSpan
import app.util.getRemoteConfig as activateRemoteConfig
import app.util.getAppLanguage
import app.util.getAppVersionCode
import app.util.AppUtils.showStyledToastWithDefault
import app.overview2.AccountViewModel
import java.util.HashMap
import java.util.Locale

class SignUpSelectCountryActivity : BaseActivity() {

    /**
     * Display name of the chosen country, not a code; it is compared with
     * getString(R.string.turkey) to decide whether the age box applies, and it is sent as the
     * custom:country attribute.
     */
    var countryName: String = ""
    /**
     * These mirror the three checkboxes; they are written by the checkbox listeners and
     * setEighteenChecked, and read by updateContinueButton.
     */
    private var termsChecked = false
    private var privacyChecked = false
    private var eighteenChecked = false

    /**
     * Set in onResume when remote config demands an update; nothing here resets it, so once true,
     * continue only shows a toast for the rest of this activity's life.
     */
    private var forceUpdateRequired = false

    /**
     * Readable from other classes but assigned only in onPolicyLinksLoaded, so both stay empty
     * until a user result arrives.
     */
    var termsUrl = ""
        private set
    var privacyUrl = ""
        private set

    private lateinit var accountViewModel: AccountViewModel

    /**
     * Account passed in the launching intent under the "account" key; null when the extra is
     * missing, in which case the attribute assignment in onContinueClick does nothing.
     */
    private val account: CreateAccount? by lazy {
        intent?.extras?.getParcelable<CreateAccount>("account")
    }

    /**
     * Choices for the country dialog; the dialog reports an index into this array, so its order
     * decides which name CountrySelectedListener stores. Lazy because getString needs resources
     * that are only ready after the activity is created.
     */
    val countryNames: Array<String> by lazy {
        arrayOf(
            getString(R.string.country_united_states),
            getString(R.string.cn),
            getString(R.string.fr),
            getString(R.string.country_as),
            getString(R.string.al),
            getString(R.string.tr),
            getString(R.string.es),
            getString(R.string.de),
            getString(R.string.kr),
            getString(R.string.pn),
            getString(R.string.br),
            getString(R.string.uk),
            getString(R.string.turkey),
            getString(R.string.nl),
            getString(R.string.ot)
        )
    }

    private var loginSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            openActivity(LoginActivity::class.java)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    override fun onBackPressed() {
        supportFragmentManager.popBackStackImmediate()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.signup_select_country_activity)
        // set default country name as United States
        countryName = getString(R.string.country_united_states)

        // setup toolbar and back button
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(
            SignUpCountryBackClickListener(this)
        )
        findViewById<MaterialButton>(R.id.btn_continue).setOnClickListener {
            onContinueClick(it)
        }
        findViewById<TextView>(R.id.tv_select_country).setOnClickListener {
            onCountryClick(it)
        }

        // The offsets below are character positions in translated strings; SpannableString.setSpan
        // throws IndexOutOfBoundsException when one is past the text length, and the catch keeps
        // onCreate going so the listeners and observers registered afterwards are still set.
        try {
            // In Turkish the link comes first: the click span covers the first 21 characters of
            // the privacy text and the first 20 of the terms text, and the rest gets body color.
            if (getAppLanguage(this) == Region.TURKEY) {
                val privacyText = findViewById<TextView>(R.id.tvPrivacyPolicy)
                val privacyPolicyStart = 0
                val privacyPolicyEnd = 21
                val style = SpannableString(privacyText.text.toString())
                style.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(privacyText.context, R.color.ct_body)),
                    0, privacyPolicyStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(privacyText.context, R.color.ct_link)),
                    privacyPolicyStart + 1, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(privacyText.context, R.color.ct_body)),
                    privacyPolicyEnd + 1, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style.setSpan(PrivacyPolicySpan(this), privacyPolicyStart, privacyPolicyEnd, 0)
                // LinkMovementMethod routes taps to ClickableSpan objects; without it the spans
                // would only be colored.
                privacyText.movementMethod = LinkMovementMethod.getInstance()
                privacyText.text = style


                val termsText = findViewById<TextView>(R.id.tvTermsOfUse)

                val termsStart = 0
                val termsEnd = 20
                val style1 = SpannableString(termsText.text.toString())
                style1.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(termsText.context, R.color.ct_body)),
                    0, termsStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style1.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(termsText.context, R.color.ct_link)),
                    termsStart + 1, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style1.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(termsText.context, R.color.ct_body)),
                    termsEnd + 1, style1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style1.setSpan(TermsOfUseSpan(this), termsStart, termsEnd, 0)
                termsText.movementMethod = LinkMovementMethod.getInstance()
                termsText.text = style1
            } else {
                val privacyText = findViewById<TextView>(R.id.tvPrivacyPolicy)
                // In other languages the link runs to the end of the text and starts at an offset
                // picked by R.string.your_language. For "fr" it is 13, so the first 13 characters
                // get body color and the click span runs from 13 to the end; unlisted languages
                // use 15.
                val privacyPolicyStart = when (getString(R.string.your_language)) {
                    "zh" -> 3
                    "fr" -> 13
                    "nl" -> 21
                    "es" -> 10
                    else -> 15
                }
                val style = SpannableString(privacyText.text.toString())
                style.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(privacyText.context, R.color.ct_body)),
                    0, privacyPolicyStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(privacyText.context, R.color.ct_link)),
                    privacyPolicyStart + 1, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style.setSpan(
                    PrivacyPolicyLinkSpan(this),
                    privacyPolicyStart, style.length, 0
                )
                privacyText.movementMethod = LinkMovementMethod.getInstance()
                privacyText.text = style


                val termsText = findViewById<TextView>(R.id.tvTermsOfUse)

                // Same scheme as the privacy text, but Spanish uses 11 here instead of 10, so the
                // two strings need not share an offset.
                val termsStart = when (getString(R.string.your_language)) {
                    "zh" -> 3
                    "fr" -> 13
                    "nl" -> 21
                    "es" -> 11
                    else -> 15
                }
                val style1 = SpannableString(termsText.text.toString())
                style1.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(termsText.context, R.color.ct_body)),
                    0, termsStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style1.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(termsText.context, R.color.ct_link)),
                    termsStart + 1, style1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                style1.setSpan(
                    TermsOfUseLinkSpan(this),
                    termsStart, style1.length, 0
                )
                termsText.movementMethod = LinkMovementMethod.getInstance()
                termsText.text = style1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // Each listener stores its flag and recomputes the button; setting isChecked in code, as
        // CountrySelectedListener does, fires these too when the state actually changes.
        findViewById<CheckBox>(R.id.cb_terms).setOnCheckedChangeListener { _, isChecked ->
            onTermsCheckedChanged(isChecked)
        }
        findViewById<CheckBox>(R.id.cb_privacy).setOnCheckedChangeListener { _, isChecked ->
            onPrivacyCheckedChanged(isChecked)
        }
        findViewById<CheckBox>(R.id.cbEighteenYear).setOnCheckedChangeListener { _, isChecked ->
            onEighteenCheckedChanged(isChecked)
        }

        // Registered before any submission, so results posted after setSignUpData in
        // onContinueClick reach onSignUpResult while the activity is started.
        accountViewModel.getSignUpResult().observe(this) {
            onSignUpResult(it)
        }

        // Both policy texts stay non-clickable until onPolicyLinksLoaded receives a result and
        // enables them.
        findViewById<TextView>(R.id.tvTermsOfUse).isClickable = false
        findViewById<TextView>(R.id.tvPrivacyPolicy).isClickable = false
        accountViewModel.userMediator.observe(this) {
            onPolicyLinksLoaded(it)
        }

        checkNetwork {
            accountViewModel.fetchUser()
        }
    }

    override fun onResume() {
        super.onResume()
        val remoteConfig = activateRemoteConfig()
        // fetchAndActivate completes asynchronously with an empty listener, so the reads below use
        // the values already active when onResume runs.
        remoteConfig.fetchAndActivate().addOnCompleteListener { }

        // Get if the build has force update requirement
        val buildVersion: Long = remoteConfig.getLong("android_force_update_version")
        // Get if force update screen shall be shown or not
        val showScreen: Boolean =
            remoteConfig.getBoolean("android_show_force_update_screen")

        // Example: remote version 120, app version code 110 and the show flag true open
        // ForceUpdateActivity and block continue; an equal version or a false flag leaves
        // forceUpdateRequired unchanged.
        if (buildVersion > getAppVersionCode() && showScreen) {
            forceUpdateRequired = true
            openActivity(ForceUpdateActivity::class.java)
        }
        // Runs on every return to the foreground, in addition to the network-checked fetch in
        // onCreate, so on first start the user is requested twice.
        accountViewModel.fetchUser()
    }

    /**
     * Call when user click on country selector text
     */
    private fun onCountryClick(view: View) {
        // The current countryName is passed as the preselected choice; cancelling keeps it
        // unchanged.
        SingleChoiceDialog.newInstance(getString(R.string.select_your_country),
            countryNames, countryName, CountrySelectedListener(this),
            NoOpChoiceCancelListener()
        )
            .show(supportFragmentManager, "select country")
    }

    /**
     * Updates the continue button state and the progress
     */
    fun updateContinueButton() {
        // Turkey needs all three boxes, other countries only terms and privacy. Example: Turkey
        // with terms and privacy checked but not the age box gives a disabled button with progress
        // at 75.
        findViewById<MaterialButton>(R.id.btn_continue).isEnabled = if (countryName != getString(R.string.turkey)) {
            termsChecked && privacyChecked
        } else {
            termsChecked && privacyChecked && eighteenChecked
        }
        // Progress ignores the age box: 75 once terms and privacy are both checked, otherwise 50.
        findViewById<ProgressBar>(R.id.progress_bar).progress = if (termsChecked && privacyChecked) 75 else 50
    }

    /**
     * Call when terms checkbox status changed
     */
    private fun onTermsCheckedChanged(isChecked: Boolean) {
        termsChecked = isChecked
        updateContinueButton()
    }

    /**
     * Call when privacy checkbox status changed
     */
    private fun onPrivacyCheckedChanged(isChecked: Boolean) {
        privacyChecked = isChecked
        updateContinueButton()
    }

    /**
     * Call when eighteen checkbox status changed
     */
    private fun onEighteenCheckedChanged(isChecked: Boolean) {
        eighteenChecked = isChecked
        updateContinueButton()
    }

    /**
     * Call when continue button is pressed
     */
    private fun onContinueClick(view: View) {
        // The force-update check comes before the network check, so an outdated build never
        // submits.
        if (forceUpdateRequired) {
            val message: String = getString(R.string.toast_newversion_text)
            showStyledToastWithDefault(this, message)
        } else if (isNetworkAvailable()) {
            showLoading(true)
            // Example: a device locale of en_US gives countryCode "US" and languageCode "EN";
            // Locale.ROOT keeps the uppercasing independent of the device locale, where Turkish
            // rules would map i to a dotted capital.
            val attributes = HashMap<String, String>().apply {
                put("custom:country", countryName)
                put("custom:countryCode", Locale.getDefault().country.uppercase(Locale.ROOT))
                put("custom:languageCode", Locale.getDefault().language.uppercase(Locale.ROOT))
            }
            // These attributes replace any earlier ones on the account before it goes to the view
            // model.
            account?.attributes = attributes
            accountViewModel.setSignUpData(account)
        } else {
            // Settings.Panel.ACTION_INTERNET_CONNECTIVITY exists from Android 10 (API 29), so
            // older devices get a message instead of the system connectivity panel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
            } else {
                showMessage(getString(R.string.signup_error_message_no_internet))
            }
        }
    }

    private fun onPolicyLinksLoaded(result: AppSyncResult) {
        findViewById<TextView>(R.id.tvTermsOfUse).isClickable = true
        findViewById<TextView>(R.id.tvPrivacyPolicy).isClickable = true
        // Fallback works per field: a missing link or a null field takes the remote-config value,
        // and a result of neither type leaves both URLs as they were.
        if (result is AppSyncSuccess) {
            val data = (result.response as Response<GetSignUpLinkByCodeQuery.Data>).data()
            val link = data?.signUpLink
            privacyUrl = link?.privacyPolicy() ?: activateRemoteConfig().getString("privacy_policy_url")
            termsUrl = link?.termsOfUse() ?: activateRemoteConfig().getString("terms_of_use")
        } else if (result is AppSyncError) {
            privacyUrl = activateRemoteConfig().getString("privacy_policy_url")
            termsUrl = activateRemoteConfig().getString("terms_of_use")
        }
    }

    /**
     * Call when process created user response
     */
    private fun onSignUpResult(result: ApiResult<*>) {
        // Hides the spinner and shows the continue button again before any navigation or message.
        showLoading(false)
        when (result) {
            is SuccessResult<*> -> {
                val res = result.body as SignUpResult
                Log.e("DATA", "Res: " + result.body)
                // Verification receives the account's email and password plus the re_confirm_email
                // flag; this screen is then finished, so back does not return here.
                val bundle = Bundle().apply {
                    putBoolean("re_confirm_email", true)
                    putString("user_password", account?.password)
                    putString("sign_up_email", account?.email)
                }
                launchActivityAndFinish(VerificationCodeActivity::class.java, bundle)
            }
            is ErrorResult -> {
                showLoading(false)
                Log.e("DATA", "Res: " + result.exception)
                when (val exception = result.exception) {
                    is UserNotFoundException -> {
                        showMessage(getString(R.string.signup_error_message_user_not_found))
                    }
                    is NotAuthorizedException -> {
                        // A message containing the already-confirmed text is ignored without a
                        // dialog; any other NotAuthorized message shows the generic not-authorized
                        // text.
                        val msg = exception.errorMessage
                        if (!msg.contains(
                                "User cannot be confirmed. Current status is CONFIRMED",
                                ignoreCase = true
                            )
                        ) {
                            showMessage(getString(R.string.signup_message_not_authorized))
                        }
                    }
                    is UsernameExistsException -> {
                        // Offers a login button wired to LoginRedirect next to a cancel button,
                        // because the username is already registered.
                        showMessage(
                            getString(R.string.signup_error_message_username_exists),
                            btnTop = getString(R.string.button_login),
                            btnBottom = getString(R.string.button_cancel),
                            actionTop = LoginRedirect(this)
                        )
                    }
                    is UserNotConfirmedException -> {
                        // Opens verification without extras and without finishing, so back returns
                        // to this screen.
                        launchActivity(VerificationCodeActivity::class.java, null)
                    }
                    is CodeMismatchException -> {
                        showMessage(getString(R.string.signup_error_message_code_mismatch))
                    }
                    is LimitExceededException -> {
                        showStyledToastWithDefault(this, getString(R.string.toast_limit_exceeded))
                    }
                    is InvalidParameterException -> {
                        // Same pattern as NotAuthorized: a message saying the user is already
                        // confirmed produces no dialog.
                        val msg = exception.errorMessage
                        if (!msg.contains("User is already confirmed", ignoreCase = true))
                            showMessage(getString(R.string.signup_error_message_verification))
                    }
                    is CognitoInternalErrorException -> {
                        showMessage(getString(R.string.signup_message_internal_error))
                    }
                    is InvalidPasswordException -> {
                        showMessage(getString(R.string.signup_message_invalid_password))
                    }
                    else -> {
                        // Any exception not matched above falls back to the generic sign-up error.
                        Log.e("DATA", "Network error " + result.exception)
                        showMessage(getString(R.string.signup_error_message))
                    }
                }
            }
        }
    }

    /**
     * Show or hide loading state
     */
    private fun showLoading(show: Boolean) {
        // The button and spinner swap places, so continue cannot be tapped again while a request
        // is running.
        findViewById<ProgressBar>(R.id.progress_circular).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<MaterialButton>(R.id.btn_continue).visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Update eighteen years checkbox state
     */
    fun setEighteenChecked(s: Boolean) {
        // Sets only the flag, not the checkbox or button; callers must call updateContinueButton
        // afterwards, as CountrySelectedListener does.
        eighteenChecked = s
    }

    /**
     * Opens the policy page with the given url and title
     */
    fun openPolicyPage(url: String?, title: String?) {
        // Passes url and title as extras to SignUpPolicyActivity; null arguments are stored as
        // null extras.
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
        }
        launchActivity(SignUpPolicyActivity::class.java, bundle)
    }
}
