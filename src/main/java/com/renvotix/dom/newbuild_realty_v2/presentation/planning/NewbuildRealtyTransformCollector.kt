package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context

import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each mapped planning on; the fetch error flag of the model's current state is kept.
 */
class NewbuildRealtyTransformCollector(
  private val collector: FlowCollector<GeneralPlanning>,
  private val model: GeneralPlanningNewbuildViewModel,
  private val context: Context,
) : FlowCollector<GeneralPlanning> {

  override suspend fun emit(value: GeneralPlanning) {
    collector.emit(value.copy(fetchError = model.generalPlanning.value.fetchError))
  }
}
