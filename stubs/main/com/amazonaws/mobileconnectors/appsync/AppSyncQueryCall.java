// Stand-in for the AppSync Android runtime's AppSyncQueryCall (not served).
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.cache.http.HttpCachePolicy;
import com.apollographql.apollo.fetcher.ResponseFetcher;

/**
 * Lacks the AppSync runtime's watcher() method.
 */
public interface AppSyncQueryCall<T> extends GraphQLCall<T> {
    AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher);

    AppSyncQueryCall<T> httpCachePolicy(HttpCachePolicy.Policy policy);
}
