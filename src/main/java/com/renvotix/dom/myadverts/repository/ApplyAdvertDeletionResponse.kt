/*
 * Turns a Retrofit response to an advert deletion request into one adapter result call, reporting
 * failure for any HTTP error status.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter
import retrofit2.Response

internal fun applyAdvertDeletionResponse(
    response: Response<JsonObject>,
    myAdvertsAdapter: MyAdvertsAdapter,
    advertId: Int,
    isMassAction: Boolean
) {
    if (response.isSuccessful) {
        // A null body, an absent is_success field or a false value all report the deletion as
        // failed.
        val deleteResponse = response.body()?.get("is_success")?.asBoolean ?: false
        myAdvertsAdapter.advertDeletionResult(deleteResponse, advertId, isMassAction, 1)
    } else myAdvertsAdapter.advertDeletionResult(false, advertId, isMassAction, 1)
}
