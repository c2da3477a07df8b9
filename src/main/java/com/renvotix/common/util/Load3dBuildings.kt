/*
 * Requests building info for the area the camera currently shows and passes each response to
 * BuildingStateCollector, which marks those buildings active on the map.
 */
package com.renvotix.common.util

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.toCameraOptions
import com.renvotix.common.util.extension.defaultRetry

internal suspend fun MapboxHelper.load3dBuildings(map: MapboxMap) {
    // Any failure here is caught and dropped.
    runCatching {
        val cameraOptions = map.coordinateBoundsForCamera(map.cameraState.toCameraOptions())
        val screenBoundsStr = with(cameraOptions) {
            "${north()},${west()},${south()},${east()}"
        }
        buildingsInfoFlow(screenBoundsStr)
            .defaultRetry()
            .collect(BuildingStateCollector(map))
    }
}
