/*
 * Applies the baby picked in the single-choice dialog to the timer screen: it stores the index,
 * shows the name, derives the baby id and blanks the error line.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import app.dialog.SingleChoiceDialog
import kotlinx.android.synthetic.main.activity_breastfeed_timer.*
import app.util.getBabyId

class BreastfeedBabyPickerListener(private val activity: BreastfeedActivity) : SingleChoiceDialog.ChoiceConfirmListener {
    override fun onPositive(index: Int) {
        activity.selectedIndex = index
        activity.tvSelectBaby.text = activity.babyNames[index]
        // Reads the index set just above, so picking row 0 calls getBabyId(1).
        activity.mSelectedBabyId = getBabyId(activity.selectedIndex + 1)
        activity.tv_error.setText(" ")
    }
}
