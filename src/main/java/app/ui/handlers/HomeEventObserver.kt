package app.ui.handlers

import androidx.lifecycle.Observer
import app.data.AppSyncResult
import app.data.ErrorResult
import app.util.error

/** Result of saving the notification switches from Home: only a failure is logged. */
object HomeEventObserver : Observer<AppSyncResult?> {
    override fun onChanged(result: AppSyncResult?) {
        if (result is ErrorResult) error("HomeActivity", "Saving notification state failed: $result")
    }
}
