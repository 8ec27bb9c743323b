package app.data

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Response

/**
 * Sealed base for results carried by the repositories' LiveData. Subclasses must stay in this
 * module and package.
 */
sealed class AppSyncResult
/**
 * The response is untyped, so observers must cast it themselves.
 */
data class AppSyncSuccess(val response: Any?): AppSyncResult() {
    /** The response of an AppSync call, as the screens read it. */
    val value: Response<*> get() = response as Response<*>
}

/** The failure a repository posts: the call's exception (an ApolloException or a response error). */
data class ErrorResult(val exception: Exception?): AppSyncResult()

/** Turns a call's outcome into the AppSyncResult its LiveData carries. */
object ErrorHandler {
    fun handleError(e: Exception, liveData: MutableLiveData<AppSyncResult>) = liveData.postValue(ErrorResult(e))
    fun handle(e: Exception, liveData: MutableLiveData<AppSyncResult>) = handleError(e, liveData)
}

object ResponseHandler {
    fun <T> handleResponse(response: Response<T>, liveData: MutableLiveData<AppSyncResult>) =
        liveData.postValue(AppSyncSuccess(response))
    fun <T> handle(response: Response<T>, liveData: MutableLiveData<AppSyncResult>) = handleResponse(response, liveData)
}
