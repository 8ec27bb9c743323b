/*
 * Routes every click, whatever the view, to VerificationCodeActivity.handleBack for the given
 * activity.
 */
package app.ui.clicks

import android.view.View
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity

class VerificationCodeClickListener(private val activity: VerificationCodeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        VerificationCodeActivity.handleBack(activity)
    }
}
