package com.zaldetec.babyapp.ui.activites

import dialog.ConfirmDialog

// Helper class to adapt lambda to ConfirmDialog.PrimaryListener
class ActionAdapter(private val action: () -> Unit) : ConfirmDialog.PrimaryListener {
    /**
     * Runs the lambda each time the primary callback fires.
     */
    override fun onPrimary() {
        action()
    }
}
