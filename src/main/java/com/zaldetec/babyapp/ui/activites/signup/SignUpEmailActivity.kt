/*
 * Builds the sign-up email screen. It wires the toolbar back button, the next button and the
 * keyboard actions, clears the email field's error once its text changes, and turns part of a
 * localized label into a link to the login screen. The link's character range depends on the
 * default_language string resource, and a failing setSpan is caught, so a bad range only leaves
 * the label without a link. Finally it builds an AppSync client from a named AWS configuration and
 * enqueues a query keyed on getDeviceRegion().
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import app.data.AppSyncResult
import app.data.ResultCallbacks
import app.callback.ViewClickListener
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import app.graphql.GetSignUpLinkByCodeQuery
import kotlinx.android.synthetic.main.activity_sign_up_email.*
import app.signup.SignUpEmailBackClickListener
import app.util.getDeviceRegion

class SignUpEmailActivity : BaseActivity() {

    companion object {
        const val zeroValue = 0
    }

    /**
     * When tapped, the span opens LoginActivity and finishes this screen. updateDrawState keeps
     * the link color but drops the underline.
     */
    private val loginSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            launchActivityAndFinish(LoginActivity::class.java)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    private val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not used
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Not used
        }

        override fun afterTextChanged(s: Editable?) {
            // The watcher is attached only to etSignUpEmail, and this hash check picks edits of
            // that field. Any edit there turns the error indicator off, so an earlier validation
            // message disappears as soon as the user types.
            when (s?.hashCode()) {
                etSignUpEmail.text?.hashCode() -> {
                    if (tilSignUpEmail.isErrorEnabled)
                        tilSignUpEmail.isErrorEnabled = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_email)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)

        toolbar.setNavigationOnClickListener(SignUpEmailBackClickListener(this))

        nextButton.setOnClickListener(ViewClickListener(this))

        etSignUpEmail.addTextChangedListener(emailWatcher)

        // Character range of the login link inside the localized label
        val startRange: Int
        val endRange: Int
        // Each pair is a half-open [start, end) offset range into login_account_label for that
        // language. For example, the else branch links characters 47 to 51, which is five
        // characters. The numbers must track the translated strings: if a translation's length
        // changes, the link moves to other text or the range runs past the end.
        getString(R.string.default_language)
            .apply {
                when (this) {
                    "es" -> {
                        startRange = 45
                        endRange = 52
                    }
                    "fr" -> {
                        startRange = 49
                        endRange = 63
                    }
                    "nl" -> {
                        startRange = 46
                        endRange = 51
                    }
                    "tr" -> {
                        startRange = 50
                        endRange = 60
                    }
                    "zh" -> {
                        startRange = 31
                        endRange = 34
                    }
                    else -> {
                        startRange = 47
                        endRange = 52
                    }
                }
            }

        val loginSpannableText = SpannableString(getString(R.string.login_account_label))
        // setSpan throws IndexOutOfBoundsException when the range exceeds the text length.
        // Catching it shows the label as plain text instead of crashing the screen.
        try {
            loginSpannableText.setSpan(
                loginSpan,
                startRange,
                endRange,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        loginRefLabel.text = loginSpannableText
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        loginRefLabel.movementMethod = LinkMovementMethod.getInstance()

        etSignUpEmail.requestFocus()

        etSignUpEmail.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    nextButton.performClick()
                }
                // Returning true consumes every editor action, including ones other than Next and
                // Done, so the keyboard's default handling never runs for this field.
                return true
            }
        })

        val resultsLiveData = MutableLiveData<AppSyncResult>()
        val awsConfig =
            AWSConfiguration(ZaldetecApp.getAppContext())
                .apply { setConfiguration("zaldetec_prod_AWS_IAM") }

        val awsAppSyncClient = AWSAppSyncClient.builder()
            .context(ZaldetecApp.getAppContext())
            .awsConfiguration(awsConfig)
            .credentialsProvider(AWSMobileClient.getInstance())
            .useClientDatabasePrefix(true)
            .build()

        // The query's code is the value from getDeviceRegion(). Its response goes to a callback
        // that ResultCallbacks builds around resultsLiveData.
        awsAppSyncClient.query(
            GetSignUpLinkByCodeQuery.builder().code(getDeviceRegion()).build()
        ).enqueue(ResultCallbacks.createCallback(resultsLiveData))
    }
}
