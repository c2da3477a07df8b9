// Stand-in for Mapbox Maps v10 (com.mapbox.maps): a map view that draws nothing. It owns one
// MapboxMap and the plugins the app asks for; a tap is handed to the map click listeners.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.compass.CompassViewPlugin
import com.mapbox.maps.plugin.lifecycle.MapboxLifecyclePlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoViewPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mapboxMap = MapboxMap(this)
    private val plugins: Map<String, Any> = mapOf(
        Plugin.MAPBOX_LOGO_PLUGIN_ID to LogoViewPlugin(),
        Plugin.MAPBOX_SCALEBAR_PLUGIN_ID to ScaleBarPlugin(),
        Plugin.MAPBOX_ATTRIBUTION_PLUGIN_ID to AttributionViewPlugin(),
        Plugin.MAPBOX_COMPASS_PLUGIN_ID to CompassViewPlugin(),
        Plugin.MAPBOX_GESTURES_PLUGIN_ID to mapboxMap.gestures,
        Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID to LocationComponentPlugin(),
        Plugin.MAPBOX_ANNOTATION_PLUGIN_ID to AnnotationPlugin(),
        Plugin.MAPBOX_LIFECYCLE_PLUGIN_ID to MapboxLifecyclePlugin(),
    )

    fun getMapboxMap(): MapboxMap = mapboxMap

    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(id: String): T? = plugins[id] as T?

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            performClick()
            mapboxMap.gestures.dispatchClick(mapboxMap.coordinateForPixel(ScreenCoordinate(event.x.toDouble(), event.y.toDouble())))
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
