/*
 * Configures a circle layer over the "realties" source layer using the shared clickable circle
 * options.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.renvotix.common.util.extension.clickableCircleOptions

data object RealtyClickableLayer : (CircleLayerDsl) -> Unit {

    override fun invoke(circleLayer: CircleLayerDsl) {
        circleLayer.apply {
            sourceLayer("realties")
            clickableCircleOptions()
        }
    }
}
