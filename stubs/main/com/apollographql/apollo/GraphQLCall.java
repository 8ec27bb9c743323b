// Stand-in for the AppSync Android runtime's com.apollographql.apollo.GraphQLCall (not served).
package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

public interface GraphQLCall<T> {
    void enqueue(Callback<T> callback);

    /** Receives the response or the failure of a call, on the main thread. */
    abstract class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);
    }
}
