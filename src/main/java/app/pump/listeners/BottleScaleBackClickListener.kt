/*
 * Forwards each click, whatever the view, to the held BottleScaleActivity's onBackPressed.
 */
package app.pump.listeners

import android.view.View
import com.zaldetec.babyapp.ui.activites.smartpump.BottleScaleActivity

class BottleScaleBackClickListener(private val activity: BottleScaleActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
