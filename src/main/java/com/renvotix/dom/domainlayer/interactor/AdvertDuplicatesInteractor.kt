/*
 * Fetches duplicate adverts for a listing and hands them to a view handler. It builds an
 * AdvertDuplicatesRequest with the current language id, then runs the endpoint call in the
 * handler's lifecycle coroutine scope. On success the response body goes to showDuplicates, and a
 * failure is only logged.
 */
package com.renvotix.dom.domainlayer.interactor

import com.renvotix.common.dto.network.request.AdvertDuplicatesRequest
import com.renvotix.common.util.logE
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesViewHandler
import kotlinx.coroutines.launch

class AdvertDuplicatesInteractor(
    private val apiEndpoint: ApiEndpoint
) {

    fun getAdvertDuplicates(handler: AdvertDuplicatesViewHandler, refererRealtyId: Int,
                            refererAdvertUserId: Int, newbuildPlanId: Int, newbuildFlatId: Int,
                            realtyIds: IntArray, isOriginal: Boolean) {
        val languageId = LocaleProvider.getLangId()
        val request =
            AdvertDuplicatesRequest(
                refererRealtyId,
                refererAdvertUserId,
                newbuildPlanId,
                newbuildFlatId,
                realtyIds,
                languageId,
                isOriginal,
                true,
            )

        handler.lifecycleCoroutineScope.launch {
            // runCatching turns any exception from the call into a failed Result, so it is logged
            // instead of leaving the coroutine.
            val response = runCatching { apiEndpoint.getAdvertDuplicates(request) }
            response.onSuccess { handler.showDuplicates(it.body()) }
            response.exceptionOrNull()?.let { logE("AdvertDuplicatesInterac", it.toString()) }
        }
    }

}
