/*
 * Retry check for listing-detail requests: returns true after a 300 ms pause while attempt is
 * below 5.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal suspend fun shouldRetryRealtyById(
    collector: FlowCollector<Response<SecondaryRealtyModel>>,
    e: Throwable,
    attempt: Long,
): Boolean {
    // Errors that are not Exceptions are never retried.
    return if (e is Exception && attempt < 5) {
        delay(300)
        true
    } else {
        false
    }
}
