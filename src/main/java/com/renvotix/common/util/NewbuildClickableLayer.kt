/*
 * Configures a circle layer over the "newbuildings" source layer using the shared clickable circle
 * options.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.renvotix.common.util.extension.clickableCircleOptions

data object NewbuildClickableLayer : (CircleLayerDsl) -> Unit {

    override fun invoke(circleLayer: CircleLayerDsl) {
        circleLayer.apply {
            sourceLayer("newbuildings")
            clickableCircleOptions()
        }
    }
}
