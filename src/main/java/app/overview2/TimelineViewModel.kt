/*
 * Sends the user-events and reminder GraphQL queries through the AppSync client, reading the cache
 * first and then the network. loadUserData launches getAllUserEvents on a background scope. Each
 * user-events response starts a reminder query, so reminders are requested only after events
 * return. Both callbacks only pass result counts to error under the tag TIMELINE_CO, and failures
 * are dropped.
 */
package app.overview2

import androidx.lifecycle.ViewModel
import app.graphql.GetUserRemindersQuery
import app.graphql.UserEventsQuery
import app.util.AppSyncHolder
import app.util.error
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TimelineViewModel : ViewModel(){
  private val userEvents: ArrayList<UserEventsQuery.GetUserEvent> = ArrayList()
  private val userReminders: ArrayList<GetUserRemindersQuery.GetUserReminder> = ArrayList()
  private val allUserEvents: MutableMap<String, ArrayList<UserEventsQuery.GetUserEvent>> = HashMap()
  private val allUserReminders : MutableMap<String, ArrayList<GetUserRemindersQuery.GetUserReminder>> = HashMap()
  private val job: CompletableJob = Job()
  private val scope = CoroutineScope(Dispatchers.Default + job)

  private fun getAllReminderEvents() = scope.launch{
    val reminderQuery = GetUserRemindersQuery()
    // With CACHE_AND_NETWORK, onResponse can be called once for the cached result and again for
    // the network result.
    AppSyncHolder.client.query(reminderQuery)
        .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
        .enqueue(object: ApolloCall.Callback<GetUserRemindersQuery.EventsResult>(){
          override fun onResponse(response: Response<GetUserRemindersQuery.EventsResult>) {
            // The count is null when the response has no data or no reminder list.
            val eventList = (response.data()?.userReminders?.size)

            error("TIMELINE_CO", "Reminder $eventList")

          }

          override fun onFailure(e: ApolloException) {
            // Failures are ignored.
          }
        })
  }
  private suspend fun getAllUserEvents(){
    // The await returns as soon as the query is enqueued; the response arrives later on the
    // callback.
    scope.async{
      val userEventsQuery = UserEventsQuery()
      AppSyncHolder.client.query(userEventsQuery)
          .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
          .enqueue(object: ApolloCall.Callback<UserEventsQuery.UserEventsData>(){
            override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
              val eventList = response.data()?.events?.size
              error("TIMELINE_CO", "User $eventList")
              // Runs on every user-events response, so a cached and a network reply each start a
              // reminder query.
              getAllReminderEvents()
            }

            override fun onFailure(e: ApolloException) {
              // Failures are ignored.
            }
          })
    }.await()
  }

  fun loadUserData() {
    // Each call launches another independent query chain on the shared scope.
    scope.launch{
      getAllUserEvents()
    }
  }

}
