/*
 * Closed set of plan filter screens, so a when over it needs no else.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

sealed class PlanFilterScreenState {
  object GeneralScreen : PlanFilterScreenState()

  object SelectSectionScreen : PlanFilterScreenState()

  object LoadingScreen : PlanFilterScreenState()
}
