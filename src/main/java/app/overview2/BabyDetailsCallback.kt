/*
 * Finishes a baby deletion on the client side once the cached user profile has been read. On
 * success it rebuilds the user with every baby whose id equals babyId removed, writes that user
 * back into the AppSync store, re-reads the profile from cache so BabyListCallback saves the
 * shorter list, and then runs the callback. On failure it posts an ErrorResult to the view model's
 * result, and the callback is not run.
 */
package app.overview2

import app.data.ErrorResult
import app.graphql.GetUserProfileQuery
import app.util.AppSyncHolder
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class BabyDetailsCallback(
    private val repository: NotificationViewModel,
    private val callback: () -> Unit,
    private val babyId: String
) :
    GraphQLCall.Callback<GetUserProfileQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        this.repository.result.postValue(ErrorResult(ApolloException("Unable to refresh baby details", Throwable("Baby"))))
    }

    override fun onResponse(response: Response<GetUserProfileQuery.Data>) {
        // If the response has no data or no user, the chain yields null, so nothing is written and
        // the callback is never invoked.
        response.data()?.user()?.run {
            GetUserProfileQuery.GetUser(
                typename(),
                id(),
                firstName(),
                lastName(),
                email(),
                unit(),
                baby()?.toMutableList()?.apply { removeAll { it.id() == babyId } },
                lastActivity(),
                country(),
                timezone(),
                connectedPumps(),
                activePumpSlNo(),
                notificationSettings(),
                migrationStatus()
            )
        }?.also {
            AppSyncHolder.client.store.write(GetUserProfileQuery(), GetUserProfileQuery.Data(it)).enqueue(null)
            // CACHE_ONLY makes this query read the store rather than the network.
            AppSyncHolder.client.query(GetUserProfileQuery())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(BabyListCallback())
            callback.invoke()
        }
    }
}
