/*
 * Configures a circle layer over the "realtiesInspected" source layer using the shared clickable
 * circle options.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.renvotix.common.util.extension.clickableCircleOptions

data object RealtyInspectedClickableLayer : (CircleLayerDsl) -> Unit {

    override fun invoke(circleLayer: CircleLayerDsl) {
        circleLayer.apply {
            sourceLayer("realtiesInspected")
            clickableCircleOptions()
        }
    }
}
