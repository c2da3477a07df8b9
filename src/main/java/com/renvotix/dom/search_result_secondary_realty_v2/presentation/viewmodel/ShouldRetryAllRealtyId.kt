package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.dto.SecondaryRealtyAllId

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

// Retries on exceptions for up to five attempts, waiting 300 ms before each retry
internal suspend fun shouldRetryAllRealtyId(
    collector: FlowCollector<Response<SecondaryRealtyAllId>>,
    throwable: Throwable,
    attempt: Long,
): Boolean = throwable is Exception && attempt < 5 && (delay(300L) == Unit)
