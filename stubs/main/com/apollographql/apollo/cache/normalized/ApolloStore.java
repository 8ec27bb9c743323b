// Stand-in for the AppSync Android runtime's com.apollographql.apollo.cache.normalized.ApolloStore (not
// served): the client's response cache, which the app patches after its mutations.
package com.apollographql.apollo.cache.normalized;

import com.apollographql.apollo.api.Operation;
import java.util.Set;

/**
 * Declares only write; Apollo's store also reads and clears records.
 */
public interface ApolloStore {
    <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Set<String>> write(
            Operation<D, T, V> operation, D operationData);
}
