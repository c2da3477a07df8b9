package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.apollographql.apollo.api.Response
import com.renvotix.core.domApi.queries.GetNewbuildGeneralPlanningQuery

import kotlinx.coroutines.flow.FlowCollector

// Retries the query as long as fewer than 20 attempts have been made.
internal suspend fun FlowCollector<Response<GetNewbuildGeneralPlanningQuery.Data>>.retryWhileAttemptsBelowTwenty(
    cause: Throwable,
    attempt: Long
): Boolean {
    // attempt counts from 0, so a failing query is retried up to 20 times, whatever the cause.
    return attempt < 20
}
