/*
 * Schedules a notification for each reminder in a baby-reminders response and then runs the
 * callback. The callback also runs after a failure, so the caller continues either way.
 */
package app.overview2

import app.graphql.GetBabyRemindersQuery
import app.util.error
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class EventsCallback(
    private val repository: NotificationViewModel,
    private val callback: () -> Unit
) :
        GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        error(repository.logTag, e.printStackTrace().toString())
        callback()
    }

    override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
        // Null data or a null reminder list schedules nothing, but the callback still runs.
        response.data()?.reminders()?.forEach {
            repository.scheduleNotification(
                it.startDate(),
                it.endDate(),
                it.eventTime(),
                it.recurring() ?: false,
                it.activityType()
            )
        }
        callback()
    }
}
