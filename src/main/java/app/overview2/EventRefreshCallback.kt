/*
 * Step of the delete-baby chain for the user-events query. On success it runs the next step
 * without reading the response. On failure it posts the view model's error message, and the next
 * step never runs.
 */
package app.overview2

import app.graphql.UserEventsQuery
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class EventRefreshCallback(
        private val repository: NotificationViewModel,
        private val callback: () -> Unit
) :
        GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
    override fun onFailure(e: ApolloException) {
        repository.postErrorMessage( )
    }

    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
        callback.invoke()
    }
}
