/*
 * Configures the visible circle layer for "realtiesInspected". Unlike the other two visible
 * layers, it uses the inspected marker colour.
 */
package com.renvotix.common.util

import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.renvotix.common.util.extension.visibleCircleOptions
import com.renvotix.resources.R

class RealtyInspectedCircleLayer(
    private val helper: MapboxHelper,
) : (CircleLayerDsl) -> Unit {

    override fun invoke(circleLayer: CircleLayerDsl) {
        circleLayer.apply {
            sourceLayer("realtiesInspected")
            // The colour is resolved through the map view's context before it is passed on.
            visibleCircleOptions(
                ContextCompat.getColor(
                    helper.mapView.context,
                    R.color.map_marker_inspected,
                )
            )
        }
    }
}
