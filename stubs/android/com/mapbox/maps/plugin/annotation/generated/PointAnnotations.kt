// Stand-in for Mapbox Maps v10 point annotations: options and a manager that keeps them.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.AnnotationManager

class PointAnnotationOptions {
    var point: Point? = null
    var iconAnchor: IconAnchor? = null
    var iconImageBitmap: Bitmap? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconAnchor(iconAnchor: IconAnchor) = apply { this.iconAnchor = iconAnchor }
    fun withIconImage(iconImage: Bitmap) = apply { this.iconImageBitmap = iconImage }
}

class PointAnnotationManager : AnnotationManager {
    val annotations = mutableListOf<PointAnnotationOptions>()

    /**
     * Mapbox returns a new PointAnnotation; this returns the options and draws nothing.
     */
    fun create(option: PointAnnotationOptions): PointAnnotationOptions = option.also { annotations.add(it) }
}
