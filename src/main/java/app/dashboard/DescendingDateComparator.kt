/*
 * Orders items by event time, newest first, by passing b before a to compareValues; both times use
 * the owner's calendar.
 */
package app.dashboard

import app.util.getEventTimeMillis
import comparison.compareValues

internal class DescendingDateComparator<T>(
    private val owner: TimelineFragment
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val v1 = getEventTimeMillis(b, TimelineFragment.getCalendarFor(owner))
        val v2 = getEventTimeMillis(a, TimelineFragment.getCalendarFor(owner))
        return compareValues(v1, v2)
    }
}
