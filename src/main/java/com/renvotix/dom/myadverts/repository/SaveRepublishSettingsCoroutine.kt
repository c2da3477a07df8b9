/*
 * Saves one advert's auto-republish and delete-views flags to the server, authenticated with
 * jwtToken, then reports back through the adapter on the main thread. The advert's local fields
 * are updated only when the response body carries a true "status". Every other result, including
 * an error response, a missing status or an exception, calls the adapter's failure callback.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.dto.MyAdvert
import com.renvotix.dom.myadverts.graphqlRequests.RepublishSettingsRequest
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyAdvertRepository.saveRepublishSettingsCoroutine(
    advert: MyAdvert,
    psAutoRepublish: Boolean,
    psDeleteViews: Boolean,
    adapter: MyAdvertsAdapter?
) {
    try {
        // Flags travel as integers, so psAutoRepublish=true and psDeleteViews=false give
        // ps_auto_republish=1 and ps_delete_views=0.
        val request =
            RepublishSettingsRequest(
                advert.realty_id,
                1,
                mapOf(
                    "ps_delete_views" to (if (psDeleteViews) 1 else 0),
                    "ps_auto_republish" to (if (psAutoRepublish) 1 else 0)
                )
            )
        val response = myAdvertsService.saveRepublishSettings(jwtToken, request)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                val body = response.body()
                val status = body?.get("status")
                // A successful HTTP status alone is not enough: the body must exist and its
                // "status" must read as true.
                if (body != null && status != null && status.asBoolean) {
                    // The local advert changes only after the server confirms, so after a failure
                    // it keeps its earlier values.
                    advert.ps_auto_republish = (if (psAutoRepublish) 1 else 0)
                    advert.ps_delete_views = (if (psDeleteViews) 1 else 0)
                    adapter?.apply { autoRepublishSuccess() }
                } else {
                    adapter?.apply { autoRepublishFailure() }
                }
            } else {
                adapter?.apply { autoRepublishFailure() }
            }
        }
    } catch (t: Exception) {
        // Any exception from sending or reading the response also goes to the failure callback, on
        // the main thread.
        withContext(Dispatchers.Main) {
            adapter?.apply { autoRepublishFailure() }
        }
    }
}
