/*
 * Retrofit endpoints that send metric and statistics events, either to a full URL or as a posted
 * body of any type.
 */
package com.renvotix.common.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface SlonikApi {

    @GET
    suspend fun sendRMetrics(
        @Url url: String
    ): Response<Void>

    @POST("api/v1/event")
    suspend fun sendStatisticsEventsToMetkiService(
        @Body params: Any
    ): Response<Void>

    @POST("api/v2/event/client")
    suspend fun sendRmetricNewbuild(
        @Body params: Any
    ): Result<Any>
}
