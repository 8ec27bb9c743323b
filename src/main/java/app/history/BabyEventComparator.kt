/*
 * Orders baby events by event time parsed to milliseconds, earliest first, so they can be sorted
 * before charting.
 */
package app.history

import app.graphql.BabyOverviewHistoryQuery
import app.util.AppUtils

class BabyEventComparator : Comparator<BabyOverviewHistoryQuery.GetBabyEvent> {

    override fun compare(o1: BabyOverviewHistoryQuery.GetBabyEvent, o2: BabyOverviewHistoryQuery.GetBabyEvent): Int =
        compareValues(
            AppUtils.parseAwsDateToMillis(o1.eventTime()),
            AppUtils.parseAwsDateToMillis(o2.eventTime())
        )
}
