/*
 * Applies the baby picked on the log screen, storing the index, the id and the name label and
 * blanking the selector text.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import app.dialog.SingleChoiceDialog
import kotlinx.android.synthetic.main.activity_log_breastfeed.*
import app.util.getBabyId

class LogBreastfeedPickerListener(private val activity: LogBreastfeedActivity) : SingleChoiceDialog.ChoiceConfirmListener {
    override fun onPositive(index: Int) {
        activity.selectedIndex = index
        // The id uses the one-based position, so row 0 calls getBabyId(1).
        activity.selectedBabyId = getBabyId(index + 1)
        activity.tvSelectBaby.text = activity.babyNames[index]
        activity.baby_selector.setText(" ")
    }
}
