package app.ui.listeners

import android.app.Activity
import android.view.View

/** The toolbar's back arrow: goes back as the back key does. */
class NavigationClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
