/*
 * Turns a view click into the growth activity's onBackPressed call, so the view acts as a back
 * button.
 */
package app.growth.listeners

import android.view.View
import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity

class BackClickListener(private val activity: GrowthActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
