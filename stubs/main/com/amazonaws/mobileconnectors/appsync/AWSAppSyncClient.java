// Stand-in for the AppSync Android runtime's AWSAppSyncClient (com.amazonaws:aws-android-sdk-appsync is not
// served): runs queries and mutations on the on-device LocalBackend (which also serves the links by code of
// res/raw/links_by_code.json), keeps a response cache for the response fetchers and the store, and delivers
// callbacks on the main thread as the real client does.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.cache.http.HttpCachePolicy;
import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.google.gson.Gson;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * There is no subscribe() here, unlike the real client, so subscriptions cannot be run.
 */
public class AWSAppSyncClient {
    /**
     * The signed-in user's attributes ("sub", else "username", is the user's id; email, given_name,
     * family_name and custom:* fill the profile). When unset, the credentials provider's
     * getUserAttributes() and getUsername() are asked; no answer means no user is signed in.
     */
    public static volatile Callable<Map<String, String>> currentUser;

    private final LocalBackend backend;
    private final AWSCredentialsProvider credentials;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger pendingMutations = new AtomicInteger();
    private final Gson gson = new Gson();

    private AWSAppSyncClient(Builder b) {
        backend = LocalBackend.open(new File(b.context.getApplicationContext().getFilesDir(), "appsync-local.json"));
        // getLinksByCode answers with the service's links, kept in the app's res/raw/links_by_code.json.
        android.content.res.Resources res = b.context.getResources();
        backend.serve("ResourceLink", res.openRawResource(res.getIdentifier("links_by_code", "raw", b.context.getPackageName())));
        // The provider never signs requests here; the client only asks it for the user through
        // reflection in call(), whereas the real client uses it to sign IAM-authorized requests.
        credentials = b.credentialsProvider;
    }

    public static Builder builder() { return new Builder(); }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncQueryCall<T> query(Query<D, T, V> query) {
        return new Call<>(query, true);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncMutationCall<T> mutate(Mutation<D, T, V> mutation) {
        return new Call<>(mutation, false);
    }

    public ApolloStore getStore() {
        return new ApolloStore() {
            @Override public <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Set<String>> write(
                    final Operation<D, T, V> operation, final D data) {
                return new ApolloStoreOperation<Set<String>>() {
                    @Override protected Set<String> perform() {
                        String key = key(operation);
                        backend.cache(key, MapWriter.marshal(data.marshaller()));
                        return Collections.singleton(key);
                    }
                };
            }
        };
    }

    public void clearCaches() { backend.clearCache(); }

    /**
     * This counts only mutations that were enqueued and have not yet run in this process; the real
     * client's queue also keeps offline mutations across restarts.
     */
    public boolean isMutationQueueEmpty() { return pendingMutations.get() == 0; }

    private Map<String, Object> variables(Operation<?, ?, ?> op) {
        Map<String, Object> vars = new HashMap<>();
        if (op.variables() == null) return vars;
        try {
            vars.putAll(MapWriter.marshal(op.variables().marshaller()));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot write the variables of " + op.name().name(), e);
        }
        for (Map.Entry<String, Object> e : op.variables().valueMap().entrySet()) {
            if (!vars.containsKey(e.getKey())) vars.put(e.getKey(), MapWriter.plain(e.getValue()));
        }
        return vars;
    }

    private String key(Operation<?, ?, ?> op) { return op.name().name() + gson.toJson(variables(op)); }

    private Map<String, String> user() {
        Map<String, String> attrs = new HashMap<>();
        try {
            Object m = currentUser != null ? currentUser.call() : call("getUserAttributes");
            if (m instanceof Map) attrs.putAll(LocalBackend.<Map<String, String>>cast(m));
        } catch (Exception notSignedIn) {
            return attrs;
        }
        Object name = currentUser == null && !attrs.containsKey("username") ? call("getUsername") : null;
        if (name != null) attrs.put("username", name.toString());
        return attrs;
    }

    private Object call(String method) {
        try {
            return credentials == null ? null : credentials.getClass().getMethod(method).invoke(credentials);
        } catch (Exception e) {
            return null;
        }
    }

    private final class Call<D extends Operation.Data, T, V extends Operation.Variables> implements AppSyncQueryCall<T>, AppSyncMutationCall<T> {
        private final Operation<D, T, V> operation;
        private final boolean query;
        private ResponseFetcher fetcher = AppSyncResponseFetchers.CACHE_FIRST;

        Call(Operation<D, T, V> operation, boolean query) {
            this.operation = operation;
            this.query = query;
        }

        @Override public AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher) {
            this.fetcher = fetcher;
            return this;
        }

        /** There is no HTTP layer between the client and its backend, so no HTTP cache applies. */
        @Override public AppSyncQueryCall<T> httpCachePolicy(HttpCachePolicy.Policy policy) { return this; }

        @Override public void enqueue(final Callback<T> callback) {
            if (!query) pendingMutations.incrementAndGet();
            // The backend work itself runs on the main thread here, whereas the real client does
            // its network work on background threads.
            main.post(() -> {
                try {
                    run(callback);
                } finally {
                    if (!query) pendingMutations.decrementAndGet();
                }
            });
        }

        private void run(Callback<T> callback) {
            List<Response<T>> responses = new ArrayList<>();
            ApolloException failure = null;
            try {
                String key = key(operation);
                Map<String, Object> cached = query ? backend.cached(key) : null;
                if (query && (fetcher == AppSyncResponseFetchers.CACHE_ONLY || (fetcher == AppSyncResponseFetchers.CACHE_FIRST && cached != null))) {
                    responses.add(response(cached, true));
                } else {
                    if (fetcher == AppSyncResponseFetchers.CACHE_AND_NETWORK && cached != null) responses.add(response(cached, true));
                    Map<String, String> user = user();
                    String owner = user.containsKey("sub") ? user.get("sub") : user.get("username");
                    Map<String, Object> data;
                    try {
                        data = backend.execute(operation.queryDocument(), variables(operation), owner, user);
                    } catch (RuntimeException e) {
                        if (fetcher != AppSyncResponseFetchers.NETWORK_FIRST || cached == null) throw e;
                        data = null;
                        responses.add(response(cached, true));
                    }
                    if (data != null) {
                        if (query) backend.cache(key, data);
                        responses.add(response(data, false));
                    }
                }
            } catch (Exception e) {
                failure = new ApolloException("Failed to execute " + operation.name().name() + ": " + e.getMessage(), e);
            }
            if (callback == null) return;
            for (Response<T> r : responses) callback.onResponse(r);
            if (failure != null) callback.onFailure(failure);
        }

        private Response<T> response(Map<String, Object> data, boolean fromCache) {
            // A query that looks one record up by its id and finds none answers without data, as a
            // non-null root field does (e.g. getBaby for a baby that was removed).
            if (data != null && operation instanceof com.apollographql.apollo.api.Query && data.size() == 1
                    && data.values().iterator().next() == null) {
                for (String name : operation.variables().valueMap().keySet()) if (name.toLowerCase().endsWith("id")) data = null;
            }
            T wrapped = data == null ? null
                    : operation.wrapData(operation.responseFieldMapper().map(new RealResponseReader(operation.variables(), data)));
            return Response.<T>builder(operation).data(wrapped).fromCache(fromCache).build();
        }
    }

    public static final class Builder {
        private Context context;
        private AWSCredentialsProvider credentialsProvider;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /** The on-device backend serves every configured API alike. */
        public Builder awsConfiguration(AWSConfiguration configuration) { return this; }

        public Builder credentialsProvider(AWSCredentialsProvider credentialsProvider) {
            this.credentialsProvider = credentialsProvider;
            return this;
        }

        /** One on-device backend file serves every client, with or without a prefix. */
        public Builder useClientDatabasePrefix(boolean useClientDatabasePrefix) { return this; }

        public AWSAppSyncClient build() {
            if (context == null) throw new IllegalArgumentException("A context is required");
            return new AWSAppSyncClient(this);
        }
    }
}
