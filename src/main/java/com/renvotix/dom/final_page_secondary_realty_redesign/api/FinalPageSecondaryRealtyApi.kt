/*
 * Declares the Retrofit calls behind the secondary-realty final page: statistics, complaints with
 * screenshot upload, reviews, archiving, publishing, subscriptions, user validation, package info
 * and realty counts. Every method is a suspend function that returns a Retrofit Response, so
 * callers must check the status code and body themselves instead of expecting HTTP errors as
 * exceptions. Some calls take a header map per call, and others pass their fields as query maps
 * rather than request bodies.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.api

import com.google.gson.JsonObject
import com.renvotix.common.dto.network.response.PackageInfoByUserResponse
import com.renvotix.core_api.dto.RealtyCountResponse
import com.renvotix.dom.final_page_secondary_realty_redesign.model.CreateSubscribeRequest
import com.renvotix.dom.final_page_secondary_realty_redesign.model.ScreenshotUploadResponse
import com.renvotix.dom.final_page_secondary_realty_redesign.model.StatusResponse
import com.renvotix.dom.final_page_secondary_realty_redesign.model.UserInfo
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FinalPageSecondaryRealtyApi {

    /**
     * The query key "ids[0]" sends the one id as the first element of an array parameter, so each
     * call requests statistics for a single realty.
     */
    @GET("v1/api/realty/getMobileRealtyStat")
    suspend fun getStatisticsParameters(@Query("ids[0]") realtyId: Int): Response<JsonObject>

    @GET("v1/api/realty/reportselling")
    suspend fun reportSellingAdvert(@HeaderMap headerParams: Map<String, String>,
                            @Query("realty_id") realtyId: Int): Response<Void>

    @POST("v1/api/user/sendReview")
    suspend fun sendFiltersRating(@HeaderMap headerParams: Map<String, String>,
                          @Body params: Map<String, String>): Response<StatusResponse>

    /**
     * Gson builds the map from a JSON object and converts its string keys to Int, so non-numeric
     * keys would fail parsing.
     */
    @GET("v1/api/realty/getComplainsList/")
    suspend fun getComplainsList(@Query("langId") langId: Int): Response<Map<Int, String>>

    /**
     * All complaint fields travel as query parameters on a GET, not in a body.
     */
    @GET("v1/api/realty/sendComplain")
    suspend fun sendComplainOnAdvert(@QueryMap fields: Map<String, String>): Response<JsonObject>

    /**
     * The caller builds the single MultipartBody.Part, including its form field name and file
     * name.
     */
    @Multipart
    @POST("uploadfile/")
    suspend fun uploadScreenshot(@Part file: MultipartBody.Part): Response<ScreenshotUploadResponse>

    @POST("ru/deleterealtiessoft")
    suspend fun removeAdvertToArchive(
        @HeaderMap headerParams: Map<String, String>,
        @QueryMap params: Map<String, String>
    ) : Response<JsonObject>

    /**
     * The locale is substituted into the path, so it must be a single path segment.
     */
    @GET("{locale}/default/realty/get-url-for-publish-from-mobile-app/")
    suspend fun getPublishUrlForWebView(@Path("locale") locale: String,
                                @QueryMap params: Map<String, String>): Response<JsonObject>

    /**
     * When hash is null, Retrofit leaves the query parameter out entirely; the check call below
     * sends the same request type.
     */
    @POST("v1/api/user/userCreateSubscribesMobile/")
    suspend fun createSubscribe(@Query("hash") hash: String?, @Body requestParams: CreateSubscribeRequest): Response<JsonObject>

    @POST("v1/api/user/userSubscribeAvailabilityMobile/")
    suspend fun checkSubscribeCreated(@Query("hash") hash: String?, @Body requestParams: CreateSubscribeRequest): Response<JsonObject>

    @GET
    suspend fun startUserValidation(@Url url: String?): Response<UserInfo>

    /**
     * The body is declared as a nullable list, so an empty response body yields null rather than
     * an empty list.
     */
    @GET("v1/api/agency/packageInfoByUser/{user_id}/")
    suspend fun packageInfoByUser(@Path("user_id") userId: Int): Response<List<PackageInfoByUserResponse>?>

    @GET
    suspend fun getRealtyCount(@Url url: String): Response<RealtyCountResponse?>
}
