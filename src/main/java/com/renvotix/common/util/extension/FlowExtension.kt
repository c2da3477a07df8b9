/*
 * Retries the upstream flow on any error up to ten times, then rethrows.
 */
package com.renvotix.common.util.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

inline fun <T> Flow<T>.defaultRetry(): Flow<T> =
    retryWhen {_, attempt ->
        val canRetry = attempt < 10
        canRetry
    }
