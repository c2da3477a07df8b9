/*
 * Declares a Retrofit endpoint that posts a review as a string map with caller-supplied headers.
 */
package com.renvotix.dom.domVideo.api

import com.renvotix.dom.domVideo.dto.StatusResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface DomVideoApi {

    /**
     * The raw Response is returned, so callers must check the status code because non-2xx replies
     * do not throw.
     */
    @POST("v1/api/user/sendReview")
    suspend fun sendFiltersRating(
        @HeaderMap headerParams: Map<String, String>,
        @Body params: Map<String, String>
    ): Response<StatusResponse>
}
