/*
 * Forwards the Boolean that DeleteAllRemindersDialog passes to onPositive straight to the wrapped
 * lambda.
 */
package com.zaldetec.babyapp.ui.activites

import app.dialog.DeleteAllRemindersDialog

// Adapter for handling boolean callbacks
class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : DeleteAllRemindersDialog.DeleteConfirmListener {
    override fun onPositive(isChecked: Boolean) {
        callback(isChecked)
    }
}
