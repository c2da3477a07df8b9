/*
 * Retry rule for the search-count flow: any Exception is retried after a 200 ms pause while
 * attempt is below 10, giving at most ten retries.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.network.response.LastSearchAdvertsCountResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LastSearchAdvertsCountResponse?>.advertsBySearchParamsRetryPredicate(
    throwable: Throwable,
    attempt: Long
): Boolean {
    return if (throwable is Exception && attempt < 10) {
        delay(200)
        true
    } else false
}
