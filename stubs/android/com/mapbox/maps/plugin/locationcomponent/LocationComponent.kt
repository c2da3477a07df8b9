// Stand-in for Mapbox Maps v10 location component plugin: keeps the settings; draws no puck.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.Plugin

class LocationComponentSettings {
    var enabled = false
    var pulsingEnabled = false
    var pulsingColor = 0
    var locationPuck: LocationPuck? = null
}

class LocationComponentPlugin {
    val settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()
}

val MapView.location: LocationComponentPlugin
    get() = getPlugin(Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID)!!
