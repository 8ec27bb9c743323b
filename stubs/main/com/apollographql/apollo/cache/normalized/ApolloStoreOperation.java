// Stand-in for the AppSync Android runtime's com.apollographql.apollo.cache.normalized.ApolloStoreOperation
// (not served): a cache operation that runs when executed or enqueued.
package com.apollographql.apollo.cache.normalized;

import com.apollographql.apollo.exception.ApolloException;

public abstract class ApolloStoreOperation<T> {
    protected abstract T perform();

    public final T execute() throws ApolloException {
        try {
            return perform();
        } catch (RuntimeException e) {
            throw new ApolloException("Failed to perform store operation", e);
        }
    }

    /**
     * Runs perform at once on the calling thread, unlike Apollo's enqueue, which runs it on the
     * store's executor.
     */
    public void enqueue(Callback<T> callback) {
        T result;
        try {
            result = perform();
        } catch (RuntimeException e) {
            if (callback != null) callback.onFailure(e);
            return;
        }
        if (callback != null) callback.onSuccess(result);
    }

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Throwable t);
    }
}
