/*
 * An (ApolloException) -> Unit handler that discards the exception it is given.
 */
package app.overview2

import com.apollographql.apollo.exception.ApolloException

object ErrorIgnorer : (ApolloException) -> Unit {
    override fun invoke(e: ApolloException) {
        // No operation
    }
}
