/*
 * Retrofit calls for managing the user's own adverts: listing and counting them, archiving,
 * restoring and hard deleting, republish settings, view and notepad resets, sale reports, and
 * lookups for package, search form and level data. Most return Response<JsonObject>, so callers
 * parse the body themselves and check isSuccessful, since Retrofit returns non-2xx replies as a
 * Response instead of throwing. Where a JWT parameter is nullable, Retrofit drops the header when
 * its value is null.
 */
package com.renvotix.dom.myadverts.api

import com.google.gson.JsonObject
import com.renvotix.common.dto.network.response.PackageAndPublicationResponse
import com.renvotix.dom.myadverts.dto.MyAdverts
import com.renvotix.dom.myadverts.dto.MyAdvertsCounter
import com.renvotix.dom.myadverts.dto.RealtyRecommendations
import com.renvotix.dom.myadverts.graphqlRequests.AdvertsCountRequest
import com.renvotix.dom.myadverts.graphqlRequests.AdvertsRequest
import com.renvotix.dom.myadverts.graphqlRequests.RealtyQualityRecommendationRequest
import com.renvotix.dom.myadverts.graphqlRequests.RepublishSettingsMassRequest
import com.renvotix.dom.myadverts.graphqlRequests.RepublishSettingsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MyAdvertsApi {

    /**
     * getMyAdvertsCount, getMyAdverts and getRealtyQualityRecommendations post to the same path,
     * so only the body decides which query runs; a null request makes Retrofit throw
     * IllegalArgumentException before sending.
     */
    @POST("newbuilds-apollo/")
    suspend fun getMyAdvertsCount(@Header("JWT") jwt: String?, @Body request: AdvertsCountRequest?): Response<MyAdvertsCounter>

    @POST("newbuilds-apollo/")
    suspend fun getMyAdverts(@Header("JWT") jwt: String, @Body request: AdvertsRequest): Response<MyAdverts>

    /**
     * Archives through form fields with no JWT header, unlike restoreAdvert, which sends one.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("ru/deleterealtiessoft/")
    suspend fun removeAdvertToArchive(@FieldMap formData: Map<String, String>): Response<JsonObject>

    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("v1/api/realty/restoreRealty")
    suspend fun restoreAdvert(@Header("JWT") jwtToken: String?,  @FieldMap formData: Map<String, String>): Response<JsonObject>

    /**
     * Settings for one advert; mass changes go through saveRepublishSettingsMassActions on another
     * path.
     */
    @POST("v1/api/realty/setRealtySettings")
    suspend fun saveRepublishSettings(@Header("JWT") jwtToken: String?, @Body request: RepublishSettingsRequest?): Response<JsonObject>

    @POST("v1/api/realty/saveRepublishParams")
    suspend fun saveRepublishSettingsMassActions(@Header("JWT") jwtToken: String?, @Body request: RepublishSettingsMassRequest?): Response<JsonObject>

    /**
     * Each queries entry is appended as a query parameter.
     */
    @GET("v1/api/mobile/getUrlForPublish")
    suspend fun getPublishUrlForWebView(@Header("JWT") jwt: String, @QueryMap queries: MutableMap<String, String>): Response<JsonObject>

    @FormUrlEncoded
    @POST("v1/api/realty/resetViews/")
    suspend fun resetViews(@Header("JWT") jwt: String, @Field("realty_id[]") realty_id : List<String>): Response<JsonObject>

    @FormUrlEncoded
    @POST("v1/api/realty/resetNotepadSaves/")
    suspend fun resetNotepadSaves(@Header("JWT") jwt: String, @Field("realty_id") realty_id : List<String>): Response<JsonObject>

    /**
     * The caller supplies the relative path, which Retrofit substitutes for {url} before appending
     * the queries.
     */
    @GET("{url}")
    suspend fun paidFromUserPromoAccount(@Path("url") url : String, @QueryMap queries: MutableMap<String, String>): Response<JsonObject>

    @FormUrlEncoded
    @POST("ru/default/realty/restore-realties-for-mobile-app/")
    suspend fun restoreAdverts(@FieldMap formData: Map<String, String>): Response<JsonObject>

    /**
     * Deletes permanently, whereas removeAdvertToArchive only archives.
     */
    @FormUrlEncoded
    @POST("ru/deleterealtieshard/")
    suspend fun removeAdvertsFromSite(@FieldMap formData: Map<String, String>): Response<JsonObject>

    /**
     * Same endpoint as reportAdvertSoldAndLeaveOnSite; this one adds X-Requested-With and sends no
     * is_mobile. A null advertId or isMobile is left out of the query string.
     */
    @GET("v1/api/realty/reportselling")
    @Headers("X-Requested-With: XMLHttpRequest")
    suspend fun reportAdvertSold(@Header("JWT") jwt: String?, @Query("realty_id") advertId: String?): Response<JsonObject>

    @GET("v1/api/realty/reportselling")
    suspend fun reportAdvertSoldAndLeaveOnSite(@Header("JWT") jwt: String?, @Query("realty_id") advertId: String?, @Query("is_mobile") isMobile: String?): Response<JsonObject>

    @GET("v1/api/user/currentPackageAndPublication")
    suspend fun getUserPackageCount(@Header("JWT") jwt: String?) : Response<PackageAndPublicationResponse>

    @GET("v1/api/search/getSearchFormTypes/")
    suspend fun getSearchFormTypesAndCategories(@Query("lang_id") lang_id: String?): Response<JsonObject>

    @GET("mob/get-levels-tops/")
    suspend fun getDataForUrovni(@Query("realty_id") advertId: String?): Response<JsonObject>

    @POST("newbuilds-apollo/")
    suspend fun getRealtyQualityRecommendations(@Header("JWT") jwt: String, @Body request: RealtyQualityRecommendationRequest): Response<RealtyRecommendations>
}
