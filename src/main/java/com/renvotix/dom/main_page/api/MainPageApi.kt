/*
 * Declares the main page's Retrofit endpoints as suspend functions that return the raw Response
 * wrapper, so callers check HTTP status themselves. Three calls take a complete URL built by the
 * caller, and one uses a fixed path.
 */
package com.renvotix.dom.main_page.api

import com.renvotix.common.dto.MapsGeolocation
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.network.response.LastSearchAdvertsCountResponse
import com.renvotix.common.dto.network.response.RecommendationsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MainPageApi {

    @GET
    suspend fun getRecommendationIds(@Url url: String): Response<RecommendationsResponse>

    /**
     * isMobile defaults to 1, so callers pass only the advert and language ids.
     */
    @GET("node/searchEngine/v2/view/realty/{advertId}/")
    suspend fun getRealtyByIdForLeleka(@Path("advertId") advertId: Int,
                                       @Query("lang_id") langId: Int,
                                       @Query("is_mobile") isMobile: Int = 1): Response<SecondaryRealtyModel>

    @GET
    suspend fun getMapsGeolocation(@Url searchUrl: String): Response<MapsGeolocation>

    @GET
    suspend fun getLastSearchAdvertsCount(@Url searchUrl: String): Response<LastSearchAdvertsCountResponse>

}
