/*
 * Turns a flow of plans-query responses into a flow of plan block lists by collecting the upstream
 * through PlanBlockMappingCollector, and nothing is requested until this flow is collected.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.apollographql.apollo.api.Response
import com.renvotix.core.domApi.queries.GetCommonPlansQuery
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanBlock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlanBlockListFlow(
  private val flow: Flow<Response<GetCommonPlansQuery.Data>>,
) : Flow<List<PlanBlock>?> {

  override suspend fun collect(collector: FlowCollector<List<PlanBlock>?>) {
    flow.collect(PlanBlockMappingCollector(collector))
  }
}
