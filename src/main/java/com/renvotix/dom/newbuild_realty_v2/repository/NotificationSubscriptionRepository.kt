/*
 * Posts a notification subscription through the same REST interface the final-page repository
 * uses, without that repository's DAOs or Apollo client.
 */
package com.renvotix.dom.newbuild_realty_v2.repository

import com.google.gson.JsonObject
import com.renvotix.dom.newbuild_realty_v2.api.FinalPageNewbuildRealtyApi
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeParams

import retrofit2.Response
import retrofit2.Retrofit

class NotificationSubscriptionRepository (
    retrofit: Retrofit
) {
    private val retrofitService: FinalPageNewbuildRealtyApi = retrofit.create(
        FinalPageNewbuildRealtyApi::class.java
    )

    /**
     * Passes the parameters straight through and returns the raw response, leaving status checks
     * to the caller.
     */
    suspend fun subscribeOnNotification(subscribeParams: SubscribeParams): Response<JsonObject> {
        return retrofitService.subscribeOnNotification(subscribeParams)
    }
}
