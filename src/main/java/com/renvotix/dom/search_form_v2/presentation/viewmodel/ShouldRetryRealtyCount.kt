package com.renvotix.dom.search_form_v2.presentation.viewmodel

import kotlinx.coroutines.delay

/**
 * Retry predicate for the realty-count flow: retries on exceptions while fewer than
 * 100 attempts were made, waiting 300 ms before each retry.
 */
internal suspend fun shouldRetryRealtyCount(error: Throwable, retryCount: Long): Boolean =
    (error is Exception && retryCount < 100).also {
        // Waits only when retrying; retry counts 0 to 99 allow 100 retries, about 30 s of waiting
        // in all.
        if (it) delay(300)
    }
