package com.renvotix.dom.newbuild_realty_v2.api

import com.google.gson.JsonObject
import com.renvotix.dom.newbuild_realty_v2.model.Rating
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Declares a single suspend Retrofit POST that sends a Rating to the review endpoint and returns
 * the raw JSON response.
 */
interface NewbuildPlansApi {
    @POST("node/api/sendReview")
    suspend fun sendRatingNewbuild(@Body rating: Rating): Response<JsonObject>
}
