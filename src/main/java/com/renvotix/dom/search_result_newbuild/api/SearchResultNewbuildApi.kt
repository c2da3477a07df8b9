/*
 * A single Retrofit suspend GET to a caller-supplied URL. It returns the raw Response, so callers
 * check the status and body themselves.
 */
package com.renvotix.dom.search_result_newbuild.api

import com.renvotix.common.dto.MapsGeolocation

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface SearchResultNewbuildApi {

    @GET
    suspend fun getMapsGeolocation(@Url searchUrl: String): Response<MapsGeolocation>
}
