/*
 * Decides whether a failed recommendations flow retries: any Exception on attempts below 10 waits
 * 200 ms and retries, while other Throwables, or attempt 10 and above, stop retrying.
 */
package com.renvotix.dom.main_page.viewmodel

import com.renvotix.common.dto.network.response.RecommendationsResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

suspend fun FlowCollector<Response<RecommendationsResponse>>.shouldRetryRecommendations(
    e: Throwable,
    attempt: Long
): Boolean {
    return if (e is Exception && attempt < 10) {
        delay(200)
        true
    } else {
        false
    }
}
