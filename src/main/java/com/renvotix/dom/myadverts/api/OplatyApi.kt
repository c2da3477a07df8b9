/*
 * One Retrofit GET reading the client's limit and level as raw JSON.
 */
package com.renvotix.dom.myadverts.api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

interface OplatyApi {

    @GET("api/v3/getClientLimitAndLevel")
    suspend fun getUserAccountData(): Response<JsonObject>

}
