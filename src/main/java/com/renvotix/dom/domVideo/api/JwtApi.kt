/*
 * Declares Retrofit calls that generate and refresh JWT tokens, each posting a string map as the
 * body.
 */
package com.renvotix.dom.domVideo.api

import com.renvotix.dom.domVideo.utils.JwtTokensResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface JwtApi {

    /**
     * The path is relative, so it resolves against the Retrofit base URL; non-2xx replies come
     * back in Response instead of throwing.
     */
    @POST("generate")
    suspend fun generateJwtTokens(@Body params: Map<String, String>): Response<JwtTokensResponse>

    @POST("refresh")
    suspend fun refreshJwtTokens(@Body params: Map<String, String>): Response<JwtTokensResponse>
}
