// Stand-in for Mapbox Maps v10 gestures plugin (com.mapbox.maps.plugin.gestures): keeps the
// gesture flags and listeners; the stand-in MapView hands taps to the click listeners.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

class GesturesPlugin {
    /**
     * These flags are only stored; the Mapbox plugin stops panning when scrollEnabled is false.
     */
    var doubleTapToZoomInEnabled = true
    var scrollEnabled = true
    val mapClickListeners = mutableListOf<OnMapClickListener>()
    val moveListeners = mutableListOf<OnMoveListener>()
    val scaleListeners = mutableListOf<OnScaleListener>()

    /** Offers the tap to each click listener until one consumes it. */
    fun dispatchClick(point: Point): Boolean = mapClickListeners.toList().any { it.onMapClick(point) }
}

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    gestures.mapClickListeners.add(onMapClickListener)
}

fun MapboxMap.removeOnMapClickListener(onMapClickListener: OnMapClickListener) {
    gestures.mapClickListeners.remove(onMapClickListener)
}

fun MapboxMap.addOnMoveListener(onMoveListener: OnMoveListener) {
    gestures.moveListeners.add(onMoveListener)
}

fun MapboxMap.addOnScaleListener(onScaleListener: OnScaleListener) {
    gestures.scaleListeners.add(onScaleListener)
}

object GesturesUtils {
    @JvmStatic
    fun addOnMapClickListener(mapboxMap: MapboxMap, onMapClickListener: OnMapClickListener) =
        mapboxMap.addOnMapClickListener(onMapClickListener)
}
