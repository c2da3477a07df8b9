/*
 * Serves a single plan's screen. The Apollo client supplies the plan, district rating, city
 * recommendations and reservation queries, each returned as a call that has not been run. The
 * rating is posted through a Retrofit service created once per instance.
 */
package com.renvotix.dom.newbuild_realty_v2.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.google.gson.JsonObject
import com.renvotix.core.domApi.queries.GetDistrictRatingQuery
import com.renvotix.core.domApi.queries.GetNewbuildPlansQuery
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsByCityQuery
import com.renvotix.core.domApi.queries.GetReservationForPlanQuery
import com.renvotix.dom.newbuild_realty_v2.api.NewbuildPlansApi
import com.renvotix.dom.newbuild_realty_v2.model.Rating

import retrofit2.Response
import retrofit2.Retrofit

class NewbuildPlansRepository(
    retrofit: Retrofit,
    private val apolloClient: ApolloClient,
) {
    /**
     * Created once at construction, after which the Retrofit instance is not kept.
     */
    private val retrofitService: NewbuildPlansApi = retrofit.create(NewbuildPlansApi::class.java)

    fun getNewbuildPlansRemote(planId: Int, langId: Int): ApolloQueryCall<GetNewbuildPlansQuery.Data> = apolloClient.query(
        GetNewbuildPlansQuery.builder().langId(langId).planId(planId).build()
    )

    fun getDistrictStat(districtId: Int, langId: Int): ApolloQueryCall<GetDistrictRatingQuery.Data> = apolloClient.query(
        GetDistrictRatingQuery.builder().langId(langId).districtId(districtId).build()
    )

    /**
     * The raw response is returned; callers check isSuccessful and handle thrown errors.
     */
    suspend fun sendRatingNewbuild(rating: Rating): Response<JsonObject> {
        return retrofitService.sendRatingNewbuild(rating)
    }

    fun getRecommendationRealty(webId: String, cityId: Int, langId: Int): ApolloQueryCall<GetRealtyRecommendationsByCityQuery.Data> = apolloClient.query(
        GetRealtyRecommendationsByCityQuery.builder().webId(webId).cityId(cityId).langId(langId)
            .build()
    )

    /**
     * Keyed by plan id rather than newbuild id, like getNewbuildPlansRemote.
     */
    fun getReservationInfo(planId: Int, langId: Int): ApolloQueryCall<GetReservationForPlanQuery.Data> = apolloClient.query(
        GetReservationForPlanQuery.builder().langId(langId).planId(planId).build()
    )
}
