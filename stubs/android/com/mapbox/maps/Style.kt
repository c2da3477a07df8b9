// Stand-in for Mapbox Maps v10 (com.mapbox.maps): a loaded style holding the sources, layers and
// images added to it.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String, internal val map: MapboxMap) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    val sources = LinkedHashMap<String, Source>()
    val layers = mutableListOf<Layer>()
    val images = HashMap<String, Bitmap>()

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    fun removeStyleLayer(layerId: String): Boolean = layers.removeAll { it.layerId == layerId }
}
