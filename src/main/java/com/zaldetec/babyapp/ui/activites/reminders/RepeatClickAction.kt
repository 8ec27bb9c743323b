package com.zaldetec.babyapp.ui.activites.reminders

import android.widget.TextView
import com.zaldetec.babyapp.R

/**
 * Zero-argument callback that simulates a click on AddReminder's reminder text view, running
 * whatever click handler that view has.
 */
internal class RepeatClickAction(private val activity: AddReminder) : () -> Unit {
    override fun invoke() {
        activity.findViewById<TextView>(R.id.txtReminder).performClick()
    }
}
