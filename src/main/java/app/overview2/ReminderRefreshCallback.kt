/*
 * Step of the delete-baby chain for the user-reminders query. On success it runs the final step
 * without reading the response. On failure it posts the view model's error message, and the final
 * step never runs.
 */
package app.overview2

import app.graphql.GetUserRemindersQuery
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class ReminderRefreshCallback(
    private val repository: NotificationViewModel,
    private val callback: () -> Unit
) :
    GraphQLCall.Callback<GetUserRemindersQuery.EventsResult>() {
    override fun onFailure(e: ApolloException) {
        repository.postErrorMessage( )
    }

    override fun onResponse(response: Response<GetUserRemindersQuery.EventsResult>) {
        callback.invoke()
    }
}
