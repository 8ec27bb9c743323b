/*
 * Logs every mutation outcome and posts nothing. Failures log the exception; responses log both
 * data and GraphQL errors at error level, even when the call succeeded.
 */
package app.data

import app.util.error
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class MutationCallback<T> : GraphQLCall.Callback<T>() {
    override fun onFailure(e: ApolloException) {
        error("DATA mutation", "On Failure $e")
    }

    override fun onResponse(response: Response<T>) {
        val data = response.data()
        val errors = response.errors()
        error("DATA Response", "On Success $data  and error is $errors")
    }
}
