/*
 * Map events: adverts selected in a region with their total, or a start-state reset.
 */
package com.renvotix.common.eventBus

sealed class MapV2Event {
    class SelectedAdvertsOnMap(
        val advertIds: List<Int>,
        private val regionId: Int,
        val totalMapAdvertsCountInRegion: Int,
    ) : MapV2Event()

    class RevertDataToStartState(val isFromMapFragment: Boolean) : MapV2Event()
}
