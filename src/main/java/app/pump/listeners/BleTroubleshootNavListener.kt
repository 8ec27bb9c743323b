/*
 * Opens a help screen from BleConnectionActivity: kind 0 launches TroubleshootActivity, and any
 * other kind launches ReportProblemActivity, both with null as the second argument.
 */
package app.pump.listeners

import android.view.View
import com.zaldetec.babyapp.ui.activites.ReportProblemActivity
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.tutorial.TroubleshootActivity

class BleTroubleshootNavListener(private val kind: Int, private val activity: BleConnectionActivity) :
    View.OnClickListener {
    /**
     * Same as the primary constructor with the arguments swapped, so callers may pass them in
     * either order.
     */
    constructor(activity: BleConnectionActivity, kind: Int) : this(kind, activity)


    override fun onClick(it: View?) {
        when (kind) {
            0 -> activity.launchActivity(TroubleshootActivity::class.java, null)
            else -> activity.launchActivity(ReportProblemActivity::class.java, null)
        }
    }
}
