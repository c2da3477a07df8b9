// Stand-in for Mapbox Maps v10 (com.mapbox.maps): rendered-feature queries and map events.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature

class RenderedQueryGeometry private constructor(val screenCoordinates: List<ScreenCoordinate>) {
    constructor(screenCoordinate: ScreenCoordinate) : this(listOf(screenCoordinate))

    companion object {
        @JvmStatic
        fun valueOf(screenCoordinates: List<ScreenCoordinate>) = RenderedQueryGeometry(screenCoordinates)
    }
}

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?, val state: Value)

fun interface QueryFeaturesCallback {
    fun run(features: Expected<String, List<QueriedFeature>>)
}

class Event(val type: String, val data: Any?)

fun interface Observer {
    fun notify(event: Event)
}

interface MapboxLifecycleObserver {
    fun onStart()
    fun onStop()
    fun onLowMemory()
    fun onDestroy()
}
