/*
 * Saves the baby list from a user-profile response into BabyPrefs. The list passed is null when
 * data or user is missing.
 */
package app.overview2

import app.graphql.GetUserProfileQuery
import app.util.BabyPrefs
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class BabyListCallback : GraphQLCall.Callback<GetUserProfileQuery.Data>() {
    override fun onResponse(response: Response<GetUserProfileQuery.Data>) {
        BabyPrefs.saveBabyList(response.data()?.user()?.baby())
    }
    /**
     * Failures are ignored, so BabyPrefs keeps its earlier list.
     */
    override fun onFailure(e: ApolloException) {

    }
}
