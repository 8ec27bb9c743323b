/*
 * Gathers the timer screen's state into a Bundle and opens the review screen with it. It forwards
 * three boolean flags from the launching intent, a fixed feed type, the start time, the starting
 * side's label, both displayed durations and the selected baby id. The baby name is added only
 * when the baby selector is shown.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.Bundle
import android.view.View
import app.util.SharedPrefs
import com.zaldetec.babyapp.R
import kotlinx.android.synthetic.main.activity_breastfeed_timer.*

class BreastfeedSummaryLauncher(private val activity: BreastfeedActivity) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle()

        // A null intent, null extras or an absent key gives false for each forwarded flag.
        val fromChild = activity.intent?.extras?.getBoolean("is_child") ?: false
        bundle.putBoolean("is_child", fromChild)
        val fromUser = activity.intent?.extras?.getBoolean("from_user", false) ?: false
        bundle.putBoolean("from_user", fromUser)
        val fromShortcut = activity.intent?.extras?.getBoolean("is_from_shortcut", false) ?: false
        bundle.putBoolean("is_from_shortcut", fromShortcut)

        bundle.putString("breastfeed_type", "breastfeeding")
        bundle.putLong("feed_start_time", activity.startTime)
        // The side is passed as the review's label and both durations as the text shown on screen.
        bundle.putString("started_with", activity.getString(if (SharedPrefs.getString("session_started_with", "") == "left") R.string.breastfeeding_started_with_left else R.string.breastfeeding_started_with_right))
        bundle.putString("feed_left_duration", activity.tv_left_duration.text.toString())
        bundle.putString("feed_right_duration", activity.tv_right_duration.text.toString())
        bundle.putString("baby_id", activity.mSelectedBabyId)

        // While the selector is hidden, no baby_name key is sent; when it is shown, selectedIndex
        // must be a valid position in babyNames.
        if (activity.tvSelectBaby.visibility == View.VISIBLE) {
            bundle.putString("baby_name", activity.babyNames[activity.selectedIndex])
        }

        activity.launchActivity(BreastfeedReviewActivity::class.java, bundle)
    }
}
