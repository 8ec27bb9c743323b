/*
 * On a click, it unlocks the pump settings and then resets the stored pump preferences on the
 * activity.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View

class SmartPumpClickListener(private val activity: SmartPumpActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.setSettingsLocked(false)
        activity.resetPumpPreferences()
    }
}
