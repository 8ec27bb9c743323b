/*
 * Applies the baby picked on the review screen. It stores the index, shows the name, sets the baby
 * input to a single space and derives the baby id from the index plus one.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import app.dialog.SingleChoiceDialog
import kotlinx.android.synthetic.main.activity_breastfeed_review.*
import app.util.getBabyId

class BreastfeedReviewPickerListener(private val activity: BreastfeedReviewActivity) : SingleChoiceDialog.ChoiceConfirmListener {
    override fun onPositive(index: Int) {
        activity.selectedBabyIndex = index
        activity.tvSelectBaby.text = activity.babyNames[index]
        activity.breastfeed_review_baby_input_edit_text.setText(" ")
        activity.babyId = getBabyId(index + 1)
    }
}
