// Stand-in for the AppSync Android runtime's com.apollographql.apollo.fetcher.ResponseFetcher (not served):
// names where a query's response comes from (see AppSyncResponseFetchers).
package com.apollographql.apollo.fetcher;

/**
 * Has no methods here; Apollo's provides an interceptor.
 */
public interface ResponseFetcher {
}
