// Stand-in for Mapbox Maps v10 (CompassViewPlugin): only keeps its enabled flag.
package com.mapbox.maps.plugin.compass

class CompassViewPlugin {
    var enabled: Boolean = true
}
