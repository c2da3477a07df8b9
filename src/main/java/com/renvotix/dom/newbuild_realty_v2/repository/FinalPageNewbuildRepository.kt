/*
 * Gathers data access for the newbuild final page from three sources. GraphQL queries go through
 * the injected ApolloClient and come back as calls that have not been run. REST calls go through a
 * Retrofit service created once per instance, and local reads and writes go through the feedback,
 * newbuild and viewed DAOs. Most methods pass straight through. sendFeedbackLike mirrors a
 * successful server result into the feedback table and reports through a callback.
 * getNewbuildPhones runs its own query and reshapes the result, so it must be called from a
 * coroutine.
 */
package com.renvotix.dom.newbuild_realty_v2.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.await
import com.google.gson.JsonObject
import com.renvotix.common.dto.SecondaryRealtyAllId
import com.renvotix.common.dto.NewbuildContactInfoObject
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.socket.SocketClient
import com.renvotix.core.domApi.queries.GetCommonPlansCounterQuery
import com.renvotix.core.domApi.queries.GetCommonPlansFilterQuery
import com.renvotix.core.domApi.queries.GetCommonPlansQuery
import com.renvotix.core.domApi.queries.GetDistrictRatingQuery
import com.renvotix.core.domApi.queries.GetNewbuildGeneralPlanningQuery
import com.renvotix.core.domApi.queries.GetNewbuildRealtyQuery
import com.renvotix.core.domApi.queries.GetNewbuildsContactInfoQuery
import com.renvotix.core.domApi.queries.GetNewbuildsPreviewQuery
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsByCityQuery
import com.renvotix.core_api.database.FeedbackDao
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.DatabaseNewbuildData
import com.renvotix.core_api.dto.FeedbackStatus
import com.renvotix.core_api.dto.ViewedData
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.newbuild_realty_v2.api.FinalPageNewbuildRealtyApi
import com.renvotix.dom.newbuild_realty_v2.model.BaseResponse
import com.renvotix.dom.newbuild_realty_v2.model.FeedbackLike
import com.renvotix.dom.newbuild_realty_v2.model.HelpUsFeedback
import com.renvotix.dom.newbuild_realty_v2.model.Rating
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeParams
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanFilterParams

import retrofit2.Response
import retrofit2.Retrofit

/**
 * The Retrofit instance is not kept; it is only used to create the service below.
 */
class FinalPageNewbuildRepository(
    retrofit: Retrofit,
    private val newbuildDao: NewbuildDao,
    private val feedbackDao: FeedbackDao,
    private val viewedDao: ViewedDao,
    private val apolloClient: ApolloClient
) {
    private val retrofitService: FinalPageNewbuildRealtyApi = retrofit.create(
        FinalPageNewbuildRealtyApi::class.java
    )

    /**
     * A plain function, so the DAO lookup runs on whatever thread calls it.
     */
    fun checkIsNewbuildInDao(newbuildId: Int): Boolean {
        return newbuildDao.checkIsNewbuildInDao(newbuildId)
    }

    fun getDistrictStat(districtId: Int, langId: Int): ApolloQueryCall<GetDistrictRatingQuery.Data> = apolloClient.query(
        GetDistrictRatingQuery.builder().langId(langId).districtId(districtId).build()
    )

    fun getNewbuildRealtyRemote(newbuildId: Int, langId: Int): ApolloQueryCall<GetNewbuildRealtyQuery.Data> = apolloClient.query(
        GetNewbuildRealtyQuery.builder().langId(langId).id(newbuildId).build()
    )

    /**
     * Each nullable filter is wrapped in a one-element list, so a null filter becomes a list
     * holding null rather than an empty list.
     */
    fun getNewbuildPlanningRemote(
        newbuildId: Int,
        langId: Int,
        userId: Int,
        webUi: String,
        sectionValue: String?,
        releaseValue: String?,
        roomValue: String?
    ): ApolloQueryCall<GetNewbuildGeneralPlanningQuery.Data> = apolloClient.query(
        GetNewbuildGeneralPlanningQuery
            .builder()
            .langId(langId)
            .id(newbuildId)
            .userId(userId)
            .webUi(webUi)
            .sectionFilter(listOf(sectionValue))
            .releaseFilter(listOf(releaseValue))
            .roomFilter(listOf(roomValue))
            .build()
    )

    fun getNewbuildPlanningFilter(newbuildId: Int, langId: Int): ApolloQueryCall<GetCommonPlansFilterQuery.Data> = apolloClient.query(
        GetCommonPlansFilterQuery.builder().langId(langId).id(newbuildId).build()
    )

    /**
     * getPlansCount and getPlans fill the same filter fields from PlanFilterParams, so the counter
     * and the list describe the same selection only while both builders stay alike.
     */
    fun getPlansCount(newbuildId: Int, plansFilterParams: PlanFilterParams, langId: Int): ApolloQueryCall<GetCommonPlansCounterQuery.Data> =
        apolloClient.query(
            GetCommonPlansCounterQuery
                .builder()
                .langId(langId)
                .id(newbuildId)
                .sectionFilter(listOf(plansFilterParams.section))
                .releaseFilter(listOf(plansFilterParams.release))
                .roomFilter(listOf(plansFilterParams.room))
                .priceTo(plansFilterParams.priceTo)
                .currency(plansFilterParams.currency)
                .build()
        )

    fun getPlans(newbuildId: Int, plansFilterParams: PlanFilterParams, langId: Int): ApolloQueryCall<GetCommonPlansQuery.Data> =
        apolloClient.query(
            GetCommonPlansQuery
                .builder()
                .langId(langId)
                .id(newbuildId)
                .sectionFilter(listOf(plansFilterParams.section))
                .releaseFilter(listOf(plansFilterParams.release))
                .roomFilter(listOf(plansFilterParams.room))
                .priceTo(plansFilterParams.priceTo)
                .currency(plansFilterParams.currency)
                .build()
        )

    suspend fun getNewbuildRealtyDb(newbuildId: Int): DatabaseNewbuildData? {
        return newbuildDao.getNewbuildById(newbuildId)
    }

    fun getRecommendationRealty(webId: String, cityId: Int, langId: Int): ApolloQueryCall<GetRealtyRecommendationsByCityQuery.Data> = apolloClient.query(
        GetRealtyRecommendationsByCityQuery.builder().webId(webId).cityId(cityId).langId(langId)
            .build()
    )

    /**
     * Returns the raw Retrofit response; status checks and thrown errors are left to the caller.
     */
    suspend fun sendRatingNewbuild(rating: Rating): Response<JsonObject> {
        return retrofitService.sendRatingNewbuild(rating)
    }

    /**
     * Any exception from the network call is turned into a null response and treated like an
     * unsuccessful reply, so the callback gets false. On success, action true stores a
     * FeedbackStatus whose flag is true only when paramName is exactly "likeCount", and action
     * false deletes the stored status for that id. The DAO writes sit outside the try, so a
     * database failure propagates and the callback is not invoked.
     */
    suspend fun sendFeedbackLike(feedbackLike: FeedbackLike, callback: (Boolean) -> Unit) {
        val response = try {
            retrofitService.sendFeedbackLike(feedbackLike)
        } catch (e: Exception) {
            null
        }
        if (response != null && response.isSuccessful) {
            if (feedbackLike.action) {
                val feedbackStatus =
                    FeedbackStatus(feedbackLike.id, feedbackLike.paramName == "likeCount")
                feedbackDao.insertFeedbackStatus(feedbackStatus)
            } else {
                feedbackDao.deleteFeedbackStatus(feedbackLike.id)
            }
            // The callback fires only after the local table matches the server result, so a caller
            // that re-reads getFeedbackById in it sees the new state.
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    /**
     * Reads the state saved by sendFeedbackLike; null means no stored like or dislike for that id.
     */
    fun getFeedbackById(feedbackId: Int): FeedbackStatus? {
        return feedbackDao.getFeedbackById(feedbackId)
    }

    /**
     * The search URL is handed to the service unchanged; building it is the caller's job.
     */
    suspend fun getAllRealtyIds(searchUrl: String): Response<SecondaryRealtyAllId> {
        return retrofitService.getAllRealtyIds(searchUrl)
    }

    suspend fun getRealtyById(searchUrl: String): Response<SecondaryRealtyModel> {
        return retrofitService.getRealtyById(searchUrl)
    }

    suspend fun subscribeOnNotification(subscribeParams: SubscribeParams): Response<JsonObject> {
        return retrofitService.subscribeOnNotification(subscribeParams)
    }

    suspend fun sendHelpUsFeedback(body: HelpUsFeedback): Response<BaseResponse> {
        return retrofitService.sendFeedback(body)
    }

    /**
     * A plain DAO read on the calling thread; the list is nullable as the DAO declares it.
     */
    fun getViewedIds(): List<ViewedData>? {
        return viewedDao.getLastViewedItems()
    }

    fun getNewbuildsPreviews(ids: List<Int>, langId: Int): ApolloQueryCall<GetNewbuildsPreviewQuery.Data> = apolloClient.query(
        GetNewbuildsPreviewQuery.builder().langId(langId).ids(ids).build()
    )

    /**
     * Phones of the first newbuild the contact-info query returns for these ids; null when none.
     */
    suspend fun getNewbuildPhones(ids: List<String>): List<String>? {
        // Ids that are not integers are dropped, so ["12", "abc"] queries only 12. The language
        // comes from LocaleProvider rather than a parameter. A response without data returns null,
        // and errors from await are not caught here.
        val data = apolloClient.query(
            GetNewbuildsContactInfoQuery.builder().langId(LocaleProvider.getLangId()).ids(ids.mapNotNull { it.toIntOrNull() }).build()
        ).await().data ?: return null
        // The Apollo data is written back to JSON and parsed with the shared Gson into
        // NewbuildContactInfoObject. Only the first newbuild's phones are used; the result is null
        // when the list is empty or phones is null.
        return SocketClient.gson.fromJson(data.toJson(), NewbuildContactInfoObject::class.java)
            .data.newbuilds.firstOrNull()?.phones
    }
}
