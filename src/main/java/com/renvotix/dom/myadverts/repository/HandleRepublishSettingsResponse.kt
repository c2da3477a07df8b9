package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.interfaces.MyMenuMassAction
import retrofit2.Response

// Success only when the request succeeded and the body reports a true "status"
internal fun handleRepublishSettingsResponse(
    response: Response<JsonObject>,
    myMenuMassAction: MyMenuMassAction,
    onOff: Boolean
) {
    if (response.isSuccessful) {
        // An HTTP error, missing body or status, or a false status all reach the one failure call.
        response.body()?.get("status")?.let {
            if (it.asBoolean) {
                myMenuMassAction.autoRepublishSuccess(onOff)
                return
            }
        }
    }
    myMenuMassAction.autoRepublishFailure()
}
