/*
 * Maps each plans-query response to UI plan blocks by reading the plan block list from the
 * response data and emitting the result of toUiPlanBlock downstream.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.apollographql.apollo.api.Response
import com.renvotix.core.domApi.queries.GetCommonPlansQuery
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanBlock
import com.renvotix.dom.newbuild_realty_v2.repository.toUiPlanBlock

import kotlinx.coroutines.flow.FlowCollector

class PlanBlockMappingCollector(
  private val collector: FlowCollector<List<PlanBlock>>,
) : FlowCollector<Response<GetCommonPlansQuery.Data>> {

  override suspend fun emit(value: Response<GetCommonPlansQuery.Data>) {
    val plansData = value.data
    // The ?. chain leaves plans null when the response has no data or no commonPlans, so
    // toUiPlanBlock takes a nullable receiver and one value is still emitted for each response.
    val plans = plansData?.commonPlans()?.planBlock()
    val mapped = plans.toUiPlanBlock()
    collector.emit(mapped)
  }
}
