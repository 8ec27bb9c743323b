/*
 * Handles clicks on the congratulations screen. Type 0 goes back. Any other type logs a reminder
 * analytics event chosen from the intent's "activity" extra, then opens AddReminder with selected
 * extras copied over and closes this screen. The extra is matched against localized string
 * resources, so the mapping only works if the caller put one of those same labels into the intent.
 */
package app.ui.clicks

import android.os.Bundle
import android.view.View
import app.model.ActivityType
import app.util.AnalyticsTracker
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder

class CongratulationsClickListener(private val activity: CongratulationsActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {

            0 -> activity.onBackPressed()

            else -> {
                // A missing extra gives null. Any label matching none of the six strings falls
                // back to WATER_INTAKE.
                val activityType = when (activity.intent?.getStringExtra("activity")) {
                    null -> null
                    activity.getString(R.string.text_feeding_bottle) -> ActivityType.GARSAREX
                    activity.getString(R.string.text_feeding_breast) -> ActivityType.BREASTFEED
                    activity.getString(R.string.text_non_smartpump) -> ActivityType.NON_SMARTPUMP
                    activity.getString(R.string.text_smartpump) -> ActivityType.SMARTPUMP
                    activity.getString(R.string.text_diaper_change) -> ActivityType.DIAPER_CHANGE
                    activity.getString(R.string.text_growth) -> ActivityType.GROWTH
                    else -> ActivityType.WATER_INTAKE
                }
                // GROWTH and null have no logger, so no event is sent for them.
                when (activityType) {
                    ActivityType.GARSAREX -> AnalyticsTracker.withAnalytics(GarsarexReminderLogger.instance)
                    ActivityType.BREASTFEED -> AnalyticsTracker.withAnalytics(BreastfeedReminderLogger.instance)
                    ActivityType.SMARTPUMP -> AnalyticsTracker.withAnalytics(SmartpumpReminderLogger.instance)
                    ActivityType.NON_SMARTPUMP -> AnalyticsTracker.withAnalytics(DorteTixReminderLogger.instance)
                    ActivityType.DIAPER_CHANGE -> AnalyticsTracker.withAnalytics(DiaperReminderLogger.instance)
                    ActivityType.WATER_INTAKE -> AnalyticsTracker.withAnalytics(WaterIntakeReminderLogger.instance)
                    else -> {
                    }
                }

                val bundle = Bundle()
                // These booleans default to false when the intent or its extras are missing.
                bundle.putBoolean("is_child", activity.intent?.extras?.getBoolean("is_child") ?: false)
                bundle.putBoolean("from_user", activity.intent?.extras?.getBoolean("from_user") ?: false)
                bundle.putString("activity", activity.intent?.getStringExtra("activity"))
                // The timestamp falls back to the current time both when the extra is absent and
                // when there is no intent at all.
                bundle.putLong(
                        "pump_timestamp",
                        activity.intent?.getLongExtra("pump_timestamp", System.currentTimeMillis())
                                ?: System.currentTimeMillis(),
                )
                bundle.putString("baby_id", activity.intent?.extras?.getString("baby_id"))
                activity.launchActivity(AddReminder::class.java, bundle)
                // Closes this screen after launching AddReminder.
                activity.finish()
            }
        }
    }
}
