/*
 * Applies the baby picked in the single-choice dialog to the AddReminder screen. It stores the
 * index, shows the name in the label, records the resolved id, and resets the date-time field to a
 * single space.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R
import app.dialog.SingleChoiceDialog
import util.Util

class ReminderPickerListener(private val addReminder: AddReminder) : SingleChoiceDialog.ChoiceConfirmListener {
    override fun onPositive(index: Int) {
        addReminder.setBabyIndex(index)
        (addReminder.`_$_findCachedViewById`(R.id.babyNameTV) as TextView).text = addReminder.babyNames[index]
        addReminder.setBabyNameText(addReminder.babyNames[index])
        // The id lookup takes a one-based position, so dialog index 0 resolves through
        // getBabyId(1).
        addReminder.setBabyName(Util.getBabyId(index + 1))
        (addReminder.`_$_findCachedViewById`(R.id.dateTimeET) as TextInputEditText).setText(" ")
    }
}
