/*
 * Clickable span that opens the activity's termsUrl through openPolicyPage, titled with the
 * terms-of-use toolbar string. It keeps the default link drawing except for the underline.
 */
package app.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity

class TermsOfUseLinkSpan(private val activity: SignUpSelectCountryActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The terms link does nothing unless tvTermsOfUse is currently clickable.
        if (activity.findViewById<TextView>(R.id.tvTermsOfUse)
                .isClickable
        ) {
            activity.openPolicyPage(
                activity.termsUrl,
                activity.getString(R.string.toolbar_title_terms_of_use)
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
