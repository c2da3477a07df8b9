// Stand-in for Mapbox Maps v10 (LogoViewPlugin): only keeps its enabled flag.
package com.mapbox.maps.plugin.logo

class LogoViewPlugin {
    var enabled: Boolean = true
}
