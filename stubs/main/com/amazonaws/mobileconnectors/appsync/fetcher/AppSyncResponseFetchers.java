// Stand-in for the AppSync Android runtime's AppSyncResponseFetchers (not served): where a query's response
// comes from, the client's cache, the backend, or both.
package com.amazonaws.mobileconnectors.appsync.fetcher;

import com.apollographql.apollo.fetcher.ResponseFetcher;

public final class AppSyncResponseFetchers {
    /**
     * Empty markers here; the SDK's fetchers supply cache or network interceptors.
     */
    public static final ResponseFetcher CACHE_ONLY = new ResponseFetcher() { };
    public static final ResponseFetcher NETWORK_ONLY = new ResponseFetcher() { };
    public static final ResponseFetcher CACHE_FIRST = new ResponseFetcher() { };
    public static final ResponseFetcher NETWORK_FIRST = new ResponseFetcher() { };
    public static final ResponseFetcher CACHE_AND_NETWORK = new ResponseFetcher() { };

    private AppSyncResponseFetchers() { }
}
