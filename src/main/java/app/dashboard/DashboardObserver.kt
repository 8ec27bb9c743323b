/*
 * One observer class serves six LiveData sources. The kind fixed at construction picks the
 * TimelineFragment callback and the cast applied to each value.
 */
package app.dashboard

import androidx.lifecycle.Observer
import app.data.AppSyncResult

/** Routes the dashboard LiveData values to TimelineFragment; kind says which one it observes. */
class DashboardObserver(private val owner: TimelineFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> owner.onDateSelected(value as Long?)
            // as AppSyncResult is a non-null cast, so a null value throws for kind 1, 2, 4 and any
            // other kind. Only kinds 0 and 3 accept null.
            1 -> owner.onUserEventsLoaded(value as AppSyncResult)
            2 -> owner.onRemindersLoaded(value as AppSyncResult)
            3 -> owner.onFilterChanged(value as Int?)
            4 -> owner.onBabyRemindersLoaded(value as AppSyncResult)
            else -> owner.onBabyEventsLoaded(value as AppSyncResult)
        }
    }
}
