/*
 * Configures the symbol layer for "realtiesNotepad", which draws the "mapMarkerFavourites" image
 * bottom-anchored and shown even when it overlaps other symbols.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

data object RealtyNotepadSymbolLayer : (SymbolLayerDsl) -> Unit {

    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.apply {
            sourceLayer("realtiesNotepad")
            iconImage("mapMarkerFavourites")
            iconAllowOverlap(true)
            iconAnchor(IconAnchor.BOTTOM)
        }
    }
}
