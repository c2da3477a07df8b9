/*
 * One Retrofit GET that checks whether a user's phone is confirmed, returning the raw JSON
 * response.
 */
package com.renvotix.dom.myadverts.api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfirmPhoneApi {

    @GET("users/phone/{user_id}/confirmed")
    suspend fun checkUserPhoneConfirmedForMyAdvert(@Path("user_id") userId: Int) : Response<JsonObject>

}
