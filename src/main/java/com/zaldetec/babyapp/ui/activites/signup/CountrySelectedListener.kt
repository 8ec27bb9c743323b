/*
 * Applies a country picked in the single-choice dialog to SignUpSelectCountryActivity. It stores
 * and shows the name and shows the age checkbox only for Turkey. It then resets eighteenChecked
 * and has the activity recompute its continue button.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.widget.CheckBox
import android.widget.TextView
import com.zaldetec.babyapp.R
import app.dialog.SingleChoiceDialog
import app.util.AppUtils.hideView
import app.util.AppUtils.showView

class CountrySelectedListener(
    private val activity: SignUpSelectCountryActivity
) : SingleChoiceDialog.ChoiceConfirmListener {
    override fun onPositive(i: Int) {
        activity.apply {
            countryName = countryNames[i]
            findViewById<TextView>(R.id.tv_select_country).text = countryName
            // Unchecking before the branch means any new choice, including Turkey again, needs the
            // age box ticked anew; the checkbox listener also clears eighteenChecked if it was
            // checked.
            findViewById<CheckBox>(R.id.cbEighteenYear).isChecked = false
            if (countryName == getString(R.string.turkey)) {
                showView(findViewById<CheckBox>(R.id.cbEighteenYear))
                showView(findViewById<TextView>(R.id.tvEighteenYear))
                setEighteenChecked(false)
            } else {
                hideView(findViewById<CheckBox>(R.id.cbEighteenYear))
                hideView(findViewById<TextView>(R.id.tvEighteenYear))
            }
            updateContinueButton()
        }
    }
}
