/*
 * Turns the response of a sold-and-leave-on-site request into one advertDeletionResult call with
 * the constant 3, without changing thread.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter
import retrofit2.Response

internal fun reportAdvertSoldAndLeaveOnSiteResult(
    response: Response<JsonObject>,
    myAdvertsAdapter: MyAdvertsAdapter,
    advertId: Int,
    isMassAction: Boolean
) {
    if (response.isSuccessful) {
        val respBody = response.body()
        // A null body or a missing status key counts as false, as does any unsuccessful response
        // in the else branch below.
        val status = respBody?.get("status")?.asBoolean ?: false
        myAdvertsAdapter.advertDeletionResult(
            status,
            advertId,
            isMassAction,
            3
        )
    } else {
        myAdvertsAdapter.advertDeletionResult(
            false,
            advertId,
            isMassAction,
            3
        )
    }
}
