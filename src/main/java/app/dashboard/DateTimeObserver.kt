/*
 * Turns PreferenceViewModel emissions into DateTimeFragment updates. A null time is ignored, and
 * any visibility value other than true, null included, hides the view.
 */
package app.dashboard

import androidx.lifecycle.Observer
import app.util.AppUtils

/** Observes PreferenceViewModel for DateTimeFragment: kind 0 the held time, kind 1 its visibility. */
class DateTimeObserver(private val owner: DateTimeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as Long?)?.let { owner.updateTimeViews(it) }
            else -> if (value == true) AppUtils.showView(owner.view) else AppUtils.hideView(owner.view)
        }
    }
}
