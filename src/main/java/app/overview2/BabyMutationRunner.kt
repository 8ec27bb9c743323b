/*
 * Deletes one baby and then refreshes the state that depends on it, through a chain of callbacks.
 * invoke sends DeleteBabyMutation with DeleteBabyCallback and hands it a follow-up function. That
 * function reads the profile from cache through BabyDetailsCallback, which strips the baby from
 * the store. It then cancels matching active notifications, refetches user events from the
 * network, then user reminders, and finally posts AppSyncSuccess(true). Each of the last three
 * steps starts only from the previous step's success callback. A failure in the profile, events or
 * reminders step therefore ends the chain.
 */
package app.overview2

import com.zaldetec.babyapp.R
import android.content.Context
import app.data.AppSyncSuccess
import app.graphql.DeleteBabyMutation
import app.graphql.GetUserProfileQuery
import app.graphql.GetUserRemindersQuery
import app.graphql.UserEventsQuery
import app.util.AppSyncHolder
import app.util.error
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.cache.http.HttpCachePolicy

class BabyMutationRunner(private val repository: NotificationViewModel,
                         private val babyId: String,
                         private val context: Context): Function0<Unit> {
    override fun invoke() {
        // Follow-up work handed to DeleteBabyCallback for the delete mutation. Nothing in it
        // runs here.
        val function: () -> Unit = {
            AppSyncHolder.client.query(GetUserProfileQuery())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(
                    BabyDetailsCallback(
                        repository,
                        {
                            // Can be null, in which case the safe call below skips every cancel.
                            val notificationManager = repository.collectActiveNotificationIds(context)
                            repository.recurringIds.forEach {
                                // Only ids that also appear in getNotificationIds are canceled. An
                                // indexOf result of -1 means the id is absent and it is skipped.
                                val idIndex = repository.getNotificationIds().indexOf(it)
                                if (idIndex != -1) {
                                    error(repository.logTag, "Canceling notification ${repository.getNotificationIds().elementAt(idIndex)}")
                                    notificationManager?.cancel(repository.getNotificationIds().elementAt(idIndex))
                                }
                            }
                            // The events alert is set before the events query is enqueued, and the
                            // reminders alert is set before the reminders query.
                            repository.setErrorMessage(context.getString(R.string.alert_refresh_user_events))
                            val q_: () -> Unit = {
                                repository.setErrorMessage(context.getString(R.string.alert_refresh_user_reminders))
                                val p_: () -> Unit = {
                                    repository.result.postValue(AppSyncSuccess(true ))
                                }
                                AppSyncHolder.client.query(GetUserRemindersQuery())
                                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                                    .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                                    .enqueue(
                                        ReminderRefreshCallback(
                                            repository,
                                            p_
                                        )
                                    )
                            }
                            // Events are fetched first. q_ runs only after that query succeeds,
                            // and p_ runs only after the reminders query succeeds. NETWORK_ONLY on
                            // both fetcher and HTTP cache forces fresh data.
                            AppSyncHolder.client.query(UserEventsQuery())
                                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                                .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                                .enqueue(EventRefreshCallback(repository, q_))
                        },
                        babyId
                    ))

        }
        AppSyncHolder.client.mutate(
            DeleteBabyMutation.builder()
                .babyId(babyId)
                .build()
        ).enqueue(
            DeleteBabyCallback(
                repository,
                context,
                function
            )
        )
    }
}
