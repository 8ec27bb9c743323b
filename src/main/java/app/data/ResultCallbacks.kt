/*
 * Builds Apollo callbacks that log each outcome and then forward it to a LiveData. A transport
 * failure posts an ErrorResult. Any response, even one that carries GraphQL errors, posts an
 * AppSyncSuccess, so observers must inspect the response's errors themselves. The object's three
 * functions and appSyncCallback all return the same callback as the extension.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import app.util.error
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

/**
 * "this@createCallback" is the receiving LiveData, since a bare "this" inside the object would
 * mean the callback itself.
 */
fun <T> MutableLiveData<AppSyncResult>.createCallback(): GraphQLCall.Callback<T> =
    object : GraphQLCall.Callback<T>() {
        override fun onFailure(e: ApolloException) {
            error("DATA mutation", "On Failure $e")
            ErrorHandler.handle(e, this@createCallback)
        }

        override fun onResponse(response: Response<T>) {
            val data = response.data()
            val errors = response.errors()
            // Logged at error level on every response, whatever its contents.
            error("DATA Response", "On Success $data  and error is $errors")
            ResponseHandler.handle(response, this@createCallback)
        }
    }

/** The callers' object form of [createCallback]. */
object ResultCallbacks {
    fun <T> createCallback(liveData: MutableLiveData<AppSyncResult>): GraphQLCall.Callback<T> = liveData.createCallback()
    fun <T> create(liveData: MutableLiveData<AppSyncResult>): GraphQLCall.Callback<T> = liveData.createCallback()
    fun <T> forLiveData(liveData: MutableLiveData<AppSyncResult>): GraphQLCall.Callback<T> = liveData.createCallback()
}

fun <T> appSyncCallback(liveData: MutableLiveData<AppSyncResult>): GraphQLCall.Callback<T> = liveData.createCallback()
