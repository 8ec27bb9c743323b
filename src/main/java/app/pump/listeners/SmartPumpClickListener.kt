/*
 * Click handler for SmartPumpActivity: kind 0 passes the view to onSaveClicked, and any other kind
 * shows a confirmation dialog whose right option runs SmartPumpResetAction.
 */
package app.pump.listeners

import android.view.View
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity

class SmartPumpClickListener(
    private val kind: Int,
    private val activity: SmartPumpActivity
) : View.OnClickListener {
    /**
     * Argument-swapped overload that delegates to the primary constructor.
     */
    constructor(activity: SmartPumpActivity, kind: Int) : this(kind, activity)


    override fun onClick(it: View?) {
        when (kind) {
            0 -> SmartPumpActivity.onSaveClicked(activity, it)
            else -> activity.showDialog(
                title = activity.getString(R.string.reset_levels),
                rightOption = activity.getString(R.string.yes_delete),
                onRightTap = SmartPumpResetAction(activity)
            )
        }
    }
}
