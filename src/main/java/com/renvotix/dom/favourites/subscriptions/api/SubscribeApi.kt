/*
 * Retrofit declaration of one POST call that sends a SubscribeRequests body with a hash query
 * parameter and returns the raw JSON response.
 */
package com.renvotix.dom.favourites.subscriptions.api

import com.google.gson.JsonObject
import com.renvotix.dom.favourites.subscriptions.model.SubscribeRequests
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscribeApi {

  @POST("v1/api/user/userCreateSubscribesMobile/")
  suspend fun createSubscribe(
      @Query("hash") hash: String,
      @Body requestParams: SubscribeRequests
  ): Response<JsonObject>
}
