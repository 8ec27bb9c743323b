/*
 * One listener class serves all the log-session buttons, and the index fixed at construction picks
 * the action. Indexes 0 to 2 open the duration picker, starting from the current text of the
 * matching duration field and confirming into a listener that updates the activity. The other
 * indexes call the activity's static handlers with the activity and the clicked view.
 */
package common

import android.view.View
import android.widget.TextView
import app.dialog.DurationPickerDialog
import app.ui.listeners.EmptyCallback
import app.ui.listeners.LeftTimerListener
import app.ui.listeners.RightTimerListener
import app.ui.listeners.SyncTimerListener
import app.ui.listeners.parseDuration
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.breastfeeding.LogBreastfeedActivity

/**
 * The log-session screen's clicks by index: 0 left, 1 total and 2 right duration pickers, 3 reset,
 * 4 baby picker, 5 save.
 */
class IndexedClickListener(private val activity: LogBreastfeedActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every index outside 0 to 4, not only 5, falls through to the save handler.
        when (index) {
            0 -> showPicker(R.id.left_duration, false, LeftTimerListener(activity))
            1 -> showPicker(R.id.total_duration, true, SyncTimerListener(activity))
            2 -> showPicker(R.id.right_duration, false, RightTimerListener(activity))
            3 -> LogBreastfeedActivity.resetForm(activity)
            4 -> LogBreastfeedActivity.showBabyPicker(activity, v)
            else -> LogBreastfeedActivity.onSaveClick(activity, v)
        }
    }

    /**
     * The picker starts at the duration parsed from the field with the given id. Its confirm goes
     * to the given listener, its cancel to an EmptyCallback, and all three pickers share the
     * fragment tag spinner.
     */
    private fun showPicker(id: Int, total: Boolean, listener: DurationPickerDialog.TimeConfirmListener) =
        DurationPickerDialog.newInstance(activity.getString(R.string.choose_duration), false,
            parseDuration(activity.findViewById<TextView>(id)), true, total, listener, EmptyCallback())
            .show(activity.supportFragmentManager, "spinner")
}
