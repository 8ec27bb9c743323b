/*
 * Clickable span that opens the activity's privacyUrl through openPolicyPage, titled with the
 * privacy-policy string. It keeps the default link drawing except for the underline.
 */
package app.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity

class PrivacyPolicyLinkSpan(private val activity: SignUpSelectCountryActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The privacy link does nothing unless tvPrivacyPolicy is currently clickable.
        if (activity.findViewById<TextView>(R.id.tvPrivacyPolicy)
                .isClickable
        ) {
            activity.openPolicyPage(
                activity.privacyUrl,
                activity.getString(R.string.title_privacy_policy)
            )
        }
    }

    /**
     * The base call runs first so the link colour still applies; afterwards only the underline is
     * switched off.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
