/*
 * Requests a publish URL for the realty from the repository and reports it to the callback as a
 * PublishAdvertStatus, either a WebView target or Error; thrown exceptions reach onFailure and
 * also give Error.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import com.renvotix.dom.final_page_secondary_realty_redesign.model.PublishAdvertStatus

internal suspend fun FinalPageSecondaryRealtyViewModel.fetchPublishUrlStatus(
    locale: String,
    realtyId: Int,
    callback: (PublishAdvertStatus) -> Unit
) {
    runCatching {
        val options = mapOf(
            "is_mobile" to "1",
            "os_name" to "android",
            "app_name" to "realty_app",
            "lang" to locale,
            "realty_id" to realtyId.toString()
        )
        repository.getPublishUrlForWebView(locale, options)
    }.onSuccess { response ->
        val status = if (response.isSuccessful) {
            val body = response.body()
            val isOk = body?.get("status")?.asString == "ok"
            // Only a body with status "ok" and a non-empty url yields WebView, e.g. url "/p/7" is
            // appended to the fixed host prefix; a missing or empty url gives Error.
            val url = if (isOk) body?.get("url")?.asString.orEmpty() else ""
            if (isOk && url.isNotEmpty()) {
                PublishAdvertStatus.WebView("https://realty.example" + url)
            } else {
                PublishAdvertStatus.Error
            }
        } else {
            PublishAdvertStatus.Error
        }
        callback(status)
    }.onFailure {
        callback(PublishAdvertStatus.Error)
    }
}
