/*
 * Requests the web-view publication URL for one advert and hands the outcome to the adverts
 * adapter on the main thread. The network call runs on the caller's dispatcher. A response of any
 * status goes to getPublishUrlForWebViewResponse along with the promotion flag. An exception from
 * building the request or from the call leads to publicationAdvertError instead.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.dto.MyAdvert
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getPublishUrlForWebView(locale: String,
                                    advert: MyAdvert,
                                    repository: MyAdvertRepository,
                                    jwtToken: String,
                                    myAdvertsAdapter: MyAdvertsAdapter,
                                    promotion: Boolean
) {
    try {
        // The platform and app fields are fixed, so only the locale and the advert's realty_id
        // vary from call to call.
        val publicationUrlParams = hashMapOf<String, String>(
            "is_mobile" to "1",
            "os_name" to "android",
            "app_name" to "dom_ria",
            "lang" to locale,
            "realty_id" to advert.realty_id.toString()
        )
        val response = repository.myAdvertsService.getPublishUrlForWebView(jwtToken, publicationUrlParams)
        withContext(Dispatchers.Main) {
            getPublishUrlForWebViewResponse(
                response,
                myAdvertsAdapter,
                promotion
            )
        }
    } catch (e: Exception) {
        // The error path also switches to Main, so the adapter is only touched from the main
        // thread on both paths.
        withContext(Dispatchers.Main) {
            myAdvertsAdapter.publicationAdvertError()
        }
    }
}
