/*
 * Sends the chosen volume unit to the server and mirrors it into the cached user profile. The
 * update mutation is only logged. A separate network fetch of the profile is copied with
 * measuringUnit in place of the stored unit. That copy is written to the store under the same
 * query key, and then the fetch's response is posted.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.GetUserProfileQuery
import app.graphql.UpdateMetricUnitMutation
import app.model.VolumeUnit
import app.util.AppSyncHolder
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloException

fun syncMeasuringUnit(measuringUnit: VolumeUnit): LiveData<AppSyncResult> {
    val result = MutableLiveData<AppSyncResult>()
    // This mutation's outcome never reaches the returned LiveData, because MutationCallback only
    // logs.
    AppSyncHolder.client.mutate(
        UpdateMetricUnitMutation.builder().setUnit(measuringUnit).build())
        .enqueue(MutationCallback())
    val key = GetUserProfileQuery()
    AppSyncHolder.client.query(key).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
        .enqueue(object : GraphQLCall.Callback<GetUserProfileQuery.Data>() {
            override fun onResponse(response: Response<GetUserProfileQuery.Data>) {
                // If the response has no data or no user, nothing is posted and observers keep
                // waiting.
                response.data()?.let {
                    it.user?.let { userProfile ->
                        val setUserMetricUnit = GetUserProfileQuery.GetUser(
                            userProfile.typename, userProfile.id, userProfile.firstName,
                            userProfile.lastName, userProfile.email, measuringUnit,
                            userProfile.baby, userProfile.lastActivity, userProfile.country,
                            userProfile.timezone, userProfile.connectedPumps,
                            userProfile.activePumpSlNo, userProfile.notificationSettings,
                            userProfile.migrationStatus
                        )
                        val updatedMeasuringUnit = GetUserProfileQuery.Data(setUserMetricUnit)
                        // The write is not awaited, so the success below can be seen before the
                        // cache changes.
                        AppSyncHolder.client.store.write(key, updatedMeasuringUnit).enqueue(null)
                        result.postValue(AppSyncSuccess(response))
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                ErrorHandler.handle(e, result)
            }
        })
    return result
}
