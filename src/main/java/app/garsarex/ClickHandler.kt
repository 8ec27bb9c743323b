/*
 * Routes clicks on the breastfeed graph screen back to its fragment, and kind picks the path. 0
 * goes to the period text handler and 1 to the date text handler. Any other value acts as a retry
 * that checks the network and then swaps the offline and graph groups.
 */
package app.garsarex

import com.zaldetec.babyapp.R
import android.view.View
import androidx.constraintlayout.widget.Group
import app.util.AppUtils

class ClickHandler(private val host: BreastfeedGraphFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> host.onPeriodTextClick(v)
            1 -> host.onDateTextClick(v)
            else -> {
                if (host.isNetworkAvailable()) {
                    // requireView throws if the fragment has no view, so these clicks must arrive
                    // while the view exists.
                    val noInternetGroup = host.requireView().findViewById<Group>(R.id.noInternetG)
                    AppUtils.hideView(noInternetGroup)
                    val graphsGroup = host.requireView().findViewById<Group>(R.id.graphsG)
                    AppUtils.showView(graphsGroup)

                    host.requestHistory()
                } else {
                    val noInternetGroup = host.requireView().findViewById<Group>(R.id.noInternetG)
                    AppUtils.showView(noInternetGroup)

                    val graphsGroup = host.requireView().findViewById<Group>(R.id.graphsG)
                    AppUtils.makeInvisible(graphsGroup)
                }
            }
        }
    }
}
