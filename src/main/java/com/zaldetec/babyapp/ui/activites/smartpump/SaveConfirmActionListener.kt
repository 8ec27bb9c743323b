/*
 * Passes a click on the save prompt's confirm button to the static
 * SmartPumpActivity.onSaveClicked, together with the activity and the clicked view.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View

/**
 * "Yes" on the save prompt shown after the pump stopped: goes on to the bottle scale.
 */
class SaveConfirmActionListener(private val activity: SmartPumpActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SmartPumpActivity.onSaveClicked(activity, v)
    }
}
