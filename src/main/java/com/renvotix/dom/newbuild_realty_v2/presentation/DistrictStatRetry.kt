/*
 * Retry rule for the district-rating flow: any error is retried while attempt, counted from zero,
 * is below 20, which allows 20 retries.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import com.apollographql.apollo.api.Response
import com.renvotix.core.domApi.queries.GetDistrictRatingQuery
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Response<GetDistrictRatingQuery.Data>>.retryDistrictStat(e: Throwable, attempt: Long): Boolean {
    return attempt < 20L
}
