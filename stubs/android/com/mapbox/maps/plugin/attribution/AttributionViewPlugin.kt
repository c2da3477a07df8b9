// Stand-in for Mapbox Maps v10 (AttributionViewPlugin): only keeps its enabled flag.
package com.mapbox.maps.plugin.attribution

class AttributionViewPlugin {
    var enabled: Boolean = true
}
