/*
 * Turns a request parameter into a LiveData that will carry the result of one AppSync GraphQL
 * query, for use as a switchMap function. The integer type picks which of four queries to build
 * and how to cast the input. Each call makes a fresh MutableLiveData, enqueues the query with a
 * network-only fetcher and returns at once, leaving the callback from
 * ResultCallbacks.createCallback to fill the LiveData later. The companion holds one shared
 * instance per type.
 */
package app.history

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.AppSyncResult
import app.data.ResultCallbacks
import app.graphql.BabyOverviewHistoryQuery
import app.graphql.GetGrowthHistoryQuery
import app.graphql.GetHistoryQuery
import app.graphql.GetUserOverviewHistoryQuery
import app.model.BabyDateRequest
import app.model.DataExportRequest
import app.util.AppSyncHolder
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers

class HistoryQueryMapper<T>(@JvmField val type: Int) : Function<T, LiveData<AppSyncResult>> {

    /**
     * The casts are unchecked, so an input that is not the Map, DataExportRequest or
     * BabyDateRequest the chosen branch expects throws ClassCastException.
     */
    override fun apply(input: T): LiveData<AppSyncResult> {
        return when (type) {
            0 -> {
                val obj = input as Map<String, String>
                // A missing key gives null, which is passed on to the builder as is.
                val startDate = obj["startDate"]
                val endDate = obj["endDate"]
                val response = MutableLiveData<AppSyncResult>()

                val request = GetUserOverviewHistoryQuery.builder()
                        .startDate(endDate)
                        .endDate(startDate)
                        .build()
                // NETWORK_ONLY skips the client cache, so each new parameter value leads to a
                // server request.
                AppSyncHolder.client.query(request)
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(ResultCallbacks.createCallback(response))

                response
            }

            1 -> {
                val obj = input as Map<String, String>
                val startDate = obj["startDate"]
                val endDate = obj["endDate"]
                val babyId = obj["babyId"] ?: ""
                val response = MutableLiveData<AppSyncResult>()

                val request = BabyOverviewHistoryQuery.builder()
                        .babyId(babyId)
                        .startDate(endDate)
                        .endDate(startDate)
                        .build()
                AppSyncHolder.client.query(request)
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(ResultCallbacks.createCallback(response))

                response
            }

            2 -> {
                val request = input as DataExportRequest
                val response = MutableLiveData<AppSyncResult>()

                val requestHistory = GetHistoryQuery.builder()
                        .input(request)
                        .build()
                AppSyncHolder
                        .client
                        .query(requestHistory)
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(ResultCallbacks.createCallback(response))

                response
            }

            else -> {
                // Every type other than 0, 1 or 2 lands here and is treated as a growth request.
                val request = input as BabyDateRequest
                val response = MutableLiveData<AppSyncResult>()

                val requestHistory = GetGrowthHistoryQuery.builder()
                        .input(request)
                        .build()
                AppSyncHolder
                        .client
                        .query(requestHistory)
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(ResultCallbacks.createCallback(response))

                response
            }
        }
    }

    companion object {
        /**
         * Apart from type, each instance holds no state, so one per query kind can serve every
         * switchMap that uses it.
         */
        @JvmField val USER_OVERVIEW = HistoryQueryMapper<Map<String, String>>(0)
        @JvmField val BABY_OVERVIEW = HistoryQueryMapper<Map<String, String>>(1)
        @JvmField val HISTORY = HistoryQueryMapper<DataExportRequest>(2)
        @JvmField val GROWTH = HistoryQueryMapper<BabyDateRequest>(3)
    }

}
