package com.zaldetec.babyapp.ui.activites

import dialog.ChoiceDialog

// Adapter for choice dialog primary action
class ChoicePrimaryAdapter(private val action: () -> Unit) : ChoiceDialog.PrimaryListener {
    /**
     * Runs the lambda each time the primary choice fires.
     */
    override fun onPrimary() {
        action()
    }
}
