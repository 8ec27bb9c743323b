/*
 * Applies a reminder type picked in a single-choice dialog to AddReminder. It stores the
 * type-array entry at the chosen index and shows it, resets the message field to a single space
 * and marks the form as changed. It then revalidates and refreshes the views that depend on the
 * type.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.widget.TextView
import app.dialog.SingleChoiceDialog
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R

class ReminderSelectionListener(private val activity: AddReminder) : SingleChoiceDialog.ChoiceConfirmListener {
    override fun onPositive(item: Int) {
        AddReminder.setSelectedReminderType(activity, AddReminder.getReminderTypeArray(activity)[item])
        activity.findViewById<TextView>(R.id.txtRemindersSelected).text = AddReminder.getSelectedReminderType(activity)
        activity.findViewById<TextInputEditText>(R.id.etRemindersMessage).setText(" ")
        AddReminder.setFieldsChanged(activity, true)
        AddReminder.validateInputs(activity)
        AddReminder.updateReminderTypeViews(activity)
    }
}
