/*
 * Forwards each click, whatever the view, to the held ReviewPumpActivity's onBackPressed.
 */
package app.pump.listeners

import android.view.View
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity

class ReviewPumpBackClickListener(private val activity: ReviewPumpActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
