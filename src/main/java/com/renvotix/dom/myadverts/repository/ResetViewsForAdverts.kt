/*
 * Resets view counts for the given adverts through the service. It reports a single boolean to the
 * callback, always on the main thread.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.ResetStatisticCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MyAdvertRepository.resetViewsForAdverts(advertIds: Set<Int>, repository: MyAdvertRepository, resetStatisticCallBack: ResetStatisticCallBack) {
    try {
        val ids = arrayListOf<String>()
        advertIds.forEach {
            ids.add(it.toString())
        }
        val response = repository.myAdvertsService.resetViews(repository.jwtToken, ids)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // The result is true only when the HTTP call succeeded and the body's "status"
                // reads true. A null body or a missing "status" key falls back to false.
                resetStatisticCallBack.resetViewsResult(response.body()?.get("status")?.asBoolean ?: false)
            } else {
                resetStatisticCallBack.resetViewsResult(false)
            }
        }
    } catch (e: Exception) {
        // An exception from the request or from parsing the body is reported the same way as a
        // failed reset.
        withContext(Dispatchers.Main) {
            resetStatisticCallBack.resetViewsResult(false)
        }
    }
}
