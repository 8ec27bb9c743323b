/*
 * Shows the privacy policy text with two tappable spans, terms and privacy, each opening its page
 * through ChinaPolicyLinkSpan. The spans are placed by fixed character offsets chosen from the
 * language_parameter string. Cancel closes the screen, and accept replaces it with
 * ChinaLoginActivity.
 */
package com.zaldetec.babyapp.ui.activites.china

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

class ChinaPrivacyPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_china_policy)

        val font = getString(R.string.privacy_policy)
        val sb = SpannableString(font)
        // Get policy topic text location from string
        var termsTextStartIndex = 424
        var termsTextEndIndex = 436
        var privacyTextStartIndex = 441
        var privacyTextEndIndex = 455
        // For example, "zh" moves the terms span to 114..118 (4 characters) and the privacy span
        // to 121..126 (5 characters).
        when(getString(R.string.language_parameter)) {
            "zh" -> {
                termsTextStartIndex = 114
                termsTextEndIndex = 118
                privacyTextStartIndex = 121
                privacyTextEndIndex = 126
            }
            "fr" -> {
                termsTextStartIndex = 520
                termsTextEndIndex = 544
                privacyTextStartIndex = 551
                privacyTextEndIndex = 579
            }
            "es" -> {
                termsTextStartIndex = 450
                termsTextEndIndex = 465
                privacyTextStartIndex = 471
                privacyTextEndIndex = 494
            }
        }

        // Set click listener
        sb.setSpan(
            ChinaPolicyLinkSpan(this@ChinaPrivacyPolicyActivity, "http://www.vendor.example/3587.html?r=2", "服务协议"),
            termsTextStartIndex,
            termsTextEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // Term of use

        // Set click listener
        sb.setSpan(
            ChinaPolicyLinkSpan(this@ChinaPrivacyPolicyActivity, "http://www.vendor.example/3616.html?r=2", "隐私政策"),
            privacyTextStartIndex,
            privacyTextEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // Privacy policy

        findViewById<AppCompatTextView>(R.id.text).apply {
            setText(sb, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // neither link would open.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<MaterialButton>(R.id.button_cancel).setOnClickListener {
            finish()
        }

        findViewById<MaterialButton>(R.id.btn_privacy_policy_accept).setOnClickListener {
            // Accepting replaces this screen with the login screen, so back does not return to the
            // policy.
            launchActivityAndFinish(ChinaLoginActivity::class.java)
        }
    }
}
