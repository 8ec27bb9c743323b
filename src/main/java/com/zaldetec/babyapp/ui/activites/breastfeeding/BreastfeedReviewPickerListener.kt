package com.zaldetec.babyapp.ui.activites.breastfeeding

import app.dialog.SingleChoiceDialog
import kotlinx.android.synthetic.main.activity_breastfeed_review.*
import util.getBabyId

class BreastfeedReviewPickerListener(private val activity: BreastfeedReviewActivity) : SingleChoiceDialog.ChoiceConfirmListener {
    override fun onPositive(index: Int) {
        activity.selectedIndex = index
        activity.tv_baby_name.text = activity.babyNames[index]
        activity.et_notes.setText(" ")
        // getBabyId gets the index plus one, so dialog index 0 asks for 1.
        activity.selectedBabyId = getBabyId(index + 1)
    }
}
