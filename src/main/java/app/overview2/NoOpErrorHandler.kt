/*
 * Supplies an ApolloException handler, as a function object, that discards the error.
 */
package app.overview2

import com.apollographql.apollo.exception.ApolloException

object NoOpErrorHandler : (ApolloException) -> Unit {
    override fun invoke(exception: ApolloException) {
        // Errors are ignored.
    }
}
