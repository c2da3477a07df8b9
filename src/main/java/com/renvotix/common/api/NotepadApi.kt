/*
 * Retrofit endpoints for the notepad of favourites: checking membership, adding and removing
 * secondary realty, newbuilds and newbuild plans, and reading the count. Every call is a suspend
 * function that takes its headers per call through HeaderMap. Each one returns a raw Response, so
 * callers check the status and parse the body themselves. Adds share the v1/api/favorites path and
 * removals share v1/api/favorites/deleteByParams. Within each group, only the form fields sent
 * tell one kind of item from another.
 */
package com.renvotix.common.api

import com.google.gson.JsonObject
import com.renvotix.common.dto.network.request.AdvertsInNotepadRequest
import com.renvotix.common.dto.network.response.AdvertInNotepadResponse
import com.renvotix.common.dto.network.response.AdvertsInNotepadResponse
import com.renvotix.common.dto.network.response.NewbuildsInNotepadResponse
import com.renvotix.common.dto.network.response.NotepadCountResponse
import com.renvotix.core_api.network.SpecificTimeout
import java.util.concurrent.TimeUnit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotepadApi {

    /** ADVERTS */

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/v1/api/favorites/onNotepadList/")
    suspend fun checkAdvertsInNotepad(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Body body: AdvertsInNotepadRequest,
    ): Response<AdvertsInNotepadResponse>

    /**
     * notepadType is nullable; Retrofit leaves out a query parameter whose value is null, so the
     * request then carries only the path id.
     */
    @GET("v1/api/favorites/onNotepad/{realtyId}")
    suspend fun checkAdvertInNotepad(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Path("realtyId") realtyId: Int,
        @Query("type") notepadType: String?,
    ): Response<AdvertInNotepadResponse>

    /**
     * FormUrlEncoded sends the Field values as a form body. Every add and remove call here also
     * carries a three-second SpecificTimeout.
     */
    @SpecificTimeout(duration = 3, unit = TimeUnit.SECONDS)
    @FormUrlEncoded
    @POST("v1/api/favorites/deleteByParams")
    suspend fun removeFromNotepadSecondaryRealty(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Field("realtyId") realtyId: Int,
    ): Response<JsonObject>

    /**
     * The form key here is realty_id, while the matching removal sends realtyId for the same id.
     */
    @SpecificTimeout(duration = 3, unit = TimeUnit.SECONDS)
    @FormUrlEncoded
    @POST("v1/api/favorites")
    suspend fun addToNotepadSecondaryRealty(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Field("realty_id") realtyId: Int,
    ): Response<JsonObject>

    /** NEWBUILDINGS */

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/v1/api/favorites/onNotepadList/")
    suspend fun checkNewbuildsInNotepad(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Body body: AdvertsInNotepadRequest,
    ): Response<NewbuildsInNotepadResponse>

    /**
     * This uses the same deleteByParams path as the secondary realty removal and differs only in
     * sending newbuildId.
     */
    @SpecificTimeout(duration = 3, unit = TimeUnit.SECONDS)
    @FormUrlEncoded
    @POST("v1/api/favorites/deleteByParams")
    suspend fun removeFromNotepadNewbuilds(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Field("newbuildId") newbuildId: Int,
    ): Response<JsonObject>

    /**
     * This posts to the same path as the other adds, with newbuildId as the only form field.
     */
    @SpecificTimeout(duration = 3, unit = TimeUnit.SECONDS)
    @FormUrlEncoded
    @POST("v1/api/favorites")
    suspend fun addToNotepadNewbuilds(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Field("newbuildId") newbuildId: Int,
    ): Response<JsonObject>

    /** NEWBUILDINGS PLAN */

    @SpecificTimeout(duration = 3, unit = TimeUnit.SECONDS)
    @FormUrlEncoded
    @POST("v1/api/favorites/deleteByParams")
    suspend fun removeFromNotepadNewbuildPlan(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Field("realtyId") realtyId: Int = 0,
        @Field("planId") planId: Int,
        @Field("sectionId") sectionId: Int,
    ): Response<JsonObject>


    /**
     * Adding a plan sends only planId and sectionId. The matching removal also sends realtyId,
     * which becomes 0 when the caller omits it, for example realtyId=0, planId=5, sectionId=2.
     */
    @SpecificTimeout(duration = 3, unit = TimeUnit.SECONDS)
    @FormUrlEncoded
    @POST("v1/api/favorites")
    suspend fun addToNotepadNewbuildPlan(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Field("planId") planId: Int,
        @Field("sectionId") sectionId: Int,
    ): Response<JsonObject>

    /** NOTEPAD */

    @GET("v1/api/favorites/count")
    suspend fun getNotepadCount(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
    ): Response<NotepadCountResponse>

}
