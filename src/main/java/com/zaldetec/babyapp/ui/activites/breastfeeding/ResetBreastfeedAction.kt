/*
 * Returns the BreastfeedActivity timer screen to idle when invoked: it calls setLeftDuration(0)
 * and setRightDuration(0), sets the timer view model's visible flag to false, resets duration
 * text, labels and colours, hides the gpSave group and shows gpLogSession, and tells
 * BreastfeedingService to go idle. For a user launch with at least two babies the first baby is
 * selected again, and the start time and session text are cleared last.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.zaldetec.babyapp.R
import app.ui.listeners.IdleState
import kotlinx.android.synthetic.main.activity_breastfeed.*
import app.util.AppUtils
import util.getBabyId
import util.getTotalBabies

class ResetBreastfeedAction(private val activity: BreastfeedActivity) : () -> Unit {
    override fun invoke() {
        activity.setLeftDuration(0)
        activity.setRightDuration(0)
        activity.getTimerViewModelOf().setVisible(false)
        activity.save.isEnabled = true
        activity.right_duration.text = activity.getString(R.string.label_00_00)
        activity.left_duration.text = activity.getString(R.string.label_00_00)
        activity.total_duration.text = activity.getString(R.string.label_00_00)
        activity.tvStartLeft.text = activity.getString(R.string.left)
        activity.tvStartRight.text = activity.getString(R.string.right)
        // Clears the baby choice first; the user-launch branch below may restore the first baby.
        activity.tvSelectBaby.text = ""
        activity.setSelectedIndex(0)
        activity.tvStartLeft.setTextColor(
            ContextCompat.getColor(activity, R.color.darkGrey)
        )
        activity.tvStartRight.setTextColor(
            ContextCompat.getColor(activity, R.color.darkGrey)
        )
        val startStopGroup = activity.findViewById<Group>(R.id.gpSave)
        AppUtils.hideView(startStopGroup)
        val resetGroup = activity.findViewById<Group>(R.id.gpLogSession)
        AppUtils.showView(resetGroup)
        activity.left_start_stop.setImageResource(R.drawable.start_selector_left)
        val leftStartStopText = activity.tvStartLeft
        AppUtils.showView(leftStartStopText)
        activity.right_start_stop.setImageResource(R.drawable.start_selector_right)
        val rightStartStopText = activity.tvStartRight
        AppUtils.showView(rightStartStopText)
        activity.total_duration.text = activity.getString(R.string.label_00_00)
        // Sends IdleState only when the service's timer state differs, so an already idle service
        // receives no repeated action.
        val currentValue = BreastfeedingService.getTimerStateLiveData().value
        if (currentValue != IdleState)
            BreastfeedingService.sendTimerAction(activity, IdleState)

        val isFromUser = activity.intent?.extras?.getBoolean("from_user",false) ?: false
        if (isFromUser && getTotalBabies()>=2){
            activity.setSelectedIndex(0)
            activity.tvSelectBaby.text = activity.getBabyNames()[0]
            // Index 0 maps to baby number 1 for getBabyId, as baby numbering is one-based.
            activity.selectBabyOf(getBabyId(activity.getSelectedIndexOf() + 1))
            activity.baby_selector.setText(" ")
        }
        activity.setStartTime(0)
        activity.session_time.text = ""
    }
}
