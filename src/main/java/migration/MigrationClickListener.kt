/*
 * Handles the migration screen's two buttons by kind. Kind 0, and any click while offline, goes to
 * the activity's onNetworkRetryClick. Otherwise the buttons are locked, a progress bar shows, and
 * the network view model's mutateBaby request starts. MigrationObserver restores these same views
 * when a result is not a success.
 */
package migration

import android.view.View
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity

/**
 * Kind 0 accepts the migration, kind 1 declines it; offline both get the activity's network prompt.
 */
class MigrationClickListener(private val activity: MigrationAcitvity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0 || !activity.isNetworkAvailable()) {
            activity.onNetworkRetryClick(view)
            return
        }
        // With positive disabled and negative hidden, no second request can start while this one
        // runs; the progress bar takes their place.
        activity.findViewById<MaterialButton>(R.id.positiveButton).isEnabled = false
        activity.findViewById<MaterialButton>(R.id.negativeButton).visibility = View.INVISIBLE
        activity.findViewById<ProgressBar>(R.id.btnSubmitProgress).visibility = View.VISIBLE
        activity.getNetworkViewModel().mutateBaby()
    }
}
