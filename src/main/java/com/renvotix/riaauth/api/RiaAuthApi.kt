/*
 * Declares Retrofit endpoints for Diia availability, deep links and status, for attaching Diia to
 * an existing account, and for social-network registration with an existing or new user followed
 * by code confirmation. Each method returns the raw Response around a Gson JsonObject, so HTTP
 * error codes reach the caller as responses to inspect rather than as errors. The Rx methods
 * return Single, while getDiiaStatusKt and attachDiiaAccountToExisting are suspend functions that
 * must be called from a coroutine.
 */
package com.renvotix.riaauth.api

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Login server calls for Diia and social-network registration; every call takes its full URL.
 */
interface RiaAuthApi {

    @GET
    fun getAvaliabilityStatusDiia(@Url url: String): Single<Response<JsonObject>>

    /**
     * The three values are appended to the given URL as the query parameters project_id, lang_id
     * and return_url.
     */
    @GET
    fun generateDiiaDeepLink(
        @Url url: String,
        @Query("project_id") projectId: Int,
        @Query("lang_id") langId: Int,
        @Query("return_url") returnUrl: String
    ): Single<Response<JsonObject>>

    @GET
    suspend fun getDiiaStatusKt(@Url url: String): Response<JsonObject>

    /**
     * The request is sent as a form-encoded body, and a null token leaves the token field out of
     * the form.
     */
    @FormUrlEncoded
    @POST
    suspend fun attachDiiaAccountToExisting(
        @Url url: String,
        @Field("user_id") userId: Int,
        @Field("token") token: String?,
        @Field("sign") sign: String,
        @Field("lang_id") langId: Int
    ): Response<JsonObject>

    /**
     * Unlike registrationNewUser, this call sends a password instead of first and last names.
     */
    @FormUrlEncoded
    @POST
    fun registrationWithExistUser(
        @Url url: String,
        @Field("sn_name") snName: String,
        @Field("token") token: String,
        @Field("phone_or_email") phoneOrEmail: String,
        @Field("password") password: String,
        @Field("sn_scenario") snScenario: String,
        @Field("lang_id") langId: Int
    ): Single<Response<JsonObject>>

    @FormUrlEncoded
    @POST
    fun registrationNewUser(
        @Url url: String,
        @Field("sn_name") snName: String,
        @Field("token") token: String,
        @Field("phone_or_email") phoneOrEmail: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("sn_scenario") snScenario: String,
        @Field("lang_id") langId: Int
    ): Single<Response<JsonObject>>

    /**
     * Sends the same fields as registrationNewUser plus secure_code.
     */
    @FormUrlEncoded
    @POST
    fun confirmRegistration(
        @Url url: String,
        @Field("sn_name") snName: String,
        @Field("token") token: String,
        @Field("phone_or_email") phoneOrEmail: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("sn_scenario") snScenario: String,
        @Field("secure_code") secureCode: String,
        @Field("lang_id") langId: Int
    ): Single<Response<JsonObject>>
}
