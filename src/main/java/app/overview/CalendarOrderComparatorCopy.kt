/*
 * Sorts items in ascending order by the event time in milliseconds that getEventTimeMillis
 * computes with the given calendar.
 */
package app.overview

import app.util.getEventTimeMillis
import java.util.Calendar

class CalendarOrderComparatorCopy<T>(private val calendar: Calendar) : Comparator<T> {

    override fun compare(t: T, t1: T): Int {
        val sortFactor1 = getEventTimeMillis(t, calendar)
        val sortFactor2 = getEventTimeMillis(t1, calendar)
        return compareValues(sortFactor1, sortFactor2)
    }
}
