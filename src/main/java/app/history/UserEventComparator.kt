/*
 * Orders user events by event time parsed to milliseconds, earliest first, so they can be sorted
 * before charting.
 */
package app.history

import app.graphql.GetUserOverviewHistoryQuery
import app.util.AppUtils

class UserEventComparator : Comparator<GetUserOverviewHistoryQuery.GetUserEvent> {

    override fun compare(o1: GetUserOverviewHistoryQuery.GetUserEvent, o2: GetUserOverviewHistoryQuery.GetUserEvent): Int =
        compareValues(
            AppUtils.parseAwsDateToMillis(o1.eventTime()),
            AppUtils.parseAwsDateToMillis(o2.eventTime())
        )
}
