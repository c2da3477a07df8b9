/*
 * Pushes every GeneralPlanning it receives straight into the view model's _generalPlanning, so
 * collecting any GeneralPlanning flow with it publishes that state.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

import kotlinx.coroutines.flow.FlowCollector

class GeneralPlanningForwarder(
  private val model: GeneralPlanningNewbuildViewModel,
) : FlowCollector<GeneralPlanning> {
  override suspend fun emit(value: GeneralPlanning) {
    model._generalPlanning.emit(value)
  }
}
