/*
 * Hands a successful price-loading response body to the payment screen, otherwise reports failure.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity
import retrofit2.Response

fun getDataForUrovniResponse(
    response: Response<JsonObject>,
    activity: MassActionsPaymentActivity
) {
    if (response.isSuccessful) {
        // The body may still be null here and is passed as is.
        activity.setupPrices(response.body())
    } else {
        activity.setupPricesFailure()
    }
}
