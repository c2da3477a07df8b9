/*
 * Turns the phone-confirmation HTTP response into a single boolean for the optional callback,
 * passing purpose through unchanged.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.interfaces.GettingUserPhonesCallBack
import retrofit2.Response

fun checkUserPhoneConfirmedForMyAdvertResponse(
    response: Response<JsonObject>,
    back: GettingUserPhonesCallBack?,
    purpose: String?
) {
    if (response.isSuccessful) {
        // A null body or missing user_is_inspected field counts as false.
        back?.processUserPhonesConfirmed(response.body()?.get("user_is_inspected")?.asBoolean ?: false, purpose)
    } else {
        back?.processUserPhonesConfirmed(false, purpose)
    }
}
