package app.midenix.listeners

import android.view.View
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity

/**
 * [MideNixBackListener] navigates back from the baby profile screen.
 */
class MideNixBackListener(private val activity: MideNixActivity) : View.OnClickListener {
    /**
     * The clicked view is ignored; this only forwards to the activity's back handling.
     */
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
