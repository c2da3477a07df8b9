/*
 * Bridges Mapbox pan gestures to the app: the start of a drag notifies the fragment handler, and
 * the end of the drag reports the final camera to the helper.
 */
package com.renvotix.common.util

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.renvotix.common.googleMap.mapV2.MapV2FragmentHandler

class MapboxMoveListener(
    private val fragmentHandler: MapV2FragmentHandler?,
    private val helper: MapboxHelper,
    private val mapboxMap: MapboxMap
) : OnMoveListener {

    override fun onMoveBegin(detector: MoveGestureDetector) {
        fragmentHandler?.onInteractWithMap()
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        // Returning false leaves the gesture unconsumed, so the map still pans normally.
        return false
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        helper.cameraLocationChanged(mapboxMap)
    }
}
