package com.renvotix.dom.newbuild_realty_v2.presentation

import com.apollographql.apollo.api.Response
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsByCityQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retries the recommendations request immediately while fewer than 20 attempts were made.
 */
internal class RecommendationsRetryPredicate {
    /**
     * attempt counts from 0, so a failed request is retried up to 20 more times, with no pause.
     */
    suspend operator fun invoke(
        _unused: FlowCollector<Response<GetRealtyRecommendationsByCityQuery.Data>>,
        _cause: Throwable,
        attempt: Long,
    ): Boolean = attempt < 20L
}
