package com.zaldetec.babyapp.ui.activites

import dialog.ChoiceDialog

// Adapter for choice dialog secondary action
class ChoiceSecondaryAdapter(private val action: () -> Unit) : ChoiceDialog.SecondaryListener {
    /**
     * Runs the lambda each time the secondary choice fires.
     */
    override fun onSecondary() {
        action()
    }
}
