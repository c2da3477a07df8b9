/*
 * Declares the Retrofit calls made for a new-build page. Five POST endpoints send JSON bodies for
 * feedback, likes, support requests, reviews and subscriptions, and two GET calls take their URL
 * from the caller. Every method suspends and returns the raw Retrofit Response, so callers must
 * check isSuccessful and the body themselves.
 */
package com.renvotix.dom.newbuild_realty_v2.api

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.renvotix.common.dto.SecondaryRealtyAllId
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.dom.newbuild_realty_v2.model.BaseResponse
import com.renvotix.dom.newbuild_realty_v2.model.FeedbackLike
import com.renvotix.dom.newbuild_realty_v2.model.HelpUsFeedback
import com.renvotix.dom.newbuild_realty_v2.model.Rating
import com.renvotix.dom.newbuild_realty_v2.model.StatusResponse
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeParams
import com.renvotix.dom.newbuild_realty_v2.model.SupportRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface FinalPageNewbuildRealtyApi {
    @POST("k8s/api/nocache/newbuild/sendFeedback")
    suspend fun sendFeedback(@Body feedbackLike: HelpUsFeedback): Response<BaseResponse>

    @POST("k8s/api/newbuild/setFeedbackLike")
    suspend fun sendFeedbackLike(@Body feedbackLike: FeedbackLike): Response<JsonPrimitive>

    @POST("k8s/api/newbuild/askDomRiaRequest")
    suspend fun sendDomRiaConsultationRequest(@Body body: SupportRequest): Response<StatusResponse>

    @POST("node/api/sendReview")
    suspend fun sendRatingNewbuild(@Body rating: Rating): Response<JsonObject>

    @GET
    suspend fun getAllRealtyIds(@Url searchUrl: String): Response<SecondaryRealtyAllId>

    @GET
    suspend fun getRealtyById(@Url searchUrl: String): Response<SecondaryRealtyModel>

    @POST("newbuildSubscriber/subscribe")
    suspend fun subscribeOnNotification(@Body subscribeParams: SubscribeParams): Response<JsonObject>
}
