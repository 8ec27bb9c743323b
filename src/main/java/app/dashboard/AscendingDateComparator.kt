package app.dashboard

import app.util.getEventTimeMillis
import comparison.compareValues

internal class AscendingDateComparator<T>(
    private val owner: TimelineFragment
) : Comparator<T> {
    /**
     * Compares a's time against b's, so earlier events sort first.
     */
    override fun compare(a: T, b: T): Int {
        val v1 = getEventTimeMillis(a, TimelineFragment.getCalendarFor(owner))
        val v2 = getEventTimeMillis(b, TimelineFragment.getCalendarFor(owner))
        return compareValues(v1, v2)
    }
}
