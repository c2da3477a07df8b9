/*
 * Wraps an upstream GeneralPlanning flow so that each collection sends every item through a
 * NewbuildRealtyTransformCollector, which is built with the view model and context, before the
 * item reaches the downstream collector.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context

import com.renvotix.dom.newbuild_realty_v2.model.planning.GeneralPlanning

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewbuildRealtyPlanningFlow(
  private val flow: Flow<GeneralPlanning>,
  private val model: GeneralPlanningNewbuildViewModel,
  private val context: Context,
) : Flow<GeneralPlanning> {

  override suspend fun collect(collector: FlowCollector<GeneralPlanning>) {
    // A fresh transform collector is built on every collect call, so separate collections share no
    // collector state.
    flow.collect(
      NewbuildRealtyTransformCollector(
        collector = collector,
        model = model,
        context = context,
      )
    )
  }
}
