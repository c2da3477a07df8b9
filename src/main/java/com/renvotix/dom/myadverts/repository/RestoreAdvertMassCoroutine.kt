/*
 * Sends one restore request for a list of advert ids, then hands the result to the fragment on the
 * main thread. A successful body goes first to processSuccessAdverts and then to
 * showMassPaymentActivity. An error response, a thrown exception, or a body with neither result
 * key all end in the fragment's restore error.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.dto.MyMenuAdvertData
import com.renvotix.dom.myadverts.presentation.ArchiveAdvertsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyAdvertRepository.restoreAdvertMassCoroutine(
    localeString: String,
    realtyIds: List<Int>,
    fragment: ArchiveAdvertsFragment?,
    selectedAdverts: List<MyMenuAdvertData>
) {
    try {
        val params: MutableMap<String, String> = HashMap()
        params["is_mobile"] = "1"
        params["with_republish_url"] = "1"
        params["lang"] = localeString
        // Each id is sent as an indexed form field: realties[0], realties[1], ...
        for (i in realtyIds.indices) {
            params["realties[$i]"] = realtyIds[i].toString()
        }
        val response = myAdvertsService.restoreAdverts(params)
        // The fragment callbacks must run on the main thread, so the network call finishes before
        // this switch.
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // A successful response with a null body triggers no callback at all, not even the
                // error.
                response.body()?.let { body ->
                    processSuccessAdverts(body, fragment)
                    showMassPaymentActivity(body, selectedAdverts, fragment)
                    // This check runs after both helpers, so a body with neither key still reaches
                    // them before the error is shown.
                    if (!body.has("success_realties") && !body.has("error_realties")) {
                        fragment?.apply { showRestoreAdvertError() }
                    }
                }
            } else {
                fragment?.apply { showRestoreAdvertError() }
            }
        }
    } catch (t: Exception) {
        // Any exception from the request or the response handling ends in the same error display.
        withContext(Dispatchers.Main) {
            fragment?.apply { showRestoreAdvertError() }
        }
    }
}
