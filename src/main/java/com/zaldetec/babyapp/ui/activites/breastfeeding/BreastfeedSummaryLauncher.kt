package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.activity_breastfeed.*

class BreastfeedSummaryLauncher(private val activity: BreastfeedActivity) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle()

        // A missing intent or extras falls back to false, so the review screen always gets all
        // three flags.
        val fromChild = activity.intent?.extras?.getBoolean("is_child") ?: false
        bundle.putBoolean("is_child", fromChild)
        val fromUser = activity.intent?.extras?.getBoolean("from_user", false) ?: false
        bundle.putBoolean("from_user", fromUser)
        val fromShortcut = activity.intent?.extras?.getBoolean("is_from_shortcut", false) ?: false
        bundle.putBoolean("is_from_shortcut", fromShortcut)

        bundle.putString("breastfeed_type", "breastfeeding")
        bundle.putLong("feed_start_time", activity.startTime)
        // The side and both durations are passed as the text shown on screen, not as numbers.
        bundle.putString("started_with", activity.tv_started_breastfeed_with.text.toString())
        bundle.putString("feed_left_duration", activity.tv_left_timer.text.toString())
        bundle.putString("feed_right_duration", activity.tv_right_timer.text.toString())
        bundle.putString("baby_id", activity.selectedBabyId)

        // The name is sent only while the name label is shown.
        if (activity.tv_baby_name.visibility == View.VISIBLE) {
            bundle.putString("baby_name", activity.babyNames[activity.selectedIndex])
        }

        activity.launchActivity(BreastfeedReviewActivity::class.java, bundle)
    }
}
