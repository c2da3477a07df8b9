/*
 * Represents the screen as either still loading or holding a loaded BuildingProgress.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class BuildingProgressScreenState {

    @StabilityInferred(parameters = 0)
    object Loading: BuildingProgressScreenState()

    /**
     * Success is not a data class, so two Success values are equal only when they are the same
     * instance.
     */
    @StabilityInferred(parameters = 0)
    class Success(val entity: BuildingProgress): BuildingProgressScreenState()
}
