package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import com.apollographql.apollo.api.Response
import com.renvotix.core.domApi.queries.GetSecondaryRealtyQuery

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Retries up to 20 times, waiting 200 ms before each decision.
internal suspend fun shouldRetrySecondaryRealty(
    collector: FlowCollector<Response<GetSecondaryRealtyQuery.Data>>,
    e: Throwable,
    attempt: Long,
) = (attempt < 20).also { delay(200L) }
