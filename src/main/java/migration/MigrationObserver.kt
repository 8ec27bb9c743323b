/*
 * Reacts to the result of a migration request. On success it writes two preference flags and
 * replaces the screen, choosing the next screen by kind. On any other result it undoes the loading
 * state that MigrationClickListener set and shows the generic error alert, so the user can try
 * again.
 */
package migration

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.util.SharedPrefs
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity

/**
 * Kind 0 receives the accept result and waits for the migration on the progress screen; kind 1
 * receives the decline result and goes home. A failure brings the buttons back with an alert.
 */
class MigrationObserver(private val activity: MigrationAcitvity, private val kind: Int) :
    Observer<AppSyncResult> {
    override fun onChanged(result: AppSyncResult) {
        if (result is AppSyncSuccess) {
            SharedPrefs.edit {
                // show_migration becomes false for both kinds, and in_progress_migration stores
                // kind == 0, so kind 1 writes false. Both flags are written before the screen
                // changes.
                putBoolean("show_migration", false).putBoolean("in_progress_migration", kind == 0)
            }
            // Kind 0 goes to the progress screen, and every other kind goes home.
            activity.launchActivityAndFinish(
                if (kind == 0) MigrationProgressActivity::class.java else HomeActivity::class.java
            )
            return
        }
        // Any result that is not AppSyncSuccess, whatever its type, re-enables positive, shows
        // negative again and hides the progress bar.
        activity.findViewById<MaterialButton>(R.id.positiveButton).isEnabled = true
        activity.findViewById<MaterialButton>(R.id.negativeButton).visibility = View.VISIBLE
        activity.findViewById<ProgressBar>(R.id.btnSubmitProgress).visibility = View.GONE
        activity.showAlert(activity.getString(R.string.error_message))
    }
}
