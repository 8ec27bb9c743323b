/*
 * Applies a repeat option picked in a single-choice dialog to AddReminder. It stores and shows the
 * repeat-array entry at the chosen index, resets the repeat message to a single space, marks the
 * form changed and revalidates.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.widget.TextView
import app.dialog.SingleChoiceDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.R

class RepeatSelectionListener(private val activity: AddReminder) : SingleChoiceDialog.ChoiceConfirmListener {
    override fun onPositive(item: Int) {
        val selectedRepeat = AddReminder.getMRepeatArray(activity)[item]
        AddReminder.setSelectedRepeat(activity, selectedRepeat)
        activity.findViewById<TextView>(R.id.txtRemindersRepeat).text = AddReminder.getSelectedRepeat(activity)
        activity.findViewById<TextInputEditText>(R.id.etRepeatMessage).setText(" ")
        AddReminder.setFieldsChanged(activity, true)
        AddReminder.validateInputs(activity)

        // The previously chosen date is emptied on every repeat change, after validation has
        // already run.
        activity.findViewById<TextView>(R.id.txt_selected_date).text = ""
        activity.findViewById<TextInputEditText>(R.id.etRepeatDate).setText("")
        // The no-repeat option labels the date field as a plain date choice. Any other option
        // labels it as an end date.
        activity.findViewById<TextInputLayout>(R.id.dateTxtInput).hint =
            if (AddReminder.getSelectedRepeat(activity) == AddReminder.getNoRepeatOption(activity)) {
                activity.getString(R.string.choose_date)
            } else {
                activity.getString(R.string.set_end_date)
            }
    }
}
