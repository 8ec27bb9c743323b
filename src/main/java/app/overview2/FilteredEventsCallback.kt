/*
 * Schedules notifications from a user-reminders response, but only for reminders whose babyId
 * equals the given id. On failure it logs, hands the exception to errorHandler and then calls
 * onComplete. On success onComplete runs after all scheduling. So onComplete is called once
 * whatever the outcome, and errorHandler is called only on failure.
 */
package app.overview2

import app.graphql.GetUserRemindersQuery
import app.util.error
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class FilteredEventsCallback(
    private val repository: NotificationViewModel,
    private val errorHandler: (ApolloException) -> Unit,
    private val onComplete: () -> Unit,
    private val babyId: String
) : GraphQLCall.Callback<GetUserRemindersQuery.EventsResult>() {
    override fun onFailure(e: ApolloException) {
        error(repository.logTag, e.printStackTrace().toString())
        errorHandler.invoke(e)
        onComplete.invoke()
    }

    override fun onResponse(response: Response<GetUserRemindersQuery.EventsResult>) {
        response.data()?.userReminders()?.forEach {
            // Reminders for other babies are skipped, and so are reminders whose babyId is null. A
            // null or empty list schedules nothing.
            if (it.babyId() == babyId) {
                repository.scheduleNotification(
                        it.startDate(),
                        it.endDate(),
                        it.eventTime(),
                        it.recurring() ?: false,
                        it.activityType()
                        )
            }
        }
        onComplete.invoke()
    }
}
