package app.overview2

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import app.data.AppSyncResult
import app.data.BabyRepository
import app.data.GrowthEventRepository
import app.data.MeasuringUnitRepository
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

/**
 * Dispatches on index to one repository call or AppSync request. Input must match the cast for
 * that index, or the cast throws. Any index outside 0..17 fetches the user.
 */
class ResponseMapper(val index: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = when (index) {
        0 -> BabyRepository.saveBabyReminders(input as List<RecurringActivityEvent.Builder>)
        1 -> BabyRepository.updateMideNixName(input as String?)
        2 -> {
            // The map needs "activity" as an ActivityType and "state" as a Boolean. A missing key
            // throws on the cast.
            val map = input as Map<*, *>
            val activity = map["activity"] as ActivityType
            val state = map["state"] as Boolean
            // Network cases return a fresh LiveData at once. The enqueued callback posts the
            // result into it later.
            val live = MutableLiveData<AppSyncResult>()
            AppSyncHolder.client
                .mutate(UpdateNotificationMutation.builder()
                .activityType(activity)
                .stateOf(state)
                .build())
                .enqueue(ResultCallbacks.createCallback<AppSyncResult>(live))
            live
        }
        3 -> {
            // The list is sent as-is in one mutation, so an empty list still issues a request.
            val babies = input as List<SaveBabiesMutation.Baby>
            val live = MutableLiveData<AppSyncResult>()
            AppSyncHolder.client.mutate(
                SaveBabiesMutation.builder().babies(babies).build()
                )
                    .enqueue(ResultCallbacks.createCallback<AppSyncResult>(live))
            live
        }
        4 -> MeasuringUnitRepository.saveVolumeUnit((input as VolumeUnit))
        5 -> {
            val live = MutableLiveData<AppSyncResult>()
            // NETWORK_FIRST falls back to cached data when the network request fails.
            AppSyncHolder.client
                .query(
                    GetBabyEventsQuery
                    .builder()
                    .babyId(input as String)
                    .build())
                .responseFetcher(
                    AppSyncResponseFetchers.NETWORK_FIRST)
                .enqueue(ResultCallbacks.createCallback<AppSyncResult>(live))
            live
        }
        6 -> {
            val map = input as Map<*, *>
            val live = MutableLiveData<AppSyncResult>()
            // language_code may be absent or null and is then sent as null. country_code and
            // link_type are required, and a missing one throws on the cast.
            val langCode: LanguageCode? = if(map.get("language_code") == null) null else map.get("language_code") as LanguageCode
            // CACHE_FIRST serves cached links and goes to the network only when nothing is cached.
            AppSyncHolder.client.query(LinksByCodeQuery
                .builder()
                .countryCode(map.get("country_code") as CountryCode)
                .languageCode(langCode)
                .linkType(map.get("link_type") as LinkType)
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST).enqueue(
                    ResultCallbacks.createCallback<AppSyncResult>(live))
            live
        }
        7 -> BabyRepository.deleteEventByMapLatest(input as Map<*, *>)
        8 -> BabyRepository.deleteEventByMap(input as Map<*, *> )
        9 -> GrowthEventRepository.syncGrowthEvent(input as ActivityEvent.Builder)
        10 -> BabyRepository.deleteBaby((input as String))
        11 -> BabyRepository.waterIntake((input as Map<*, *>))
        12 -> BabyRepository.garsaRex((input as VolumeEvent.Builder))
        13 -> BabyRepository.diaperChange((input as DiaperChangeEvent.Builder))
        14 -> BabyRepository.saveMideNix((input as Baby.Builder))
        15 -> {
            val live = MutableLiveData<AppSyncResult>()
            // NETWORK_ONLY on both the fetcher and the HTTP cache policy, so the baby is always
            // read fresh.
            AppSyncHolder.client.query(
                GetBabyQuery.builder().babyId(input as String).build()
            )
                    .responseFetcher(
                        AppSyncResponseFetchers.NETWORK_ONLY)
                    .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                    .enqueue(ResultCallbacks.createCallback<AppSyncResult>(live))
            live
        }
        16 -> BabyRepository.saveBabyReminder(input as RecurringActivityEvent.Builder)
        17 -> BabyRepository.saveUserReminder(input as RecurringEvent.Builder)
        else -> {
            BabyRepository.fetchUser()
        }
    }

    companion object {
        /**
         * Field names do not describe the operation; the index does, e.g. userMapper saves a
         * volume unit. Changing an index changes behaviour for every user of that field.
         */
        @JvmField val listMapper = ResponseMapper(0)
        @JvmField val stringMapper = ResponseMapper(1)
        @JvmField val activityMapper = ResponseMapper(2)
        @JvmField val babyListMapper = ResponseMapper(3)
        @JvmField val userMapper = ResponseMapper(4)
        @JvmField val babyIdMapper = ResponseMapper(5)
        @JvmField val languageMapper = ResponseMapper(6)
        @JvmField val mapMapper = ResponseMapper(7)
        @JvmField val profileMapper = ResponseMapper(8)
        @JvmField val dataMapper = ResponseMapper(9)
        @JvmField val pairMapper = ResponseMapper(10)
        @JvmField val eventMapper = ResponseMapper(11)
        @JvmField val reminderMapper = ResponseMapper(12)
        @JvmField val notificationMapper = ResponseMapper(13)
        @JvmField val timelineMapper = ResponseMapper(14)
        @JvmField val settingsMapper = ResponseMapper(15)
        @JvmField val feedMapper = ResponseMapper(16)
        @JvmField val summaryMapper = ResponseMapper(17)
        /**
         * 18 has no branch of its own and falls into else, which fetches the user.
         */
        @JvmField val defaultMapper = ResponseMapper(18)
    }
}
