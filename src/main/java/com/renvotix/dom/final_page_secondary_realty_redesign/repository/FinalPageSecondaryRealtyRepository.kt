/*
 * Wraps a Retrofit service built from FinalPageSecondaryRealtyApi and two DAOs behind one object
 * for the secondary-realty final page. Network methods return the raw Retrofit Response, so
 * callers check the status code and the nullable body themselves. DAO methods read, insert, remove
 * and check locally stored RealtyData by id. A cache lookup returns stored review text for a
 * realty. Most methods are suspend, but the remove and check calls are plain functions, so they
 * run on whatever thread calls them.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.repository

import com.google.gson.JsonObject
import com.renvotix.common.dto.network.response.PackageInfoByUserResponse
import com.renvotix.core_api.database.CacheDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.dto.RealtyCountResponse
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.api.FinalPageSecondaryRealtyApi
import com.renvotix.dom.final_page_secondary_realty_redesign.model.CreateSubscribeRequest
import com.renvotix.dom.final_page_secondary_realty_redesign.model.ScreenshotUploadResponse
import com.renvotix.dom.final_page_secondary_realty_redesign.model.StatusResponse
import com.renvotix.dom.final_page_secondary_realty_redesign.model.UserInfo
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.Retrofit

class FinalPageSecondaryRealtyRepository(
    retrofit: Retrofit,
    private val secondaryRealtyDao: SecondaryRealtyDao,
    private val cacheDao: CacheDao
) {
    /**
     * The service implementation is created once at construction; the Retrofit instance itself is
     * not kept as a field.
     */
    private val retrofitService = retrofit.create(FinalPageSecondaryRealtyApi::class.java)

    /**
     * The caller passes the whole URL, so it must build any query parameters itself.
     */
    suspend fun getRealtyCount(url: String): Response<RealtyCountResponse?> = retrofitService.getRealtyCount(url)

    /**
     * The result is nullable, so callers must handle the case where nothing comes back for the id.
     */
    suspend fun getSecondaryRealtyByIdFromDao(realtyId: Int): RealtyData? = secondaryRealtyDao.getSecondaryRealtyById(realtyId)
    suspend fun insertSecondaryRealtyToDao(secondaryRealty: RealtyData) {
        secondaryRealtyDao.insertSecondaryRealty(secondaryRealty)
    }
    /**
     * This is not a suspend function, so callers must choose the thread it runs on.
     */
    fun removeSecondaryRealtyByIdFromDao(realtyId: Int) {
        secondaryRealtyDao.removeSecondaryRealtyByIdFromDao(realtyId)
    }
    fun checkIsSecondaryRealtyInDao(realtyId: Int): Boolean = secondaryRealtyDao.checkIsSecondaryRealtyInDao(realtyId)

    suspend fun getStatisticsParameters(realtyId: Int): Response<JsonObject> = retrofitService.getStatisticsParameters(realtyId)

    /**
     * This takes the same hash and request type as checkSubscribe but goes to the endpoint that
     * creates the subscription rather than the one that checks it.
     */
    suspend fun createSubscribe(
        hash: String,
        requestParams: CreateSubscribeRequest
    ) : Response<JsonObject> = retrofitService.createSubscribe(hash, requestParams)

    suspend fun checkSubscribe(
        hash: String,
        requestParams: CreateSubscribeRequest
    ) : Response<JsonObject>  = retrofitService.checkSubscribeCreated(hash, requestParams)

    /**
     * Both maps are forwarded unchanged to sendFiltersRating: the first as headers and the second
     * as request fields.
     */
    suspend fun sendRating(
        headerParams: Map<String, String>,
        params: Map<String, String>
    ) : Response<StatusResponse> = retrofitService.sendFiltersRating(headerParams, params)

    /**
     * The body maps integer keys to string labels exactly as the service returns them; langId is
     * only passed through.
     */
    suspend fun getComplaintList(langId: Int): Response<Map<Int, String>> = retrofitService.getComplainsList(langId)

    suspend fun sendComplainOnAdvert(fields: Map<String, String>): Response<JsonObject> = retrofitService.sendComplainOnAdvert(fields)

    suspend fun uploadScreenshot(
        file: MultipartBody.Part
    ) : Response<ScreenshotUploadResponse> = retrofitService.uploadScreenshot(file)

    /**
     * The target address is fixed here instead of being supplied by the caller.
     */
    suspend fun startUserValidation(): Response<UserInfo> = retrofitService.startUserValidation("https://login.example/user-info")

    /**
     * The body type is Void, so only the status and headers of the response carry information.
     */
    suspend fun reportSellingAdvert(
        headerParams: Map<String, String>,
        realtyId: Int
    ): Response<Void> = retrofitService.reportSellingAdvert(headerParams, realtyId)

    suspend fun removeAdvertToArchive(headerParams: Map<String, String>, params: Map<String, String>): Response<JsonObject> =
        retrofitService.removeAdvertToArchive(headerParams, params)

    suspend fun getPublishUrlForWebView(locale: String, params: Map<String, String>): Response<JsonObject> =
        retrofitService.getPublishUrlForWebView(locale, params)

    suspend fun packageInfoByUser(userId: Int): Response<List<PackageInfoByUserResponse>?> = retrofitService.packageInfoByUser(userId)

    /**
     * The cache key is built by prefixing the id, so realtyId "123" looks up "review_realty_123".
     */
    fun getReviewFromCache(realtyId: String): String? = cacheDao.getFromCache("review_realty_$realtyId")
}
