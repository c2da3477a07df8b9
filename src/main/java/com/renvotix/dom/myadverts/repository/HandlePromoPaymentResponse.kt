/*
 * Reports promotion payment to the activity as successful only when the body's payment_status
 * equals 1; a null body, a missing field or any other value shows an error.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity
import retrofit2.Response

internal fun handlePromoPaymentResponse(
    response: Response<JsonObject>,
    massActionsPaymentActivity: MassActionsPaymentActivity
) {
    if (response.body()?.get("payment_status")?.asInt == 1) {
        massActionsPaymentActivity.publicationSuccessful()
    } else {
        massActionsPaymentActivity.publicationAdvertError()
    }
}
