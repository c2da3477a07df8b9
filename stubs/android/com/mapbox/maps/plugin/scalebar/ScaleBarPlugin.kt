// Stand-in for Mapbox Maps v10 (ScaleBarPlugin): only keeps its enabled flag.
package com.mapbox.maps.plugin.scalebar

class ScaleBarPlugin {
    var enabled: Boolean = true
}
