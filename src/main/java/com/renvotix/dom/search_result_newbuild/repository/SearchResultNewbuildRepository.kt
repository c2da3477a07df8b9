/*
 * Wraps a Retrofit-generated SearchResultNewbuildApi and exposes its map geolocation request as a
 * suspend call, returning the raw Response so callers check success and body themselves.
 */
package com.renvotix.dom.search_result_newbuild.repository

import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.dom.search_result_newbuild.api.SearchResultNewbuildApi

import retrofit2.Response
import retrofit2.Retrofit

class SearchResultNewbuildRepository(retrofit: Retrofit) {

    /**
     * API to get/post data
     */
    private val retrofitService: SearchResultNewbuildApi = retrofit.create(SearchResultNewbuildApi::class.java)

    /**
     * Get only maps geolocation
     */
    suspend fun getMapsGeolocation(searchUrl: String): Response<MapsGeolocation> = retrofitService.getMapsGeolocation(searchUrl)

}
