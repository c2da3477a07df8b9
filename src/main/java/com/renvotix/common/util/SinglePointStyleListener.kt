/*
 * Finishes a single-location map once its style has loaded. It localizes labels, centres the
 * camera on the point, optionally adds 3D buildings, marks the location, then adds metro lines and
 * stations. The location is drawn either as a point annotation using MapboxHelper.getPointBitmap
 * or as a zoom-scaled circle layer.
 */
package com.renvotix.common.util

import androidx.core.content.ContextCompat
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationType
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.renvotix.common.util.extension.toPx
import com.renvotix.core.LocaleProvider
import com.renvotix.resources.R

class SinglePointStyleListener(private val mapboxMap: MapboxMap,
                               private val longitude: Double,
                               private val latitude: Double,
                               private val with3dBuildings: Boolean,
                               private val mapboxHelper: MapboxHelper,
                               private val enableGestures: Boolean,
                               private val isRadiusLocation: Boolean
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        style.localizeLabels(LocaleProvider.userLocale)
        // Zoom 16, tilted 30 degrees only when 3D buildings are drawn.
        val cameraOptions =
            CameraOptions.Builder().center(Point.fromLngLat(longitude, latitude)).zoom(16.0)
                .pitch(if (with3dBuildings) 30.0 else 0.0)
                .build()
        mapboxMap.setCamera(cameraOptions)

        if (with3dBuildings) {
            mapboxHelper.add3dBuildingSource(style)
        }

        // The circle is used only when both enableGestures and isRadiusLocation are true. Every
        // other combination gets the annotation: a centred ellipse for radius locations, otherwise
        // a bottom-anchored pin.
        if (!enableGestures || !isRadiusLocation) {
            val pointAnnotationManager = mapboxHelper.mapView.annotations
                .createAnnotationManager(AnnotationType.PointAnnotation, AnnotationConfig()) as PointAnnotationManager
            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(Point.fromLngLat(longitude, latitude))
                .withIconAnchor(if (isRadiusLocation) IconAnchor.CENTER else IconAnchor.BOTTOM)
                .withIconImage(mapboxHelper.getPointBitmap(isRadiusLocation))
            pointAnnotationManager.create(pointAnnotationOptions)
        } else {
            // The point is serialized to GeoJSON and passed to the source as its data.
            val source = GeoJsonSource.Builder("radiusLocation")
                .url(Point.fromLngLat(longitude, latitude).toJson())
                .build()
            style.addSource(source)

            // Circle around the location whose radius grows with the zoom level
            val layer = CircleLayer("radiusLocation", "radiusLocation").apply {
                // Exponential base 1.75 between the stops 15→100, 18→350 and 22→2000, held flat
                // outside them. At zoom 16.5 the fraction is (1.75^1.5 − 1)/(1.75^3 − 1) ≈
                // 1.315/4.359 ≈ 0.30, so the radius is about 100 + 0.30 × 250 ≈ 175.
                circleRadius(
                    interpolate {
                        exponential {
                            literal(1.75)
                        }
                        zoom()
                        stop {
                            literal(15L)
                            literal(100L)
                        }
                        stop {
                            literal(18L)
                            literal(350L)
                        }
                        stop {
                            literal(22L)
                            literal(2000L)
                        }
                    }
                )
                circleStrokeWidth(1.toPx.toDouble())
                circleStrokeColor(
                    ContextCompat.getColor(
                        mapboxHelper.mapView.context,
                        R.color.color_verification_design_v2
                    )
                )
                circleColor(
                    ContextCompat.getColor(
                        mapboxHelper.mapView.context,
                        R.color.color_verification_design_v2_opacity_50
                    )
                )
            }

            style.addLayer(layer)
        }
        // Added last in both branches, so the metro layers sit above the 3D buildings and the
        // radius circle.
        mapboxHelper.addMetroLinesAndStations(style)
    }
}
