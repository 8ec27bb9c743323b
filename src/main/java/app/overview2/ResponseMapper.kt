/*
 * Turns a trigger input into LiveData of AppSyncResult by dispatching on a fixed index to one of
 * nineteen cases, for use as a switchMap function. The companion creates one mapper per index and
 * casts it with typed, so callers get a Function from the matching input type. apply casts the
 * Any? input back to that type, and a value of the wrong class fails at the cast. Some cases
 * delegate to BabyRepository or the sync helpers. Others build a MutableLiveData, enqueue an
 * AppSync query or mutation with a callback from ResultCallbacks.createCallback on it, and return
 * the LiveData at once, before any result arrives.
 */
package app.overview2

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.AppSyncResult
import app.data.BabyRepository
import app.data.syncGrowthEvent
import app.data.syncMeasuringUnit
import app.data.ResultCallbacks
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyQuery
import app.graphql.LinksByCodeQuery
import app.graphql.SaveBabiesMutation
import app.graphql.UpdateNotificationMutation
import app.util.AppSyncHolder
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import app.model.ActivityEvent
import app.model.ActivityType
import app.model.Baby
import app.model.Country as CountryCode
import app.model.DiaperChangeEvent
import app.model.Region as LanguageCode
import app.model.ResourceType as LinkType
import app.model.RecurringActivityEvent
import app.model.RecurringEvent
import app.model.VolumeEvent
import app.model.VolumeUnit

/** This function as the switchMap function of a trigger of X giving LiveData<AppSyncResult>. */
@Suppress("UNCHECKED_CAST")
fun <X> Function<Any?, Any?>.typed() = this as Function<X, LiveData<AppSyncResult>>

class ResponseMapper(val index: Int) : Function<Any?, Any?> {
    // Indices 0 to 17 pick a case. Any other value, for example 18 or a negative number, reaches
    // else.
    override fun apply(input: Any?): Any? = when (index) {
        0 -> BabyRepository.saveBabyReminders(input as List<RecurringActivityEvent>)
        1 -> BabyRepository.updateMideNixName(input as String?)
        2 -> {
            // The map must hold "activity" and "state". A missing key fails the cast because both
            // target types are non-null.
            val map = input as Map<*, *>
            val activity = map["activity"] as ActivityType
            val state = map["state"] as Boolean
            val live = MutableLiveData<AppSyncResult>()
            AppSyncHolder.client
                .mutate(UpdateNotificationMutation.builder()
                .setActivityType(activity)
                .setStateOf(state)
                .build())
                .enqueue(ResultCallbacks.createCallback(live))
            // Returned before the mutation completes, so observers see no value until the callback
            // sets one.
            live
        }
        3 -> {
            val babies = input as List<Baby>
            val live = MutableLiveData<AppSyncResult>()
            AppSyncHolder.client.mutate(
                SaveBabiesMutation.builder().babies(babies).build()
                )
                    .enqueue(ResultCallbacks.createCallback(live))
            live
        }
        4 -> syncMeasuringUnit((input as VolumeUnit))
        5 -> {
            val live = MutableLiveData<AppSyncResult>()
            // The input is the baby id. NETWORK_FIRST asks the network and falls back to the cache
            // when the request fails.
            AppSyncHolder.client
                .query(
                    GetBabyEventsQuery
                    .builder()
                    .babyId(input as String)
                    .build())
                .responseFetcher(
                    AppSyncResponseFetchers.NETWORK_FIRST)
                .enqueue(ResultCallbacks.createCallback(live))
            live
        }
        6 -> {
            val map = input as Map<*, *>
            val live = MutableLiveData<AppSyncResult>()
            // language_code is optional, and an absent key or a null value becomes null.
            // country_code and link_type must be present, since their casts are non-null.
            val langCode: LanguageCode? = if(map.get("language_code") == null) null else map.get("language_code") as LanguageCode
            AppSyncHolder.client.query(LinksByCodeQuery
                .builder()
                .countryCode(map.get("country_code") as CountryCode)
                .languageCode(langCode)
                .linkType(map.get("link_type") as LinkType)
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST).enqueue(
                    ResultCallbacks.createCallback(live))
            live
        }
        7 -> BabyRepository.deleteEventByMapLatest(input as Map<String, Any>)
        8 -> BabyRepository.deleteEventByMap(input as Map<String, Any> )
        9 -> syncGrowthEvent(input as ActivityEvent.Builder)
        10 -> BabyRepository.deleteBaby((input as String))
        11 -> BabyRepository.waterIntake((input as Map<String, Any>))
        12 -> BabyRepository.garsaRex((input as VolumeEvent.Builder))
        13 -> BabyRepository.diaperChange((input as DiaperChangeEvent.Builder))
        14 -> BabyRepository.saveMideNix((input as Baby.Builder))
        15 -> {
            val live = MutableLiveData<AppSyncResult>()
            AppSyncHolder.client.query(
                GetBabyQuery.builder().babyId(input as String).build()
            )
                    .responseFetcher(
                        AppSyncResponseFetchers.NETWORK_ONLY)
                    .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                    .enqueue(ResultCallbacks.createCallback(live))
            live
        }
        16 -> BabyRepository.saveBabyReminder(input as RecurringActivityEvent.Builder)
        17 -> BabyRepository.saveUserReminder(input as RecurringEvent.Builder)
        else -> {
            // The input is ignored here.
            BabyRepository.fetchUser()
        }
    }

    companion object {
        /**
         * The index passed here must match the type given to typed. For example, index 5 expects a
         * String baby id, and index 2 expects a map with "activity" and "state".
         */
        @JvmField val listMapper = ResponseMapper(0).typed<List<RecurringActivityEvent>>()
        @JvmField val stringMapper = ResponseMapper(1).typed<String>()
        @JvmField val activityMapper = ResponseMapper(2).typed<Map<String, Any>>()
        @JvmField val babyListMapper = ResponseMapper(3).typed<List<Baby>>()
        @JvmField val userMapper = ResponseMapper(4).typed<VolumeUnit>()
        @JvmField val babyIdMapper = ResponseMapper(5).typed<String>()
        @JvmField val languageMapper = ResponseMapper(6).typed<Map<String, Any>>()
        @JvmField val mapMapper = ResponseMapper(7).typed<Map<String, Any>>()
        @JvmField val profileMapper = ResponseMapper(8).typed<Map<String, Any>>()
        @JvmField val dataMapper = ResponseMapper(9).typed<ActivityEvent.Builder>()
        @JvmField val pairMapper = ResponseMapper(10).typed<String>()
        @JvmField val eventMapper = ResponseMapper(11).typed<Map<String, Any>>()
        @JvmField val reminderMapper = ResponseMapper(12).typed<VolumeEvent.Builder>()
        @JvmField val notificationMapper = ResponseMapper(13).typed<DiaperChangeEvent.Builder>()
        @JvmField val timelineMapper = ResponseMapper(14).typed<Baby.Builder>()
        @JvmField val settingsMapper = ResponseMapper(15).typed<String>()
        @JvmField val feedMapper = ResponseMapper(16).typed<RecurringActivityEvent.Builder>()
        @JvmField val summaryMapper = ResponseMapper(17).typed<RecurringEvent.Builder>()
        /**
         * Index 18 has no case of its own, so it reaches the else branch and fetches the user
         * whatever Boolean is passed.
         */
        @JvmField val defaultMapper = ResponseMapper(18).typed<Boolean>()
        /** The names the view model uses for three of the above. */
        @JvmField val linksMapper = languageMapper
        /**
         * These aliases are the same instances as the fields they name, not new mappers.
         */
        @JvmField val growthRecordsMapper = babyIdMapper
        @JvmField val appConfigMapper = defaultMapper
    }
}
