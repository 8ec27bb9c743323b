/*
 * Creates a growth event on the server and updates the cached list of the baby's events to include
 * it. The mutation and the events query are started independently, and only the query's outcome
 * reaches the returned LiveData. The mutation callback just logs. When the query answers, its
 * events are copied, any entry with the event's id is replaced by one built from the input, and
 * the list is written to the store under the same query. The original response is then posted.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.CreateGrowthEventMutation
import app.graphql.GetBabyEventsQuery
import app.model.ActivityEvent
import app.util.AppSyncHolder
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException

fun syncGrowthEvent(growthEvent: ActivityEvent.Builder): LiveData<AppSyncResult> {
    val liveData = MutableLiveData<AppSyncResult>()

    growthEvent.setBabyId(growthEvent.build().babyId)
    val growthEventInput = growthEvent.build()
    val query =
        GetBabyEventsQuery.builder().apply {
            babyId(growthEvent.build().babyId)
        }.build()

    AppSyncHolder.client.mutate(
        CreateGrowthEventMutation.builder().setGrowth(growthEventInput).build())
        .enqueue(MutationCallback())

    // NETWORK_ONLY skips the HTTP cache, so the list comes from the server. Nothing orders this
    // query after the mutation, so the fetched list may or may not already contain the new event.
    AppSyncHolder.client.query(query).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(object :
        GraphQLCall.Callback<GetBabyEventsQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            ErrorHandler.handle(e, liveData)
        }

        override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
            val events = ArrayList<GetBabyEventsQuery.GetBabyEvent>()
            response.data()?.babyEvents?.let {
                events.addAll(it)
            }
            // Dropping the entry with the same id keeps a server copy and the locally built one
            // from both appearing.
            events.removeAll { it.id == growthEvent.build().id }

            val id = growthEventInput.id
            val activityType = growthEventInput.activityType
            // The !! throws inside the callback if the input has no eventTime.
            val eventTime = growthEventInput.eventTime!!
            val reminderId = growthEventInput.reminderId
            val height = growthEventInput.height
            val weight = growthEventInput.weight
            val headCircumference = growthEventInput.headCircumference
            val notes = growthEventInput.notes

            val growthEventItem = GetBabyEventsQuery.AsGrowthEvent(
                "GrowthEvent", id, activityType, eventTime, reminderId, height, weight,
                headCircumference, notes)

            // The growth details go in the last slot; every other event-kind slot is null.
            val growthEventEntry = GetBabyEventsQuery.GetBabyEvent(
                "Event", id, activityType, eventTime, null, null, null, null, null,
                null, null, growthEventItem
            )
            events.add(growthEventEntry)

            val updatedEventsQuery = GetBabyEventsQuery.Data(events)
            AppSyncHolder.client.store.write(query, updatedEventsQuery).enqueue(null)
            ResponseHandler.handle(response, liveData)
        }
    })

    // Returned empty; it receives a value only when the query's callback runs.
    return liveData
}
