package com.renvotix.dom.search_result_secondary_realty_v2.api

import com.google.gson.JsonObject
import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.SecondaryRealtyAllId
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.network.request.AdvertDuplicatesRequest
import com.renvotix.common.dto.network.response.AdvertDuplicatesResponse
import com.renvotix.dom.search_result_secondary_realty_v2.model.AdvertsCountAndMaxRealtyIdResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchResultSecondaryRealtyApi {

    /**
     * Get list of all realty ID's
     */
    @GET
    suspend fun getAllRealtyId(@Url searchUrl: String): Response<SecondaryRealtyAllId>

    /**
     * Get adverts count and max realty ID by search params
     */
    @GET
    suspend fun getAdvertsCountAndMaxRealtyIdBySearchParams(@Url url: String): Response<AdvertsCountAndMaxRealtyIdResponse>

    /**
     * Get secondary realty by search URL
     */
    @GET
    suspend fun getRealtyById(@Url searchUrl: String): Response<SecondaryRealtyModel>

    /**
     * Get only maps geolocation
     */
    @GET
    suspend fun getMapsGeolocation(@Url searchUrl: String): Response<MapsGeolocation>

    /**
     * Update subscribe last realty ID
     */
    @GET("v1/api/user/userUpdateSubscribeMobile")
    suspend fun updateSubscribeLastRealtyId(
        @Query("subscribe_id") subscribeId: String,
        @Query("from_realty_id") lastRealtyId: Int,
        @Query("hash") hash: String
    ): Response<JsonObject>

    /**
     * Get adverts duplicates request
     */
    @POST("v1/api/realty/getRealtyDoubles")
    suspend fun getAdvertDuplicates(@Body request: AdvertDuplicatesRequest): Response<List<AdvertDuplicatesResponse>>

}
