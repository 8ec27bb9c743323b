/*
 * Orders items by the millisecond time that getEventTimeMillis derives for each from the shared
 * calendar, earliest first.
 */
package app.overview

import app.util.getEventTimeMillis
import java.util.Calendar

class CalendarOrderComparator<T>(private val calendar: Calendar) : Comparator<T> {
    override fun compare(t: T, t1: T): Int {
        val left = getEventTimeMillis(t, calendar)
        val right = getEventTimeMillis(t1, calendar)
        return compareValues(left, right)
    }
}
