/*
 * Merges each plan block list into the view model's current GeneralPlanning, turning off loading
 * and storing the list, or an empty list when the value is null.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanBlock

import kotlinx.coroutines.flow.FlowCollector

class PlanBlocksUpdater(
  private val model: GeneralPlanningNewbuildViewModel,
) : FlowCollector<List<PlanBlock>?> {

  override suspend fun emit(value: List<PlanBlock>?) {
    model._generalPlanning.emit(
      model._generalPlanning.value.copy(loading = false, plansBlock = value.orEmpty())
    )
  }
}
