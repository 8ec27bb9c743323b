/*
 * Clickable span for the terms link that calls openPolicyPage with the activity's termsUrl and the
 * terms-of-use toolbar title. It is drawn as a link without underline.
 */
package app.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity

class TermsOfUseSpan(private val activity: SignUpSelectCountryActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opens the terms page only while tvTermsOfUse is clickable.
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
     * The base call sets the standard link look, and the next line then removes only the
     * underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
