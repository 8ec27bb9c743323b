/*
 * Sends a view click to one of the growth activity's handlers. The handler is chosen by the
 * integer type fixed at construction, so one listener class can serve several views. Types 0 to 4
 * pass the clicked view straight through.
 */
package app.growth.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity

class GrowthClickListener(
    val activity: GrowthActivity,
    val listenerType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (listenerType) {
            0 -> activity.onSaveClicked(view)
            1 -> activity.onHeightClicked(view)
            2 -> activity.onWeightClicked(view)
            3 -> activity.onHeadClicked(view)
            4 -> activity.onDateClicked(view)
            // Type 5 forwards the click to the date label's own handler.
            5 -> activity.findViewById<AppCompatTextView>(R.id.txtDate).performClick()
            else -> {
                // Any type outside 0 to 5 shows a no-internet alert whose retry button runs
                // NetworkFetchAction on the same activity.
                activity.showAlertDialog(
                    activity.getString(R.string.no_internet),
                    positiveButtonText = activity.getString(R.string.retry),
                    onPositiveClick = NetworkFetchAction(activity)
                )
            }
        }
    }
}
