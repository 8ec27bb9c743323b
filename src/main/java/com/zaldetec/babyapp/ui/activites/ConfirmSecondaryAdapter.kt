package com.zaldetec.babyapp.ui.activites

import dialog.ConfirmDialog

// Adapter for confirm dialog secondary action
class ConfirmSecondaryAdapter(private val action: () -> Unit) : ConfirmDialog.SecondaryListener {
    /**
     * Runs the lambda each time the secondary callback fires.
     */
    override fun onSecondary() {
        action()
    }
}
