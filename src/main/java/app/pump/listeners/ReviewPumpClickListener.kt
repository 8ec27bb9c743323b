/*
 * Dispatches clicks on ReviewPumpActivity controls by a kind code fixed at construction. Kinds 0,
 * 1 and 3, and any value not matched by a branch, pass the clicked view to the activity's static
 * handlers. Kind 2 asks for confirmation before ReviewPumpDisconnectAction runs. Kind 4 opens a
 * DurationPickerDialog seeded from the duration_value text. DurationPickerListener then writes the
 * picked value back into that same view, so its text is both the input and the output of this
 * flow.
 */
package app.pump.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.DurationPickerDialog
import app.model.Region
import app.util.getAppLanguage
import app.util.parseDuration
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity

class ReviewPumpClickListener(
    private val kind: Int,
    private val activity: ReviewPumpActivity
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> ReviewPumpActivity.onDateClick(activity, it)
            1 -> ReviewPumpActivity.onSaveClick(activity, it)
            // ReviewPumpDisconnectAction is passed as onRightTap, so it is tied to the dialog's
            // right option rather than run here.
            2 -> activity.showDialog(
                title = activity.getString(R.string.confirm_turnoff),
                rightOption = activity.getString(R.string.yes_delete),
                onRightTap = ReviewPumpDisconnectAction(activity)
            )

            3 -> ReviewPumpActivity.onLeftCountClick(activity, it)
            4 -> {
                // Parsing the current label as the default makes the picker reopen at the last
                // value written by DurationPickerListener.
                val duration = parseDuration(activity.findViewById<AppCompatTextView>(R.id.duration_value).text.toString())
                // Turkish uses its own minute/second abbreviations
                val first = if (activity.getAppLanguage() == Region.TURKEY) "dk" else "m"
                // Example: for Region.TURKEY the suffixes are "dk" and "sn", so hour 1 and min 30
                // later display as "1dk 30sn"; every other region gets "m" and "s".
                val second = if (activity.getAppLanguage() == Region.TURKEY) "sn" else "s"

                // The dialog is added to supportFragmentManager under the tag "spinner".
                DurationPickerDialog.newInstance(
                    title = activity.getString(R.string.duration),
                    unit_ml = false,
                    default = duration,
                    duration = true,
                    total_edit = false,
                    positiveAlert = DurationPickerListener(
                        activity,
                        first,
                        second
                    ),
                    negativeClick = EmptyDismissListener()
                ).show(activity.supportFragmentManager, "spinner")
            }

            else -> ReviewPumpActivity.onRightCountClick(activity, it)
        }
    }
}
