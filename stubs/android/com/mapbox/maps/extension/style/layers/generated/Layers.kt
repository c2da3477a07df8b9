// Stand-in for Mapbox Maps v10 generated layer types and their DSL builders: only the
// properties the app sets, each kept in Layer.properties.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

interface CircleLayerDsl {
    fun sourceLayer(sourceLayer: String): Layer
    fun circleColor(circleColor: Expression): CircleLayer
    fun circleRadius(circleRadius: Double): CircleLayer
    fun circleOpacity(circleOpacity: Double): CircleLayer
    fun circleStrokeWidth(circleStrokeWidth: Double): CircleLayer
    fun circleStrokeColor(circleStrokeColor: Int): CircleLayer
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), CircleLayerDsl {
    override fun circleColor(circleColor: Expression) = set("circle-color", circleColor)
    fun circleColor(circleColor: Int) = set("circle-color", Expression.rgba(circleColor))
    override fun circleRadius(circleRadius: Double) = set("circle-radius", circleRadius)
    fun circleRadius(circleRadius: Expression) = set("circle-radius", circleRadius)
    override fun circleOpacity(circleOpacity: Double) = set("circle-opacity", circleOpacity)
    override fun circleStrokeWidth(circleStrokeWidth: Double) = set("circle-stroke-width", circleStrokeWidth)
    override fun circleStrokeColor(circleStrokeColor: Int) = set("circle-stroke-color", Expression.rgba(circleStrokeColor))
}

fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)

interface SymbolLayerDsl {
    fun sourceLayer(sourceLayer: String): Layer
    fun iconImage(iconImage: String): SymbolLayer
    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer
    fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override fun iconImage(iconImage: String) = set("icon-image", iconImage)
    override fun iconAllowOverlap(iconAllowOverlap: Boolean) = set("icon-allow-overlap", iconAllowOverlap)
    override fun iconAnchor(iconAnchor: IconAnchor) = set("icon-anchor", iconAnchor)
    fun textColor(textColor: Int) = set("text-color", Expression.rgba(textColor))
    fun textHaloWidth(textHaloWidth: Double) = set("text-halo-width", textHaloWidth)
    fun textHaloColor(textHaloColor: Int) = set("text-halo-color", Expression.rgba(textHaloColor))
    fun textAnchor(textAnchor: TextAnchor) = set("text-anchor", textAnchor)
    fun textOffset(textOffset: List<Double>) = set("text-offset", textOffset)
    fun textFont(textFont: List<String>) = set("text-font", textFont)
    fun textField(textField: Expression) = set("text-field", textField)
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)

class FillExtrusionLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun fillExtrusionColor(fillExtrusionColor: Expression) = set("fill-extrusion-color", fillExtrusionColor)
    fun fillExtrusionHeight(fillExtrusionHeight: Expression) = set("fill-extrusion-height", fillExtrusionHeight)
    fun fillExtrusionBase(fillExtrusionBase: Expression) = set("fill-extrusion-base", fillExtrusionBase)
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun fillColor(fillColor: Int) = set("fill-color", Expression.rgba(fillColor))
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun lineColor(lineColor: Int) = set("line-color", Expression.rgba(lineColor))
    fun lineWidth(lineWidth: Double) = set("line-width", lineWidth)
    fun lineCap(lineCap: LineCap) = set("line-cap", lineCap)
    fun lineJoin(lineJoin: LineJoin) = set("line-join", lineJoin)
}
