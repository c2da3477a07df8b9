/*
 * Decides whether the plans query flow retries after a failure, shaped like a retryWhen predicate,
 * and it looks only at the attempt count, ignoring the collector and the cause.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.apollographql.apollo.api.Response
import com.renvotix.core.domApi.queries.GetCommonPlansQuery

import kotlinx.coroutines.flow.FlowCollector

class GetPlansRetryPredicate :
  suspend (FlowCollector<Response<GetCommonPlansQuery.Data>>, Throwable, Long) -> Boolean {

  override suspend fun invoke(
    collector: FlowCollector<Response<GetCommonPlansQuery.Data>>,
    cause: Throwable,
    attempt: Long,
  ): Boolean {
    // retry up to 20 times
    return attempt < 20
  }
}
