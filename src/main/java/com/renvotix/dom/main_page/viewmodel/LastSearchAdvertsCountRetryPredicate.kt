/*
 * Retry rule for the saved-search count flow: an Exception is retried after 200 ms while attempt
 * is below 10; an Error, or attempt 10 and later, stops retrying.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.lastSearches.LastSearchModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LastSearchModel>.lastSearchAdvertsCountRetryPredicate(
    throwable: Throwable,
    attempt: Long
): Boolean {
    return if (throwable is Exception && attempt < 10) {
        delay(200)
        true
    } else false
}
