/*
 * Wraps a Retrofit-generated SearchResultSecondaryRealtyApi so callers reach its endpoints through
 * one object built from a shared Retrofit instance. Each suspend method passes its arguments
 * unchanged to the matching API call and returns the raw retrofit2 Response. Checking success
 * codes and null bodies is left to the caller. Nothing is cached and no state is kept between
 * calls.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.repository

import com.google.gson.JsonObject
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.SecondaryRealtyAllId
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.network.request.AdvertDuplicatesRequest
import com.renvotix.common.dto.network.response.AdvertDuplicatesResponse
import com.renvotix.dom.search_result_secondary_realty_v2.api.SearchResultSecondaryRealtyApi
import com.renvotix.dom.search_result_secondary_realty_v2.model.AdvertsCountAndMaxRealtyIdResponse
import retrofit2.Response
import retrofit2.Retrofit

class SearchResultSecondaryRealtyRepository(retrofit: Retrofit) {

    /**
     * Built once per repository in the constructor; the given Retrofit instance's base URL and
     * converters decide how every request below is sent and parsed.
     */
    private val retrofitService: SearchResultSecondaryRealtyApi =
        retrofit.create(SearchResultSecondaryRealtyApi::class.java)

    suspend fun getAllRealtyId(searchUrl: String): Response<SecondaryRealtyAllId> {
        return retrofitService.getAllRealtyId(searchUrl)
    }

    suspend fun getRealtyById(searchUrl: String): Response<SecondaryRealtyModel> {
        return retrofitService.getRealtyById(searchUrl)
    }

    suspend fun getMapsGeolocation(searchUrl: String): Response<MapsGeolocation> {
        return retrofitService.getMapsGeolocation(searchUrl)
    }

    suspend fun getAdvertDuplicates(request: AdvertDuplicatesRequest): Response<List<AdvertDuplicatesResponse>> {
        return retrofitService.getAdvertDuplicates(request)
    }

    suspend fun getAdvertsCountAndMaxRealtyIdBySearchParams(searchString: String): Response<AdvertsCountAndMaxRealtyIdResponse> {
        return retrofitService.getAdvertsCountAndMaxRealtyIdBySearchParams(searchString)
    }

    suspend fun updateSubscribeLastRealtyId(
        subscribeId: String,
        lastRealtyId: Int,
        hash: String
    ): Response<JsonObject> {
        return retrofitService.updateSubscribeLastRealtyId(subscribeId, lastRealtyId, hash)
    }
}
