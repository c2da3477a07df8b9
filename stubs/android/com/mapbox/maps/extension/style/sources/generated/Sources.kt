// Stand-in for Mapbox Maps v10 GeoJSON and vector sources: they keep the data or tile URLs set.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    var data: Any? = builder.data
        private set

    fun feature(value: Feature) = update(value)
    fun featureCollection(value: FeatureCollection) = update(value)
    fun geometry(value: Geometry) = update(value)

    /**
     * Reports loaded at once, while Mapbox reports source data only after the map has loaded it.
     */
    private fun update(value: Any) = apply {
        data = value
        dataChanged()
    }

    class Builder(val sourceId: String) {
        internal var data: Any? = null
        fun featureCollection(value: FeatureCollection) = apply { data = value }
        fun geometry(value: Geometry) = apply { data = value }
        fun url(value: String) = apply { data = value }
        fun build() = GeoJsonSource(this)
    }
}

class VectorSource private constructor(builder: Builder) : Source(builder.sourceId) {
    var tiles: List<String>? = builder.tiles
        private set

    fun tiles(value: List<String>) = apply {
        tiles = value
        dataChanged()
    }

    class Builder(val sourceId: String) {
        internal var tiles: List<String>? = null
        fun tiles(value: List<String>) = apply { tiles = value }
        fun build() = VectorSource(this)
    }
}

fun vectorSource(id: String, block: VectorSource.Builder.() -> Unit): VectorSource = VectorSource.Builder(id).apply(block).build()
