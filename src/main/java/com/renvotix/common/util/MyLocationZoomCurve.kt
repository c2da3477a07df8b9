/*
 * Linear zoom interpolation for a scale value: 0.6 at zoom 0 rising to 1.2 at zoom 20, so zoom 10
 * gives 0.9.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object MyLocationZoomCurve : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(interpolatorBuilder: Expression.InterpolatorBuilder) {
        interpolatorBuilder.linear()
        interpolatorBuilder.zoom()
        interpolatorBuilder.stop {
            literal(0.0)
            literal(0.6)
        }
        interpolatorBuilder.stop {
            literal(20.0)
            literal(1.2)
        }
    }
}
