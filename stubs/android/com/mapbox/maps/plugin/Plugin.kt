// Stand-in for Mapbox Maps v10 (com.mapbox.maps.plugin): plugin ids and the 2D location puck.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

interface Plugin {
    companion object {
        const val MAPBOX_ANNOTATION_PLUGIN_ID = "MAPBOX_ANNOTATION_PLUGIN_ID"
        const val MAPBOX_ATTRIBUTION_PLUGIN_ID = "MAPBOX_ATTRIBUTION_PLUGIN_ID"
        const val MAPBOX_COMPASS_PLUGIN_ID = "MAPBOX_COMPASS_PLUGIN_ID"
        const val MAPBOX_GESTURES_PLUGIN_ID = "MAPBOX_GESTURES_PLUGIN_ID"
        const val MAPBOX_LIFECYCLE_PLUGIN_ID = "MAPBOX_LIFECYCLE_PLUGIN_ID"
        const val MAPBOX_LOCATION_COMPONENT_PLUGIN_ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID"
        const val MAPBOX_LOGO_PLUGIN_ID = "MAPBOX_LOGO_PLUGIN_ID"
        const val MAPBOX_SCALEBAR_PLUGIN_ID = "MAPBOX_SCALEBAR_PLUGIN_ID"
    }
}

open class LocationPuck

class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null,
    val scaleExpression: String? = null,
    val opacity: Float = 1f
) : LocationPuck()
