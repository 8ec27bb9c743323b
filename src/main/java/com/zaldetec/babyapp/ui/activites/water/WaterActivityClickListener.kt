/*
 * Sends a click to one of the activity's static handlers, chosen by the integer action id fixed
 * when the listener is built, and passes the clicked view along.
 */
package com.zaldetec.babyapp.ui.activites.water

import android.view.View

class WaterActivityClickListener(
    val activity: LogWaterActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ids 0 to 3 increment glass, soda, bottle and liter; 4, 7, 5 and 6 decrement them in that
        // same order; 8 saves. Any other id, such as 9, shows a dialog whose dismiss action is
        // ClearWaterLogAction.
        when (actionId) {
            0 -> LogWaterActivity.onGlassIncrement(activity, view)
            1 -> LogWaterActivity.onSodaIncrement(activity, view)
            2 -> LogWaterActivity.onBottleIncrement(activity, view)
            3 -> LogWaterActivity.onLiterIncrement(activity, view)
            4 -> LogWaterActivity.onGlassDecrement(activity, view)
            7 -> LogWaterActivity.onSodaDecrement(activity, view)
            5 -> LogWaterActivity.onBottleDecrement(activity, view)
            6 -> LogWaterActivity.onLiterDecrement(activity, view)
            8 -> LogWaterActivity.onSaveClick(activity, view)
            else -> activity.showDialog(
                message = activity.getString(2131886155),
                positiveLabel = activity.getString(2131886248),
                dismissAction = ClearWaterLogAction(activity)
            )
        }
    }
}
