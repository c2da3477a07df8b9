// Stand-in for Mapbox Maps v10 style layers: a layer keeps the properties set on it; the style
// keeps its layers in drawing order.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String, val sourceId: String?) {
    val properties = LinkedHashMap<String, Any?>()

    protected fun <T : Layer> T.set(name: String, value: Any?): T = apply { properties[name] = value }

    fun sourceLayer(sourceLayer: String) = set("source-layer", sourceLayer)
    fun filter(filter: Expression) = set("filter", filter)
    fun visibility(visibility: Visibility) = set("visibility", visibility)
    fun minZoom(minZoom: Double) = set("minzoom", minZoom)
}

/**
 * Appends even when the id is taken, where Mapbox throws on a duplicate layer id.
 */
fun Style.addLayer(layer: Layer) {
    layers.add(layer)
}

fun Style.addLayerAbove(layer: Layer, above: String?) {
    val index = layers.indexOfFirst { it.layerId == above }
    if (index < 0) layers.add(layer) else layers.add(index + 1, layer)
}

fun Style.addLayerBelow(layer: Layer, below: String?) {
    val index = layers.indexOfFirst { it.layerId == below }
    if (index < 0) layers.add(layer) else layers.add(index, layer)
}

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = layers.firstOrNull { it.layerId == layerId } as? T
