/*
 * Configures the symbol layer for "newbuildingsNotepad", which draws the "mapMarkerFavourites"
 * image with its bottom edge on each point.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

data object NewbuildingNotepadSymbolLayer : (SymbolLayerDsl) -> Unit {

    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.apply {
            sourceLayer("newbuildingsNotepad")
            iconImage("mapMarkerFavourites")
            // The icons are drawn even where they collide with other symbols.
            iconAllowOverlap(true)
            iconAnchor(IconAnchor.BOTTOM)
        }
    }
}
