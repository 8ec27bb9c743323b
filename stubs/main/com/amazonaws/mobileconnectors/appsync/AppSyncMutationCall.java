// Stand-in for the AppSync Android runtime's AppSyncMutationCall (not served).
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;

/**
 * Lacks the AppSync runtime's refetchQueries methods.
 */
public interface AppSyncMutationCall<T> extends GraphQLCall<T> {
}
