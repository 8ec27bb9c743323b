/*
 * Sends a toolbar navigation click to the activity's onBackPressed, just as the back key would.
 */
package app.tutorial

import android.app.Activity
import android.view.View

/** Toolbar navigation (up arrow): goes back like the back key. */
class NavigationClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
