/*
 * Sends a request to move one advert to the archive and reports the outcome to the adapter on the
 * main thread. The network call runs on the caller's dispatcher, and only the adapter callback is
 * switched to Dispatchers.Main. Every path, including a thrown exception, ends in exactly one
 * advertDeletionResult call with the constant 2.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

internal suspend fun removeAdvertToArchiveRequest(
    advertId: Int,
    reasonIdForTheRemoval: Int,
    repository: MyAdvertRepository,
    myAdvertsAdapter: MyAdvertsAdapter,
    isMassAction: Boolean
) {
    try {
        val requestMap: MutableMap<String, String> = HashMap()
        requestMap.put("realties[]", advertId.toString())
        requestMap.put("redirect_url", "/ru/mypublished/?")
        requestMap.put("node_mode", "1")
        requestMap.put("is_mobile", "1")
        // The removal reason is sent only when it is positive, so 0 or a negative id leaves the
        // field out entirely.
        if (reasonIdForTheRemoval > 0) {
            requestMap.put("deleting_reason_value", reasonIdForTheRemoval.toString())
        }
        val response = repository.myAdvertsService.removeAdvertToArchive(requestMap)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                val resp = response.body()
                // Success needs both status "ok" and is_success true; a null body or either key
                // missing gives false.
                val result =
                    (resp?.get("status")?.asString == "ok") && (resp["is_success"]?.asBoolean == true)
                myAdvertsAdapter.advertDeletionResult(
                    result,
                    advertId,
                    isMassAction,
                    2
                )
            } else {
                myAdvertsAdapter.advertDeletionResult(
                    false,
                    advertId,
                    isMassAction,
                    2
                )
            }
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            myAdvertsAdapter.advertDeletionResult(
                false,
                advertId,
                isMassAction,
                2
            )
        }
    }
}
