/*
 * Handles a UserEventsQuery response by rebuilding the user's cached event list with one
 * breastfeeding event in it, then reporting the response. The server's events are copied and any
 * entry whose id matches the builder's id is dropped. A new event is built from the
 * BreastfeedingEvent and feedSide, appended to the list, and written to the store under cacheKey.
 * Failures go straight to the LiveData as an ErrorResult.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import app.graphql.UserEventsQuery
import app.model.BreastfeedingEvent
import app.util.AppSyncHolder
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class BreastFeedCallback(
    private val event: BreastfeedingEvent,
    private val feedSide: String,
    private val cacheKey: UserEventsQuery,
    private val liveData: MutableLiveData<AppSyncResult>,
    private val eventInput: BreastfeedingEvent.Builder) :
    GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
    override fun onFailure(e: ApolloException) {
        ErrorHandler.handle(e, liveData)
    }

    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
        val events = ArrayList<UserEventsQuery.GetUserEvent>()
        response.data()?.events?.let {
            events.addAll(it)
        }
        // Removing the old entry first stops the list from holding the event twice when the server
        // already returned it. The builder is built again for every element.
        events.removeAll { it.id == eventInput.build().id }

        // The first argument of each constructor is the GraphQL typename the store records; the
        // nulls leave the other event kinds empty.
        val breastFeedEvent = UserEventsQuery.BreastFeedEvent(
            "BreastFeedEvent", event.id, event.activityType, event.eventTime,
            event.reminderId, event.leftDuration, event.rightDuration, event.notes,
            event.isPreviousSession, event.startSide, feedSide
        )

        val breastFeed = UserEventsQuery.GetUserEvent(
            "Event", event.id, event.activityType, event.eventTime, null,
            breastFeedEvent, null, null, null, null,
            null
        )

        events.add(breastFeed)
        val updatedEvents = UserEventsQuery.UserEventsData(events)
        // The store write gets no callback and is not awaited, so the LiveData can be posted
        // before the cache holds the new list.
        AppSyncHolder.client.store.write(cacheKey, updatedEvents).enqueue(null)
        ResponseHandler.handle(response, liveData)
    }
}
