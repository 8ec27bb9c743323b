/*
 * Handles clicks for the feeding sheet. onSessionClick closes the sheet first and then launches
 * the chosen screen with its extras. When the host is not a BaseActivity, the sheet closes and
 * nothing is launched.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.babyapp.ui.activites.BaseActivity

/** A bottom sheet listing feeding sessions; a session click closes it and opens the session's screen. */
class FeedingTimerSheet : BottomSheetDialogFragment() {
    companion object {
        fun onSessionClick(sheet: FeedingTimerSheet, activityClass: Class<*>, extra: Bundle?, view: View) {
            sheet.dismiss()
            (sheet.activity as? BaseActivity)?.launchActivity(activityClass, extra)
        }
    }
}
