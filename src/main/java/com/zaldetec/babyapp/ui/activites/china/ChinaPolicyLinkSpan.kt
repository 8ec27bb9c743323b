/*
 * A clickable text span for a policy link. A tap puts url and title in a Bundle and opens
 * SignUpPolicyActivity through the owning activity's launchActivity. The span draws in the
 * ti_text_blue color with an underline.
 */
package com.zaldetec.babyapp.ui.activites.china

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.signup.SignUpPolicyActivity

class ChinaPolicyLinkSpan(
    private val activity: ChinaPrivacyPolicyActivity,
    private val url: String,
    private val title: String
) : ClickableSpan() { // clickable span that opens a policy page
    override fun onClick(widget: View) {
        val bundle = Bundle().apply {
            // The opened screen gets the page under the "url" and "title" keys.
            putString("url", url)
            putString("title", title)
        }
        activity.launchActivity(SignUpPolicyActivity::class.java, bundle)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the paint's default link styling first, so the color and
        // underline below override it.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.ti_text_blue)
        ds.isUnderlineText = true // set to false to remove underline
    }
}
