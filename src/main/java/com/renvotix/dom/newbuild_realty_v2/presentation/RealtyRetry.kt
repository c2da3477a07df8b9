/*
 * Retry rule for realty-by-id requests: only Exceptions are retried, at most five times (attempt 0
 * to 4), each after a 300 ms pause.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.renvotix.common.dto.SecondaryRealtyModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<Response<SecondaryRealtyModel>>.retryRealtyById(e: Throwable, attempt: Long): Boolean {
    return if (e is Exception && attempt < 5L) {
        delay(300L)
        true
    } else {
        false
    }
}
