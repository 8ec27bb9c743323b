// Stand-in for Apollo Android's com.apollographql.apollo.ApolloCall (not served); its Callback is accepted
// wherever the AppSync runtime's GraphQLCall.Callback is.
package com.apollographql.apollo;

public interface ApolloCall<T> extends GraphQLCall<T> {
    abstract class Callback<T> extends GraphQLCall.Callback<T> {
    }
}
