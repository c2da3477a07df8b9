// Stand-in for Mapbox Maps v10 style DSL: collects the sources, layers and images that
// MapboxMap.loadStyle adds once the style has loaded.
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.image.ImageExtensionImpl
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class StyleExtensionImpl private constructor(
    val styleUri: String,
    val sources: List<Source>,
    val layers: List<Layer>,
    val images: List<ImageExtensionImpl>
) {
    class Builder(private val styleUri: String) {
        private val sources = mutableListOf<Source>()
        private val layers = mutableListOf<Layer>()
        private val images = mutableListOf<ImageExtensionImpl>()

        fun addSource(source: Source) = apply { sources.add(source) }
        fun addLayer(layer: Layer) = apply { layers.add(layer) }
        fun addImage(image: ImageExtensionImpl) = apply { images.add(image) }
        fun build() = StyleExtensionImpl(styleUri, sources, layers, images)
    }
}

fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleExtensionImpl =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
