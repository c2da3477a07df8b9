/*
 * Fronts the main page's network sources, which are Retrofit calls through MainPageApi and one
 * GraphQL query through Apollo. Every method suspends and returns the raw response without
 * handling errors. Only the recommendation call does work of its own: it builds its URL from
 * remote-config values and the caller's ids.
 */
package com.renvotix.dom.main_page.repository

import android.text.TextUtils
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.network.response.LastSearchAdvertsCountResponse
import com.renvotix.common.dto.network.response.RecommendationsResponse
import com.renvotix.core.domApi.queries.GetNewbuildForLelekaQuery
import com.renvotix.dom.main_page.api.MainPageApi
import retrofit2.Response
import retrofit2.Retrofit

class MainPageRepository(retrofit: Retrofit, private val apolloClient: ApolloClient) {

    private val retrofitService: MainPageApi = retrofit.create(MainPageApi::class.java)

    suspend fun getRecommendationIds(
        lastViewedAdvertIds: List<String>,
        regionId: Int,
        webClientId: String
    ): Response<RecommendationsResponse> {
        val idsString = TextUtils.join(",", lastViewedAdvertIds)
        var stateExpression = ""

        // The region filter is added only when there are no advert ids. For example, empty ids
        // with regionId 5 add "&stateId=5", while any id, or a regionId of 0, adds nothing.
        if (lastViewedAdvertIds.isEmpty() && regionId > 0) {
            stateExpression = "&stateId=$regionId"
        }
        FirebaseRemoteConfig.getInstance().apply {

            // Both remote-config strings are read on every call. The joined ids go into the path,
            // so ids ["1","2"] produce ".../1,2?outType=manualJson".
            val url = getString("leleka_url") + webClientId + "/" + idsString + "?outType=manualJson$stateExpression" + getString("leleka_options")
            return retrofitService.getRecommendationIds(url)
        }
    }

    suspend fun getRecommendationSecondaryRealty(
        advertId: Int,
        langId: Int
    ): Response<SecondaryRealtyModel> {
        return retrofitService.getRealtyByIdForLeleka(advertId, langId)
    }

    /**
     * Unlike the Retrofit calls, this returns Apollo's own Response type; await suspends until the
     * query finishes.
     */
    suspend fun getRecommendationNewbuildPlan(newbuildForLelekaQuery: GetNewbuildForLelekaQuery): com.apollographql.apollo.api.Response<GetNewbuildForLelekaQuery.Data> {
        return apolloClient
            .query(newbuildForLelekaQuery)
            .await()
    }

    suspend fun getMapsGeolocation(searchUrl: String): Response<MapsGeolocation> {
        return retrofitService.getMapsGeolocation(searchUrl)
    }

    suspend fun getLastSearchAdvertsCount(searchString: String): Response<LastSearchAdvertsCountResponse> {
        return retrofitService.getLastSearchAdvertsCount(searchString)
    }

}
