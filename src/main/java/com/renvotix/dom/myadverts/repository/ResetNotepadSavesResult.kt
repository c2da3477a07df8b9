/*
 * Reports a notepad-saves reset to the callback as a single Boolean: the body's status value, or
 * false for a null body, a missing status or an unsuccessful response.
 */
package com.renvotix.dom.myadverts.repository

import com.google.gson.JsonObject
import com.renvotix.dom.myadverts.presentation.interfaces.ResetStatisticCallBack
import retrofit2.Response

internal fun resetNotepadSavesResult(
    response: Response<JsonObject>,
    resetStatisticCallBack: ResetStatisticCallBack
) {
    if (response.isSuccessful) {
        resetStatisticCallBack.resetNotepadResult(
            response.body()?.get("status")?.asBoolean ?: false
        )
    } else resetStatisticCallBack.resetNotepadResult(false)
}
