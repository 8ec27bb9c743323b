/*
 * Forwards each click, whatever the view, to the held BleConnectionActivity's onBackPressed.
 */
package app.pump.listeners

import android.view.View
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity

class BleBackClickListener(private val activity: BleConnectionActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
