/*
 * Saves and deletes baby and user records through GraphQL mutations on the shared AppSync client,
 * then patches the client's normalized cache so the lists that screens read already show the
 * change. Most write methods follow one path: build the record from its builder, enqueue the
 * mutation with MutationCallback, read the matching list query, drop entries with the same id,
 * append the new item, write the list back to the store, and pass the read response to
 * ResponseHandler. Each method returns a new MutableLiveData that the asynchronous callbacks fill
 * later, usually through ResponseHandler or ErrorHandler. The cache patch is enqueued separately
 * from the mutation and does not wait for or read the mutation's result.
 */
package app.data

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.CreateBabyReminderMutation
import app.graphql.CreateBabyRemindersMutation
import app.graphql.CreateGarsaRexMutation
import app.graphql.CreateBreastFeedEventMutation
import app.graphql.CreateDiaperMutation
import app.graphql.CreateDorteTixMutation
import app.graphql.CreateSmartpumpMutation
import app.graphql.CreateUserReminderMutation
import app.graphql.CreateUserRemindersMutation
import app.graphql.CreateWaterIntakeMutation
import app.graphql.DeleteBabyMutation
import app.graphql.DeleteBabyReminderMutation
import app.graphql.DeleteEventMutation
import app.graphql.DeleteUserReminderMutation
import app.graphql.GetAppConfigurationQuery
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserProfileQuery
import app.graphql.GetUserRemindersQuery
import app.graphql.LinksByCodeQuery
import app.graphql.PumpOnboardingMutation
import app.graphql.SaveBabyMutation
import app.graphql.UserEventsQuery
import app.model.Baby
import app.model.BreastfeedEvent
import app.model.BreastfeedLog
import app.model.BreastfeedingEvent
import app.model.Country
import app.model.DiaperChangeEvent
import app.model.RecurringActivityEvent
import app.model.RecurringEvent
import app.model.Region
import app.model.ResourceType
import app.model.VolumeEvent
import app.model.WaterIntakeEvent
import app.model.EventReference
import app.util.AppSyncHolder
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.exception.ApolloException

/**
 * Holds no state of its own. Every method works on AppSyncHolder.client and its store, so all
 * callers share one normalized cache, and a patch written by one method is what the next cache
 * read in any method sees.
 */
object BabyRepository {

    /**
     * Builds the event, sends CreateGarsaRexMutation, and patches the cached GetBabyEventsQuery
     * list for the event's babyId. The returned LiveData reports the cache read handled below. The
     * mutation's own outcome goes only to MutationCallback.
     */
    fun garsaRex(garsaRexInput: VolumeEvent.Builder): LiveData<AppSyncResult> {
        val babyBottleLiveData = MutableLiveData<AppSyncResult>()
        garsaRexInput.setBabyId(garsaRexInput.build().babyId)
        val garsaRex = garsaRexInput.build()

        // The normalized cache keys a query's result by its variables, so the read and the
        // write-back below both use this one babyId-scoped query object to reach the same stored
        // list.
        val getBabyGarsaRexQuery = GetBabyEventsQuery.builder()

        getBabyGarsaRexQuery.babyId(garsaRexInput.build().babyId)
        val babyBottle = getBabyGarsaRexQuery.build()

        val mutation = CreateGarsaRexMutation.builder().apply {
            this.setGarsaRex(garsaRex)
        }.build()

        val client = AppSyncHolder.client // Access the global AppSyncClient
        // The mutation is enqueued before the cache read, but both run asynchronously, so the
        // cache patch below neither waits for the server nor depends on whether it accepts the
        // event.
        client.mutate(mutation).enqueue(MutationCallback())

        // The CACHE_ONLY fetcher reads the list the store already holds instead of asking the
        // server. The ?. chain below turns a missing data() or babyEvents into an empty starting
        // list, so the first event for a baby still gets cached.
        client.query(babyBottle).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(object :
            GraphQLCall.Callback<GetBabyEventsQuery.Data>() {
            override fun onFailure(ex: ApolloException) {
                ErrorHandler.handleError(ex, babyBottleLiveData)
            }

            override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
                // This is a mutable working copy, because the list in the response is only read
                // here and is never changed in place.
                val getEventList: MutableList<GetBabyEventsQuery.GetBabyEvent> = mutableListOf()
                response.data()?.babyEvents?.let {
                    getEventList.addAll(it)
                }

                // The cached row takes twelve arguments and this event goes in the eleventh, as
                // AsGarsaRexEvent. Its id, activityType and eventTime appear both in the outer row
                // and in the typed inner record, which also carries reminderId, volume and notes.
                val garsaRexItem = GetBabyEventsQuery.GetBabyEvent(
                    "Event",
                    garsaRex.id,
                    garsaRex.activityType, garsaRex.eventTime,
                    null, null, null, null, null, null,  // Null for other event types
                    GetBabyEventsQuery.AsGarsaRexEvent(
                        "GarsaRexEvent",
                        garsaRex.id,
                        garsaRex.activityType, garsaRex.eventTime,
                        garsaRex.reminderId, garsaRex.volume, garsaRex.notes
                    ), null
                )
                // Removing by id before adding makes the save an upsert. Example: with cached [a,
                // b, c] and b saved again, removeAll leaves [a, c] and add gives [a, c, b], so an
                // edited event moves to the end of the cached list.
                getEventList.removeAll { it.id == garsaRexInput.build().id }
                getEventList.add(garsaRexItem)
                val newData = GetBabyEventsQuery.Data(getEventList)
                // enqueue(null) starts the store write with no callback, so its completion and any
                // failure are never observed here.
                AppSyncHolder.client.store.write(babyBottle, newData).enqueue(null)

                // ResponseHandler receives the cache read response, not the mutation response. It
                // runs right after the write is enqueued, so observers can get this value before
                // the store write has finished.
                ResponseHandler.handleResponse(response, babyBottleLiveData)


            }

        })

        return babyBottleLiveData
    }

    /**
     * Takes babyId as its own argument instead of reading it from the builder. It is the only
     * baby-event save whose mutation result goes to the LiveData it returns: ResultCallbacks wires
     * the mutation into the same LiveData that the cache read fills, so observers can receive two
     * values in either order.
     */
    fun breastFeed(
        babyId: String,
        breastFeedInput: BreastfeedingEvent.Builder
    ): LiveData<AppSyncResult> {
        val getBreastFeedResultLiveData = MutableLiveData<AppSyncResult>()
        val breastFeed = breastFeedInput.build()

        val getBreastFeedQuery = GetBabyEventsQuery.builder()
        getBreastFeedQuery.babyId(babyId)
        val babyBreastFeed = getBreastFeedQuery.build()

        val mutation = CreateBreastFeedEventMutation.builder().apply {
            this.babyId(babyId)
            this.input(breastFeedInput.build())
        }.build()

        val client = AppSyncHolder.client

        // Goes to BreastFeedCallback along with the event, the user-events query and the builder.
        // It is a different object from getBreastFeedResultLiveData, which is the one this method
        // returns.
        val liveData = MutableLiveData<AppSyncResult>()

        val breastFeedEvent = breastFeedInput.build()
        val getEventsQuery = UserEventsQuery()

        // A read of the user-wide event list, handed to BreastFeedCallback, runs at the same time
        // as the cache patch of this baby's events below. Neither one waits for the other.
        client.query(getEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(BreastFeedCallback(breastFeedEvent, babyId, getEventsQuery, liveData, breastFeedInput))

        client.query(babyBreastFeed).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(object :
                GraphQLCall.Callback<GetBabyEventsQuery.Data>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, getBreastFeedResultLiveData)
                }

                override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
                    val getEventList: MutableList<GetBabyEventsQuery.GetBabyEvent> = mutableListOf()
                    response.data()?.babyEvents?.let {
                        getEventList.addAll(it)
                    }
                    // Drops any earlier copy with the builder's id, so saving the same
                    // breastfeeding event twice leaves one cached entry, placed at the end of the
                    // list.
                    getEventList.removeAll { it.id == breastFeedInput.build().id }
                    // The breastfeeding record sits in the sixth of twelve GetBabyEvent arguments.
                    // It carries leftDuration, rightDuration, isPreviousSession and startSide into
                    // the cached copy, and every other typed slot is null.
                    getEventList.add(
                        GetBabyEventsQuery.GetBabyEvent("Event",
                            breastFeed.id,
                            breastFeed.activityType,
                            breastFeed.eventTime,
                            null,
                            GetBabyEventsQuery.AsBreastFeedEvent(
                                "BreastFeedEvent",
                                breastFeed.id,
                                breastFeed.activityType, breastFeed.eventTime,
                                breastFeed.reminderId, breastFeed.leftDuration,
                                breastFeed.rightDuration,
                                breastFeed.notes, breastFeed.isPreviousSession, breastFeed.startSide
                            ),
                            null, null, null, null,
                            null, null
                        )
                    )

                    val newData = GetBabyEventsQuery.Data(getEventList)
                    AppSyncHolder.client.store.write(babyBreastFeed, newData).enqueue(null)

                    ResponseHandler.handleResponse(response, getBreastFeedResultLiveData)

                }
            })
        // Enqueued after the cache read but just as asynchronous, so the order in which the two
        // results reach getBreastFeedResultLiveData is not fixed.
        client.mutate(
            mutation
        ).enqueue(ResultCallbacks.createCallback(getBreastFeedResultLiveData))

        return getBreastFeedResultLiveData
    }

    /**
     * Follows the same read-remove-append flow as garsaRex, scoped by the babyId inside the built
     * event, but sends CreateDiaperMutation and stores the record as AsDiaperChangeEvent.
     */
    fun diaperChange(diaperChangeInput: DiaperChangeEvent.Builder): LiveData<AppSyncResult> {
        val getDiapersLiveData = MutableLiveData<AppSyncResult>()
        diaperChangeInput.setBabyId(diaperChangeInput.build().babyId)
        val diaper = diaperChangeInput.build()

        val getDiaperQuery = GetBabyEventsQuery.builder()

        getDiaperQuery.babyId(diaperChangeInput.build().babyId)
        val babyDiapers = getDiaperQuery.build()

        val mutation = CreateDiaperMutation.builder().apply {
            this.diaperChange(diaper)
        }.build()

        val client = AppSyncHolder.client // Access the global AppSyncClient
        client.mutate(mutation).enqueue(MutationCallback())

        // Uses CACHE_ONLY for the same reason as the other baby-event saves: the list to patch is
        // the one already stored locally, not a fresh server copy.
        client.query(babyDiapers).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(object :
            GraphQLCall.Callback<GetBabyEventsQuery.Data>() {
            override fun onFailure(ex: ApolloException) {
                ErrorHandler.handleError(ex, getDiapersLiveData)
            }

            override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
                val getEventList: MutableList<GetBabyEventsQuery.GetBabyEvent> = mutableListOf()
                response.data()?.babyEvents?.let {
                    getEventList.addAll(it)
                }

                // The diaper record is the tenth of twelve arguments. It brings diaperChangeType,
                // diaperColor, diaperTexture, image and notes into the cache, so a list screen can
                // show them before any refetch.
                val diaperChangeItem = GetBabyEventsQuery.GetBabyEvent(
                    "Event",
                    diaper.id,
                    diaper.activityType, diaper.eventTime, null, null,
                    null, null, null,
                    GetBabyEventsQuery.AsDiaperChangeEvent(
                        "DiaperChangeEvent",
                        diaper.id,
                        diaper.activityType, diaper.eventTime,
                        diaper.reminderId, diaper.diaperChangeType,
                        diaper.diaperColor, diaper.diaperTexture,
                        diaper.image, diaper.notes
                    ),
                    null, null
                )
                // Matching uses the id from a fresh build() of the same builder, which is the id
                // of diaper above as long as the builder is not changed in between.
                getEventList.removeAll { it.id == diaperChangeInput.build().id }
                getEventList.add(diaperChangeItem)
                val newData = GetBabyEventsQuery.Data(getEventList)
                AppSyncHolder.client.store.write(babyDiapers, newData).enqueue(null)

                ResponseHandler.handleResponse(response, getDiapersLiveData)


            }

        })

        return getDiapersLiveData
    }

    /**
     * The cached UserEventsQuery list gets this pump record replaced by id, in the same way
     * garsaRex replaces baby events.
     */
    fun dorteTix(dorteTixInput: BreastfeedEvent.Builder): LiveData<AppSyncResult> {
        // The returned LiveData reports the user-events read below. CreateDorteTixMutation's
        // outcome goes only to MutationCallback.
        val liveData = MutableLiveData<AppSyncResult>()
        val dorteTixEvent = dorteTixInput.build()

        // UserEventsQuery takes no babyId, so these saves patch one user-wide list instead of a
        // per-baby list.
        val getEventsQuery = UserEventsQuery()
        val mutation = CreateDorteTixMutation.builder().apply {
            this.setDorteTix(dorteTixEvent)
        }.build()

        val client = AppSyncHolder.client // Access the global AppSyncClient
        client.mutate(mutation).enqueue(MutationCallback())
        // Only the HTTP cache policy is set here, with no CACHE_ONLY response fetcher, unlike the
        // baby-event saves above.
        client.query(getEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object: GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, liveData)
                }

                override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
                    val eventsList: MutableList<UserEventsQuery.GetUserEvent> = mutableListOf()
                    response.data()?.events?.let {
                        eventsList.addAll(it)
                    }
                    // Drops earlier copies by id so that re-adding the record replaces it instead
                    // of adding a duplicate. Example: with [p, q] cached and q saved, the list
                    // becomes [p, q'].
                    eventsList.removeAll { it.id  == dorteTixInput.build().id }

                    // GetUserEvent takes eleven arguments. The non-smart pump record goes in the
                    // seventh, and every other record slot stays null.
                    val newEvent = UserEventsQuery.GetUserEvent(
                        "Event",
                        dorteTixEvent.id,
                        dorteTixEvent.activityType,
                        dorteTixEvent.eventTime,
                        null,
                        null,
                        UserEventsQuery.DorteTixEvent(
                            "DorteTixEvent",
                            dorteTixEvent.id,
                            dorteTixEvent.activityType,
                            dorteTixEvent.eventTime,
                            dorteTixEvent.reminderId,
                            dorteTixEvent.leftQuantity,
                            dorteTixEvent.rightQuantity,
                            dorteTixEvent.duration,
                            dorteTixEvent.notes,
                            dorteTixEvent.isPreviousSession
                        ),
                        null,
                        null,
                        null,
                        null
                    )
                    eventsList.add(newEvent)
                    val updatedData = UserEventsQuery.UserEventsData(eventsList)
                    AppSyncHolder.client.store
                        .write(getEventsQuery, updatedData)
                        .enqueue(null)

                    ResponseHandler.handleResponse(response, liveData)
                }

            })

        return liveData
    }

    /**
     * Follows the same flow as dorteTix over the same user-wide list. It sends a BreastfeedLog
     * through CreateSmartpumpMutation and stores it as SmartpumpEvent with left and right
     * quantities, duration and isPreviousSession.
     */
    fun smartPump(smartpumpInput: BreastfeedLog.Builder): LiveData<AppSyncResult> {
        val liveData = MutableLiveData<AppSyncResult>()
        val smartPumpEvent = smartpumpInput.build()

        val getEventsQuery = UserEventsQuery()
        val mutation = CreateSmartpumpMutation.builder().apply {
            this.smartpump(smartPumpEvent)
        }.build()

        val client = AppSyncHolder.client // Access the global AppSyncClient
        client.mutate(mutation).enqueue(MutationCallback())
        client.query(getEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object: GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, liveData)
                }

                override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
                    val eventsList: MutableList<UserEventsQuery.GetUserEvent> = mutableListOf()
                    response.data()?.events?.let {
                        eventsList.addAll(it)
                    }
                    // If the cache holds no events, data() or events is null, the list starts
                    // empty, and the new record becomes the only entry written back.
                    eventsList.removeAll { it.id  == smartpumpInput.build().id }

                    // The smart pump record goes in the ninth of the eleven GetUserEvent
                    // arguments.
                    val newEvent = UserEventsQuery.GetUserEvent(
                        "Event",
                        smartPumpEvent.id,
                        smartPumpEvent.activityType,
                        smartPumpEvent.eventTime,
                        null,
                        null,
                        null,
                        null,
                        UserEventsQuery.SmartpumpEvent(
                            "SmartpumpEvent",
                            smartPumpEvent.id,
                            smartPumpEvent.activityType,
                            smartPumpEvent.eventTime,
                            smartPumpEvent.reminderId,
                            smartPumpEvent.leftQuantity,
                            smartPumpEvent.rightQuantity,
                            smartPumpEvent.duration,
                            smartPumpEvent.notes,
                            smartPumpEvent.isPreviousSession
                        ),
                        null,
                        null
                    )
                    eventsList.add(newEvent)
                    val updatedData = UserEventsQuery.UserEventsData(eventsList)
                    AppSyncHolder.client.store
                        .write(getEventsQuery, updatedData)
                        .enqueue(null)

                    ResponseHandler.handleResponse(response, liveData)
                }

            })

        return liveData

    }

    /**
     * Reads the builder from the "waterIntakeInput" map entry. A missing entry or a value of
     * another type makes the cast throw before any mutation is built or sent.
     */
    fun waterIntake(intakeWater: Map<String, Any>): LiveData<AppSyncResult> {
        val getWaterIntakeLiveData = MutableLiveData<AppSyncResult>()
        val waterBuilder =
            intakeWater.get("waterIntakeInput") as WaterIntakeEvent.Builder
        val waterIntakeEvent = waterBuilder.build()

        val getEventsQuery = UserEventsQuery()

        val mutation = CreateWaterIntakeMutation.builder().apply {
            this.waterIntake(waterIntakeEvent)
        }.build()

        val client = AppSyncHolder.client // Access the global AppSyncClient
        client.mutate(mutation).enqueue(MutationCallback())

        // Patches the user-wide event list, because the water record carries no babyId here.
        client.query(getEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object: GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, getWaterIntakeLiveData)
                }

                override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
                    val eventsList: MutableList<UserEventsQuery.GetUserEvent> = mutableListOf()
                    response.data()?.events?.let {
                        eventsList.addAll(it)
                    }
                    // Replaces any cached entry with this id. The record's counters are all copied
                    // into the new entry, so an edited intake keeps no values from its earlier
                    // cached copy.
                    eventsList.removeAll { it.id  == waterBuilder.build().id }

                    // The water record goes in the eighth of the eleven GetUserEvent arguments.
                    val newEvent = UserEventsQuery.GetUserEvent(
                        "Event",
                        waterIntakeEvent.id,
                        waterIntakeEvent.activityType,
                        waterIntakeEvent.eventTime,
                        null,
                        null,
                        null,
                        UserEventsQuery.WaterIntakeEvent(
                            "WaterIntakeEvent",
                            waterIntakeEvent.id,
                            waterIntakeEvent.activityType,
                            waterIntakeEvent.eventTime,
                            waterIntakeEvent.reminderId,
                            waterIntakeEvent.volume,
                            waterIntakeEvent.notes,
                            waterIntakeEvent.glassCount,
                            waterIntakeEvent.bottleCount,
                            waterIntakeEvent.sodaWaterCount,
                            waterIntakeEvent.bottle1ltCount
                        ),
                        null,
                        null,
                        null
                    )
                    eventsList.add(newEvent)
                    val updatedData = UserEventsQuery.UserEventsData(eventsList)
                    AppSyncHolder.client.store
                        .write(getEventsQuery, updatedData)
                        .enqueue(null)

                    ResponseHandler.handleResponse(response, getWaterIntakeLiveData)
                }


            })

        return getWaterIntakeLiveData
    }

    /**
     * Sends DeleteBabyMutation, and the returned LiveData reports that mutation's response or
     * error. It does not touch any cached list, so the profile and event caches stay as they are.
     */
    fun deleteBaby(babyId: String): LiveData<AppSyncResult> {
        val liveData = MutableLiveData<AppSyncResult>()
        val mutation = DeleteBabyMutation.builder().apply {
            this.babyId(babyId)
        }.build()
        val client = AppSyncHolder.client
        client.mutate(mutation).enqueue(object: GraphQLCall.Callback<DeleteBabyMutation.Data>() {
            override fun onFailure(ex: ApolloException) {
                ErrorHandler.handleError(ex, liveData)
            }

            override fun onResponse(response: Response<DeleteBabyMutation.Data>) {
                ResponseHandler.handleResponse(response, liveData)
            }

        })
        return liveData
    }

    /**
     * Expects "event_builder" to hold an EventReference.Builder and "baby_id" to hold a String.
     * Either cast throws if its entry is missing or has another type.
     */
    fun deleteEventByMap(deleteEvent: Map<String, Any>): LiveData<AppSyncResult> {
        val deleteEventInput =
            deleteEvent.get("event_builder") as EventReference.Builder
        val babyId =
            deleteEvent.get("baby_id") as String
        val liveData = MutableLiveData<AppSyncResult>()
        val deleteEventMutation = DeleteEventMutation.builder().apply {
            this.setInput(deleteEventInput.build())
        }.build()
        val client = AppSyncHolder.client
        client.mutate(deleteEventMutation).enqueue(MutationCallback())

        // Only the event id is used to patch the cache. The rest of the EventReference goes solely
        // into the mutation.
        val eventIdToRemove = deleteEventInput.build().eventId

        // removeEventFromCache reports through a callback instead of a LiveData, and postValue
        // lets that report be delivered from the callback's thread.
        removeEventFromCache(babyId, eventIdToRemove) { result ->
            liveData.postValue(result)
        }

        return liveData
    }

    /**
     * Deletes one reminder on the server and removes it from the cached reminder list of the given
     * baby. The returned LiveData reports the cache read.
     */
    fun deleteBabyReminder(
        babyId: String,
        reminderId: String
    ): LiveData<AppSyncResult> {
        val liveData = MutableLiveData<AppSyncResult>()
        val deleteReminderMutation = DeleteBabyReminderMutation.builder().apply {
            this.babyId(babyId)
            this.reminderId(reminderId)
        }.build()
        val client = AppSyncHolder.client
        client.mutate(deleteReminderMutation).enqueue(MutationCallback())

        val getRemindersQuery = GetBabyRemindersQuery.builder()
        getRemindersQuery.babyId(babyId)
        val babyReminders = getRemindersQuery.build()
        client.query(babyReminders).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).httpCachePolicy(
            HttpCachePolicy.NETWORK_ONLY
        ).enqueue(object: GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {
            override fun onFailure(ex: ApolloException) {
                ErrorHandler.handleError(ex, liveData)
            }

            override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
                // If nothing is cached, the list is null: removeAll is skipped through ?. and
                // Data(null) is written back as it is.
                val getBabyReminders: MutableList<GetBabyRemindersQuery.GetBabyReminder>? =
                    response.data()?.reminders?.toMutableList()
                getBabyReminders?.removeAll { it.id  == reminderId }
                val newData = GetBabyRemindersQuery.Data(getBabyReminders)
                AppSyncHolder.client.store.write(babyReminders, newData).enqueue(null)

                ResponseHandler.handleResponse(response, liveData)
            }

        })

        return liveData
    }

    /**
     * Needs the same two map entries as deleteEventByMap. It removes the event from the user-wide
     * list first and from the baby's list afterwards.
     */
    fun deleteEventByIdMap(map: Map<String, Any>): LiveData<AppSyncResult> {
        val deleteEventInput =
            map.get("event_builder") as EventReference.Builder
        val babyId =
            map.get("baby_id") as String
        val liveData = MutableLiveData<AppSyncResult>()
        val deleteEventMutation = DeleteEventMutation.builder().apply {
            this.setInput(deleteEventInput.build())
        }.build()
        val client = AppSyncHolder.client
        client.mutate(deleteEventMutation).enqueue(MutationCallback())

        val eventIdToRemove = deleteEventInput.build().eventId
        // The removals run one after the other. The baby's list is patched only after the
        // user-wide patch returns AppSyncSuccess, and an ErrorResult from the first step is posted
        // at once and ends the chain.
        removeReminderFromCache(eventIdToRemove) { result ->
            if (result is AppSyncSuccess) {
                // Builds the reference again to read the same eventId as eventIdToRemove, as long
                // as the builder is not changed in between.
                removeEventFromCache(babyId, deleteEventInput.build().eventId) { res ->
                    liveData.postValue(res)
                }
            } else if (result is ErrorResult) {
                liveData.postValue(result)
            }
        }

        return liveData
    }

    /**
     * Reads babyId from the EventReference itself to choose which cached list to patch, and
     * reports that list read through the returned LiveData.
     */
    fun deleteEventByInput(deleteEventInput: EventReference.Builder): LiveData<AppSyncResult> {
        val liveData = MutableLiveData<AppSyncResult>()

        val deleteMutation = DeleteEventMutation.builder().apply {
            this.setInput(deleteEventInput.build())
        }.build()
        val client = AppSyncHolder.client
        client.mutate(deleteMutation).enqueue(MutationCallback())
        val babyId = deleteEventInput.build().babyId
        // A babyId that is null or empty selects the user-wide UserEventsQuery list. Any other
        // value selects that baby's GetBabyEventsQuery list.
        if(!babyId.isNullOrEmpty()) {
            val getBabyEventsQuery = GetBabyEventsQuery.builder()
            getBabyEventsQuery.babyId(babyId)
            val babyEvents = getBabyEventsQuery.build()
            // This read sets no CACHE_ONLY fetcher, unlike the baby-event saves, and goes through
            // the same HTTP cache policy as removeEventFromCache.
            client.query(babyEvents).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(object :
                GraphQLCall.Callback<GetBabyEventsQuery.Data>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, liveData)
                }

                override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
                    val getBabyEvents: MutableList<GetBabyEventsQuery.GetBabyEvent>? =
                        response.data()?.babyEvents?.toMutableList()
                    // Drops every cached event whose id equals the reference's eventId. If no
                    // event matches, the list is written back unchanged.
                    getBabyEvents?.removeAll { it.id  == deleteEventInput.build().eventId }
                    val newData = GetBabyEventsQuery.Data(getBabyEvents)
                    AppSyncHolder.client.store.write(babyEvents, newData).enqueue(null)
                    ResponseHandler.handleResponse(response, liveData)

                }

            })
        } else {
            val getUserEventsQuery = UserEventsQuery()
            client.query(getUserEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                .enqueue(object :GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
                    override fun onFailure(ex: ApolloException) {
                        ErrorHandler.handleError(ex, liveData)
                    }

                    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
                        val userEvents: MutableList<UserEventsQuery.GetUserEvent>? =
                            response.data()?.events?.toMutableList()
                        // Same removal on the user-wide list. A null events list passes through ?.
                        // and is written back as null.
                        userEvents?.removeAll { it.id  == deleteEventInput.build().eventId }
                        val newData = UserEventsQuery.UserEventsData(userEvents)
                        AppSyncHolder.client.store.write(getUserEventsQuery, newData).enqueue(null)
                        ResponseHandler.handleResponse(response, liveData)
                    }

                })
        }

        return liveData
    }

    /**
     * Reads only "event_builder", so a "baby_id" entry is ignored. It removes the event from the
     * user-wide list alone and posts that step's result.
     */
    fun deleteEventByMapLatest(deleteEvent: Map<String, Any>): LiveData<AppSyncResult> {
        val deleteEventInput =
            deleteEvent.get("event_builder") as EventReference.Builder
        val liveData = MutableLiveData<AppSyncResult>()
        val deleteEventMutation = DeleteEventMutation.builder().apply {
            this.setInput(deleteEventInput.build())
        }.build()
        val client = AppSyncHolder.client
        client.mutate(deleteEventMutation).enqueue(MutationCallback())
        val eventIdToRemove = deleteEventInput.build().eventId
        removeReminderFromCache(eventIdToRemove) { result ->
            liveData.postValue(result)
        }

        return liveData
    }

    /**
     * Deletes a user-level reminder on the server and drops it from the cached
     * GetUserRemindersQuery result. The returned LiveData reports the cache read.
     */
    fun deleteUserReminder(reminderId: String): LiveData<AppSyncResult> {
        val liveData = MutableLiveData<AppSyncResult>()
        val deleteUserReminder = DeleteUserReminderMutation.builder().apply {
            this.reminderId(reminderId)
        }.build()
        val client = AppSyncHolder.client
        client.mutate(deleteUserReminder).enqueue(MutationCallback())

        val userRemindersQuery = GetUserRemindersQuery()
        client.query(userRemindersQuery).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object: GraphQLCall.Callback<GetUserRemindersQuery.EventsResult>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, liveData)
                }

                override fun onResponse(response: Response<GetUserRemindersQuery.EventsResult>) {
                    val getUserReminders: MutableList<GetUserRemindersQuery.GetUserReminder>? =
                        response.data()?.userReminders?.toMutableList()
                    // GetUserReminder exposes its id through the id() method, while the other
                    // cached types in this object are compared through an id property.
                    getUserReminders?.removeAll { it.id()  == reminderId }
                    val newData = GetUserRemindersQuery.EventsResult(getUserReminders)
                    AppSyncHolder.client.store.write(userRemindersQuery, newData).enqueue(null)
                    ResponseHandler.handleResponse(response, liveData)
                }

            })
        return liveData
    }

    /**
     * Runs GetAppConfigurationQuery with NETWORK_FIRST, which asks the server first and falls back
     * to the cache if the network call fails. The result goes straight to ResponseHandler or
     * ErrorHandler.
     */
    fun fetchUser(): LiveData<AppSyncResult> {
        val fetchUser = MutableLiveData<AppSyncResult>()
        val query = GetAppConfigurationQuery()
        AppSyncHolder.client.query(query).responseFetcher(AppSyncResponseFetchers.NETWORK_FIRST)
            .enqueue(object: GraphQLCall.Callback<GetAppConfigurationQuery.Data>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, fetchUser)
                }

                override fun onResponse(response: Response<GetAppConfigurationQuery.Data>) {
                    ResponseHandler.handleResponse(response, fetchUser)
                }

            })
        return fetchUser
    }

    /**
     * Fetches links of one ResourceType for a Country and an optional Region, and posts the result
     * through ResultCallbacks.
     */
    fun fetchLink(
        map: Map<String, Any>
    ): LiveData<AppSyncResult> {
        val linkByCode = MutableLiveData<AppSyncResult>()
        var country: Region? = null
        // "language_code" is optional: when it is absent, languageCode gets null. "country_code"
        // and "link_type" must be present with the right types, or their casts throw.
        if(map.get("language_code") != null) {
            country = map.get("language_code") as Region
        }
        val queryLinkByCode = LinksByCodeQuery.builder().apply {
            this.countryCode(map.get("country_code") as Country)
            this.languageCode(country)
            this.linkType(map.get("link_type") as ResourceType)
        }.build()
        // CACHE_FIRST answers from the cache when this link query is already stored and goes to
        // the network otherwise.
        AppSyncHolder.client.query(queryLinkByCode).responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
            .enqueue(ResultCallbacks.createCallback(linkByCode))
        return linkByCode
    }

    /**
     * Sends PumpOnboardingMutation with the serial number and then rewrites the cached profile so
     * that its active pump serial shows the new value.
     */
    fun updateMideNixName(
        pumpSlNo: String?
    ): LiveData<AppSyncResult> {
        val liveData = MutableLiveData<AppSyncResult>()
        val getUserProfileQuery = GetUserProfileQuery()
        val mutation = PumpOnboardingMutation.builder().apply {
            this.setPumpSlNo(pumpSlNo)
        }.build()
        val client = AppSyncHolder.client
        client.mutate(mutation).enqueue(MutationCallback())
        // The profile is read through the HTTP policy only, with no CACHE_ONLY fetcher, so the
        // rewrite starts from whatever that read returns.
        client.query(getUserProfileQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object: GraphQLCall.Callback<GetUserProfileQuery.Data>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, liveData)
                }

                override fun onResponse(response: Response<GetUserProfileQuery.Data>) {
                    val user = response.data()?.user
                    // When the profile has no user, nothing is posted and nothing is written, so
                    // observers get no value from this call.
                    if(user != null) {
                        // Copies every profile field except the twelfth, which saveMideNix fills
                        // from activePumpSlNo. Here it takes pumpSlNo, which can be null and is
                        // then stored as null.
                        val newUserData = GetUserProfileQuery.GetUser(
                            user.typename,
                            user.id,
                            user.firstName,
                            user.lastName,
                            user.email,
                            user.unit,
                            user.baby,
                            user.lastActivity,
                            user.country,
                            user.timezone,
                            user.connectedPumps,
                            pumpSlNo,
                            user.notificationSettings,
                            user.migrationStatus
                        )
                        val newData = GetUserProfileQuery.Data(newUserData)
                        AppSyncHolder.client.store.write(getUserProfileQuery, newData).enqueue(null)
                        // Posts AppSyncSuccess directly instead of going through ResponseHandler,
                        // and only after the cache write has been enqueued.
                        liveData.postValue(AppSyncSuccess(response))

                    }
                }

            })
        return liveData
    }

    /**
     * Used by the delete methods. It fetches one baby's event list, removes entries whose id
     * equals eventId, writes the rest back, and reports through callback so callers can chain
     * further steps or post the result themselves.
     */
    private fun removeEventFromCache(
        babyId: String,
        eventId: String,
        callback: (AppSyncResult) -> Unit
    ) {
        val getBabyEventsQuery = GetBabyEventsQuery.builder().apply {
            this.babyId(babyId)
        }.build()

        val client = AppSyncHolder.client
        client.query(getBabyEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object : GraphQLCall.Callback<GetBabyEventsQuery.Data>() {
                override fun onFailure(ex: ApolloException) {
                    // The exception reaches callers only inside ErrorResult. No LiveData is
                    // touched here.
                    callback(ErrorResult(ex))
                }

                override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
                    val babyEvents: MutableList<GetBabyEventsQuery.GetBabyEvent>? =
                        response.data()?.babyEvents?.toMutableList()
                    babyEvents?.removeAll { it.id  == eventId }

                    val newData = GetBabyEventsQuery.Data(babyEvents)
                    AppSyncHolder.client.store.write(getBabyEventsQuery, newData).enqueue(null)

                    // Success wraps the read response, not the store write, which runs unobserved
                    // through enqueue(null).
                    callback(AppSyncSuccess(response))
                }
            })
    }

    /**
     * Despite the name, it patches the user-wide UserEventsQuery event list by eventId, with the
     * same callback contract as removeEventFromCache: ErrorResult on failure and AppSyncSuccess on
     * response.
     */
    private fun removeReminderFromCache(eventId: String, callback: (AppSyncResult) -> Unit) {
        val getUserEventsQuery = UserEventsQuery()

        AppSyncHolder.client.query(getUserEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object : GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
                override fun onFailure(ex: ApolloException) {
                    callback(ErrorResult(ex))
                }

                override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
                    val userEvents: MutableList<UserEventsQuery.GetUserEvent>? =
                        response.data()?.events?.toMutableList()
                    userEvents?.removeAll { it.id  == eventId }

                    val newData = UserEventsQuery.UserEventsData(userEvents)
                    AppSyncHolder.client.store.write(getUserEventsQuery, newData).enqueue(null)

                    callback(AppSyncSuccess(response))
                }
            })
    }

    /**
     * Treats the list as a pair: element 1 is created on the server and in the cache, and element
     * 0's id is deleted from both. Example: with [old, new], DeleteBabyReminderMutation removes
     * old.id, CreateBabyReminderMutation sends new, and the cached list loses old.id and gains new
     * at its end. A list with fewer than two elements throws before anything is sent.
     */
    fun saveBabyReminders(
        babyReminderList: List<RecurringActivityEvent>
    ) : LiveData<AppSyncResult> {
        val createBabyReminderLiveData = MutableLiveData<AppSyncResult>()
        val reminder = babyReminderList[1]
        // The babyId of element 1 scopes both the cache read and the delete mutation, so element 0
        // is assumed to belong to the same baby.
        val getBabyReminders = GetBabyRemindersQuery.builder().babyId(reminder.babyId).build()
        val createBabyReminderMutation = CreateBabyReminderMutation.builder().apply {
            this.babyReminderInput(reminder)
        }.build()
        val client = AppSyncHolder.client

        // Create and delete are enqueued one after the other, each with its own MutationCallback,
        // and nothing orders their results.
        client.mutate(createBabyReminderMutation).enqueue(MutationCallback())

        val deleteReminderMutation = DeleteBabyReminderMutation.builder().apply {
            this.babyId(reminder.babyId)
            this.reminderId(babyReminderList[0].id)
        }.build()
        client.mutate(deleteReminderMutation).enqueue(MutationCallback())

        client.query(getBabyReminders).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).httpCachePolicy(
            HttpCachePolicy.NETWORK_ONLY
        ).enqueue(object: GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {
            override fun onFailure(ex: ApolloException) {
                ErrorHandler.handleError(ex, createBabyReminderLiveData)
            }

            override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
                val getBabyRemindersList: MutableList<GetBabyRemindersQuery.GetBabyReminder> = mutableListOf()
                response.data()?.reminders?.let {
                    getBabyRemindersList.addAll(it)
                }
                // The cached baby reminder takes nine arguments built from element 1, with no
                // babyId field. The user reminders below add babyId as a tenth argument.
                val reminderItem = GetBabyRemindersQuery.GetBabyReminder("Reminder", reminder.id,
                    reminder.activityType, reminder.isRecurring,
                    reminder.setDays, reminder.eventTime, reminder.startDate, reminder.endDate, reminder.note)
                // Only entries with element 0's id are removed. Example: cached [a, old] becomes
                // [a, new] once element 1 is appended.
                getBabyRemindersList.removeAll { it.id == babyReminderList[0].id }
                getBabyRemindersList.add(reminderItem)
                val newData = GetBabyRemindersQuery.Data(getBabyRemindersList)
                AppSyncHolder.client.store.write(getBabyReminders, newData).enqueue(null)

                ResponseHandler.handleResponse(response, createBabyReminderLiveData)
            }

        })

        return createBabyReminderLiveData
    }

    /**
     * Same pair contract as saveBabyReminders, for user-level reminders: element 1 is created and
     * element 0's id is deleted. Fewer than two elements throws IndexOutOfBoundsException.
     */
    fun saveUserReminders(
        userReminderList: List<RecurringEvent>
    ) : LiveData<AppSyncResult> {
        val createUserReminderLiveData = MutableLiveData<AppSyncResult>()
        val reminder = userReminderList[1]
        val getUserReminders = GetUserRemindersQuery()
        val createUserReminderMutation = CreateUserReminderMutation.builder().apply {
            this.userReminderInput(reminder)
        }.build()
        val client = AppSyncHolder.client

        client.mutate(createUserReminderMutation).enqueue(MutationCallback())

        val deleteReminderMutation = DeleteUserReminderMutation.builder().apply {
            this.reminderId(userReminderList[0].id)
        }.build()
        client.mutate(deleteReminderMutation).enqueue(MutationCallback())

        // Sets only the CACHE_ONLY fetcher, with no httpCachePolicy, unlike the baby reminder
        // reads.
        client.query(getUserReminders).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
            .enqueue(object: GraphQLCall.Callback<GetUserRemindersQuery.EventsResult>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, createUserReminderLiveData)
                }

                override fun onResponse(response: Response<GetUserRemindersQuery.EventsResult>) {
                    val getUserRemindersList: MutableList<GetUserRemindersQuery.GetUserReminder> = mutableListOf()
                    response.data()?.userReminders?.let {
                        getUserRemindersList.addAll(it)
                    }
                    val reminderItem = GetUserRemindersQuery.GetUserReminder("Reminder", reminder.id,
                    reminder.activityType, reminder.recurring,
                    reminder.setDays, reminder.eventTime, reminder.startDate, reminder.endDate, reminder.note, reminder.babyId)
                    getUserRemindersList.removeAll { it.id() == userReminderList[0].id }
                    getUserRemindersList.add(reminderItem)
                    val newData = GetUserRemindersQuery.EventsResult(getUserRemindersList)
                    AppSyncHolder.client.store.write(getUserReminders, newData).enqueue(null)

                    ResponseHandler.handleResponse(response, createUserReminderLiveData)
                }

            })

        return createUserReminderLiveData
    }

    /**
     * Sends SaveBabyMutation and inserts or replaces the baby inside the cached user profile,
     * keeping the other profile fields as they were.
     */
    fun saveMideNix(mideNixInput: Baby.Builder): LiveData<AppSyncResult> {
        val baby = mideNixInput.build()
            val saveBabyLiveData = MutableLiveData<AppSyncResult>()

            val mutation = SaveBabyMutation.builder().apply {
                this.baby(mideNixInput.build())
            }.build()

            val client = AppSyncHolder.client // Access the global AppSyncClient
            client.mutate(mutation).enqueue(MutationCallback())

        // A new GetUserProfileQuery() with no arguments is used for the read and again for the
        // write, so both reach the same cached profile.
        client.query(GetUserProfileQuery()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(
            object: GraphQLCall.Callback<GetUserProfileQuery.Data>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, saveBabyLiveData)
                }

                override fun onResponse(response: Response<GetUserProfileQuery.Data>) {
                    val user = response.data()?.user
                    if(user != null) {
                        val newBabyList: MutableList<GetUserProfileQuery.Baby> = mutableListOf()
                        user.baby?.let {
                            newBabyList.addAll(it)
                        }
                        // The cached baby takes seven arguments, and the last is null. Replacing
                        // an existing entry therefore clears that field in the cached copy.
                        val newBaby = GetUserProfileQuery.Baby(
                            "Baby",
                            baby.id,
                            baby.name,
                            baby.gender,
                            baby.dateExpected,
                            baby.dateOfBirth,
                            null
                        )
                        // indexOfLast finds the last entry with this id, and replacing it in place
                        // keeps list order. Example: [x, y, z] with y saved gives [x, y', z]. A
                        // new id gives [x, y, z, new].
                        val lastBand = newBabyList.indexOfLast { it.id == baby.id }
                        if (lastBand != -1) {
                            newBabyList.removeAt(lastBand)
                            newBabyList.add(lastBand, newBaby)
                        } else {
                            newBabyList.add(newBaby)
                        }
                        // Every field except the baby list is copied from the cached user, so
                        // activePumpSlNo and the settings keep their cached values.
                        val newUserData = GetUserProfileQuery.GetUser(
                            user.typename,
                            user.id,
                            user.firstName,
                            user.lastName,
                            user.email,
                            user.unit,
                            newBabyList,
                            user.lastActivity,
                            user.country,
                            user.timezone,
                            user.connectedPumps,
                            user.activePumpSlNo,
                            user.notificationSettings,
                            user.migrationStatus
                        )
                        val newData = GetUserProfileQuery.Data(newUserData)
                        AppSyncHolder.client.store.write(GetUserProfileQuery(), newData).enqueue(null)
                        // Posts success here, and the next line also hands the same response to
                        // ResponseHandler, so observers can see two updates. With a null user,
                        // only the ResponseHandler call happens.
                        saveBabyLiveData.postValue(AppSyncSuccess(response))
                    }
                    ResponseHandler.handleResponse(response, saveBabyLiveData)
                }

            }
        )

            return saveBabyLiveData
    }

    /**
     * Creates or replaces one baby reminder: the mutation goes to the server and the cached
     * reminder list for its babyId is upserted by id. The returned LiveData reports the cache
     * read.
     */
    fun saveBabyReminder(
        babyReminderInput: RecurringActivityEvent.Builder
    ): LiveData<AppSyncResult> {
        val saveBabyReminderLiveData = MutableLiveData<AppSyncResult>()
        val reminder = babyReminderInput.build()
        val getBabyReminders = GetBabyRemindersQuery.builder().apply {
            this.babyId(babyReminderInput.build().babyId)
        }.build()

        val mutation = CreateBabyReminderMutation.builder().apply {
            this.babyReminderInput(babyReminderInput.build())
        }.build()

        val client = AppSyncHolder.client
        client.mutate(mutation).enqueue(MutationCallback())

        client.query(getBabyReminders).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).httpCachePolicy(
            HttpCachePolicy.NETWORK_ONLY
        ).enqueue(object: GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {
            override fun onFailure(ex: ApolloException) {
                ErrorHandler.handleError(ex, saveBabyReminderLiveData)
            }

            override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
                val getBabyRemindersList: MutableList<GetBabyRemindersQuery.GetBabyReminder> = mutableListOf()
                response.data()?.reminders?.let {
                    getBabyRemindersList.addAll(it)
                }
                val reminderItem = GetBabyRemindersQuery.GetBabyReminder("Reminder", reminder.id,
                reminder.activityType, reminder.isRecurring,
                reminder.setDays, reminder.eventTime, reminder.startDate, reminder.endDate, reminder.note)
                // Example: cached [r1, r2] with r1 saved again becomes [r2, r1'], since the
                // removed entry is appended again at the end.
                getBabyRemindersList.removeAll { it.id == babyReminderInput.build().id }
                getBabyRemindersList.add(reminderItem)
                val newData = GetBabyRemindersQuery.Data(getBabyRemindersList)
                AppSyncHolder.client.store.write(getBabyReminders, newData).enqueue(null)

                ResponseHandler.handleResponse(response, saveBabyReminderLiveData)
            }

        })

        return saveBabyReminderLiveData
    }

    /**
     * Sends all reminders in one CreateBabyRemindersMutation and upserts each of them into one
     * cached reminder list.
     */
    fun saveBabyRemindersBatch(babyRemindersInput: List<RecurringActivityEvent>): LiveData<AppSyncResult> {
        val saveBabyRemindersLiveData = MutableLiveData<AppSyncResult>()

        val mutation = CreateBabyRemindersMutation.builder().apply {
            this.reminders(babyRemindersInput.toMutableList())
        }.build()

        val client = AppSyncHolder.client // Access the global AppSyncClient
        client.mutate(mutation).enqueue(MutationCallback())

        val getBabyRemindersQuery = GetBabyRemindersQuery.builder().apply {
            // The first reminder's babyId scopes the whole cached list, so every reminder lands in
            // that baby's list. An empty input throws here, after the mutation has already been
            // enqueued.
            this.babyId(babyRemindersInput[0].babyId)
        }.build()

        client.query(getBabyRemindersQuery).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).httpCachePolicy(
            HttpCachePolicy.NETWORK_ONLY
        ).enqueue(object: GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {
            override fun onFailure(ex: ApolloException) {
                ErrorHandler.handleError(ex, saveBabyRemindersLiveData)
            }

            override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
                val getBabyReminders: MutableList<GetBabyRemindersQuery.GetBabyReminder> = mutableListOf()
                response.data()?.reminders?.let {
                    getBabyReminders.addAll(it)
                }
                // Upserts in input order, one reminder at a time. Example: cached [a, b] with
                // input [b, c] gives [a, b', c]. A duplicate id inside the input leaves only its
                // last occurrence.
                for(reminder in babyRemindersInput) {
                    val reminderItem = GetBabyRemindersQuery.GetBabyReminder("Reminder", reminder.id,
                        reminder.activityType, reminder.isRecurring, reminder.setDays,
                        reminder.eventTime, reminder.startDate, reminder.endDate, reminder.note)
                    getBabyReminders.removeAll { it.id == reminder.id }
                    getBabyReminders.add(reminderItem)
                }
                val newData = GetBabyRemindersQuery.Data(getBabyReminders)
                AppSyncHolder.client.store.write(getBabyRemindersQuery, newData).enqueue(null)

                ResponseHandler.handleResponse(response, saveBabyRemindersLiveData)
            }

        })

        return saveBabyRemindersLiveData
    }

    /**
     * User-level version of saveBabyReminder. It upserts into the one GetUserRemindersQuery list,
     * read with CACHE_ONLY and no httpCachePolicy.
     */
    fun saveUserReminder(userReminderInput: RecurringEvent.Builder): LiveData<AppSyncResult> {
        val saveUserReminderLiveData = MutableLiveData<AppSyncResult>()
        val reminder = userReminderInput.build()
        val getUserReminders = GetUserRemindersQuery()
        val createUserReminderMutation = CreateUserReminderMutation.builder().apply {
            this.userReminderInput(reminder)
        }.build()
        val client = AppSyncHolder.client
        client.mutate(createUserReminderMutation).enqueue(MutationCallback())

        client.query(getUserReminders).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
            .enqueue(object: GraphQLCall.Callback<GetUserRemindersQuery.EventsResult>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, saveUserReminderLiveData)
                }

                override fun onResponse(response: Response<GetUserRemindersQuery.EventsResult>) {
                    val getUserRemindersList: MutableList<GetUserRemindersQuery.GetUserReminder> = mutableListOf()
                    response.data()?.userReminders?.let {
                        getUserRemindersList.addAll(it)
                    }
                    // The cached user reminder takes ten arguments, the last being babyId, so a
                    // user reminder can point at a baby.
                    val reminderItem = GetUserRemindersQuery.GetUserReminder("Reminder", reminder.id, reminder.activityType, reminder.recurring, reminder.setDays, reminder.eventTime, reminder.startDate, reminder.endDate, reminder.note, reminder.babyId)
                    // Compares through id() against a fresh build() of the builder, which gives
                    // the same id as reminder as long as the builder is unchanged.
                    getUserRemindersList.removeAll { it.id() == userReminderInput.build().id }
                    getUserRemindersList.add(reminderItem)
                    val newData = GetUserRemindersQuery.EventsResult(getUserRemindersList)
                    AppSyncHolder.client.store.write(getUserReminders, newData).enqueue(null)

                    ResponseHandler.handleResponse(response, saveUserReminderLiveData)
                }

            })
        return saveUserReminderLiveData
    }

    /**
     * Sends every user reminder in one CreateUserRemindersMutation. It needs no babyId, so an
     * empty list reaches the cache read and writes the cached list back unchanged.
     */
    fun saveUserRemindersBatch(userRemindersInput: List<RecurringEvent>): LiveData<AppSyncResult> {
        val saveUserRemindersLiveData = MutableLiveData<AppSyncResult>()

        val mutation = CreateUserRemindersMutation.builder().apply {
            this.setReminders(userRemindersInput.toMutableList())
        }.build()

        val client = AppSyncHolder.client // Access the global AppSyncClient
        client.mutate(mutation).enqueue(MutationCallback())

        val getUserRemindersQuery = GetUserRemindersQuery()

        client.query(getUserRemindersQuery).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(
            object: GraphQLCall.Callback<GetUserRemindersQuery.EventsResult>() {
                override fun onFailure(ex: ApolloException) {
                    ErrorHandler.handleError(ex, saveUserRemindersLiveData)
                }

                override fun onResponse(response: Response<GetUserRemindersQuery.EventsResult>) {
                    val getUserReminders: MutableList<GetUserRemindersQuery.GetUserReminder> = mutableListOf()
                    response.data()?.userReminders?.let {
                        getUserReminders.addAll(it)
                    }
                    // Each reminder replaces any cached entry with its id and is appended, so the
                    // batch ends up at the end of the list in input order.
                    for(userReminder in userRemindersInput) {
                        val reminderItem = GetUserRemindersQuery.GetUserReminder("Reminder",
                            userReminder.id, userReminder.activityType,
                            userReminder.recurring, userReminder.setDays, userReminder.eventTime,
                            userReminder.startDate, userReminder.endDate, userReminder.note,
                            userReminder.babyId)
                        getUserReminders.removeAll { it.id() == userReminder.id }
                        getUserReminders.add(reminderItem)
                    }
                    val newData = GetUserRemindersQuery.EventsResult(getUserReminders)
                    AppSyncHolder.client.store.write(getUserRemindersQuery, newData).enqueue(null)

                    ResponseHandler.handleResponse(response, saveUserRemindersLiveData)
                }

            }
        )

        return saveUserRemindersLiveData
    }



}
