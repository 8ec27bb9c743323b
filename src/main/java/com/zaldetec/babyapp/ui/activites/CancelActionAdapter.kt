/*
 * Runs the wrapped lambda when DeleteAllRemindersDialog reports its negative action through
 * onNegative.
 */
package com.zaldetec.babyapp.ui.activites

import app.dialog.DeleteAllRemindersDialog

// Adapter for handling cancel/negative actions
class CancelActionAdapter(private val action: () -> Unit) : DeleteAllRemindersDialog.DeleteCancelListener {
    override fun onNegative() {
        action()
    }
}
