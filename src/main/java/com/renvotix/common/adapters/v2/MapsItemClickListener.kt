/*
 * Sends every map tap to the adapter's handler to open the map item; returning true marks the tap
 * as consumed.
 */
package com.renvotix.common.adapters.v2

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener

class MapsItemClickListener(private val adapter: CommonRealtyAdapter) : OnMapClickListener {

    override fun onMapClick(it: Point): Boolean {
        adapter.adapterHandler.openMapsItem()
        return true
    }
}
