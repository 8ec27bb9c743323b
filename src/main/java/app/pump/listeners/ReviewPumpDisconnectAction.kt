/*
 * Right-option callback for ReviewPumpClickListener's dialog; invoking it calls
 * ReviewPumpActivity.sendPumpEvent.
 */
package app.pump.listeners

import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity

class ReviewPumpDisconnectAction(private val activity: ReviewPumpActivity) : () -> Unit {

    override fun invoke() {
        ReviewPumpActivity.sendPumpEvent(activity)
    }
}
