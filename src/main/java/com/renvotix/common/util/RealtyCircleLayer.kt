/*
 * Configures the visible circle layer for the "realties" source layer and colours it with the
 * uninspected marker colour.
 */
package com.renvotix.common.util

import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.renvotix.common.util.extension.visibleCircleOptions
import com.renvotix.resources.R

class RealtyCircleLayer(
    private val helper: MapboxHelper,
) : (CircleLayerDsl) -> Unit {

    override fun invoke(circleLayer: CircleLayerDsl) {
        with(circleLayer) {
            sourceLayer("realties")
            // The colour resource is resolved to a colour int through the map view's context
            // before it is passed on.
            visibleCircleOptions(
                ContextCompat.getColor(
                    helper.mapView.context,
                    R.color.map_marker_uninspected,
                )
            )
        }
    }
}
