/*
 * Handles the reply to a baby-deletion mutation for a NotificationViewModel: it posts failures to
 * the view model's result and calls onSuccess otherwise. Both paths act only while the owner's
 * canSchedule is true, and they clear it first. As a result, one run of fetchNotifications reports
 * at most one outcome through this callback.
 */
package app.overview2

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import android.content.Context
import app.data.ErrorResult
import app.graphql.DeleteBabyMutation
import app.util.error
import app.util.getErrorMessage
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.R

class DeleteBabyCallback(private val owner: NotificationViewModel, private val context: Context,
                         private val onSuccess: () -> Unit) : GraphQLCall.Callback<DeleteBabyMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        if (owner.canSchedule) {
            owner.setCanSchedule(false)
            // The Apollo exception is dropped, so only the generic alert text reaches result.
            // postValue is used because Apollo callbacks need not arrive on the main thread.
            owner.result.postValue(
                ErrorResult(
                    ApolloException(
                        context.getString(R.string.alert_something_went_wrong)
                    )
                )
            )
        }
    }

    override fun onResponse(response: Response<DeleteBabyMutation.Data>) {
        if (owner.canSchedule) {
            owner.setCanSchedule(false)
            error(NotificationViewModel.getLogTag(owner), "Deleted baby ${response.data()}")
            // Errors are checked before data, so a reply carrying both data and errors is still
            // reported as an error.
            when {
                response.hasErrors() -> owner.result.postValue(
                    ErrorResult(
                        ApolloException(
                            getErrorMessage(response.errors(), context)
                        )
                    )
                )

                null == response.data() -> owner.result.postValue(
                    ErrorResult(
                        ApolloException(
                            context.getString(R.string.default_error)
                        )
                    )
                )

                else -> onSuccess()
            }
        }
    }
}
