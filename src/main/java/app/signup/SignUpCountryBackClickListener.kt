/*
 * Click listener that routes a tap to the country-selection activity's back handling.
 */
package app.signup

import android.view.View
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity

class SignUpCountryBackClickListener(private val activity: SignUpSelectCountryActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
