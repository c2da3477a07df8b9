package com.renvotix.dom.newbuild_realty_v2.presentation

import com.apollographql.apollo.api.Response
import com.renvotix.core.domApi.queries.GetNewbuildsPreviewQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retries the viewed previews request immediately while fewer than 20 attempts were made.
 */
internal class ViewedPreviewsRetryPredicate {
    /**
     * attempt counts from 0, so a failed request is retried up to 20 more times, with no pause.
     */
    suspend operator fun invoke(
        _unused: FlowCollector<Response<GetNewbuildsPreviewQuery.Data>>,
        _cause: Throwable,
        attempt: Long,
    ): Boolean = attempt < 20L
}
