/*
 * Clickable span for the privacy link that calls openPolicyPage with the activity's privacyUrl and
 * the privacy-policy title. It is drawn as a link without underline.
 */
package app.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity

class PrivacyPolicySpan(private val activity: SignUpSelectCountryActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opens the privacy page only while tvPrivacyPolicy is clickable.
        if (activity.findViewById<TextView>(R.id.tvPrivacyPolicy)
                .isClickable
        ) {
            activity.openPolicyPage(
                activity.privacyUrl,
                activity.getString(R.string.title_privacy_policy)
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the standard link look, and the next line then removes only the
        // underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
