/*
 * Sends a remove-from-site request for one advert, then switches to the main dispatcher to pass
 * the response or any thrown exception to the adapter through the deletion helpers.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeAdvertFromSiteRequest(
    advertId: Int,
    reasonIdForTheRemoval: Int,
    repository: MyAdvertRepository,
    myAdvertsAdapter: MyAdvertsAdapter,
    isMassAction: Boolean
) {
    try {
        val queryParams = HashMap<String, String>()

        queryParams["realties[]"] = advertId.toString()
        queryParams["redirect_url"] = "/ru/mypublished/?"
        queryParams["node_mode"] = "1"
        queryParams["is_mobile"] = "1"

        // Only positive reason ids are sent; zero or a negative value leaves the deletion reason
        // out.
        if (reasonIdForTheRemoval > 0) queryParams["deleting_reason_value"] = reasonIdForTheRemoval.toString()

        // Any exception thrown by this call goes to the catch branch, which reports a failed
        // deletion.
        val response = repository.myAdvertsService.removeAdvertsFromSite(queryParams)
        withContext(Dispatchers.Main) {
            applyAdvertDeletionResponse(response, myAdvertsAdapter, advertId,isMassAction)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            reportAdvertDeletionFailure(myAdvertsAdapter, advertId,isMassAction)
        }
    }
}
