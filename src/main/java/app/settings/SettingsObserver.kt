/*
 * Observer for the settings screen whose action code decides how each emitted AppSyncResult is
 * handled. Codes 1 and 3 hand the value to activity methods. The other branches react only to
 * AppSyncSuccess or ErrorResult, by showing alerts or a toast, and on success for code 0 they
 * rewrite preferences through SavePumpSerialAction.
 */
package app.settings

import androidx.lifecycle.Observer
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.util.SharedPrefs
import app.util.AppUtils.showToast
import android.widget.Toast
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

class SettingsObserver(private val activity: SettingsActivity, private val actionCode: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (actionCode) {
            0 -> {
                // A null or any other result type matches neither check, so nothing happens.
                val result = data as AppSyncResult?
                if (result is ErrorResult) {
                    activity.showAlert(activity.getString(2131886382))
                } else if (result is AppSyncSuccess) {
                    SharedPrefs.save(SavePumpSerialAction)
                }
            }
            // The cast is non-null, so this branch expects a value on every emission.
            1 -> activity.onSettingsResult(data as AppSyncResult)
            2 -> {
                val result = data as AppSyncResult?
                when (result) {
                    is AppSyncSuccess -> showToast(activity, "Save notification successful", Toast.LENGTH_SHORT)
                    is ErrorResult, null -> Unit
                }
            }
            3 -> activity.onSettingsUpdated(data as AppSyncResult)
            else -> {
                val result = data as AppSyncResult?
                if (result is AppSyncSuccess) {
                    // Both alerts pass empty callbacks as their negative action.
                    activity.showAlert("Success", onNegative = UnitCallbackSuccess)
                } else if (result is ErrorResult) {
                    activity.showAlert("Failure", onNegative = UnitCallbackFailure)
                }
            }
        }
    }
}
