/*
 * Combines base 1.75, zoom as the input, and the stops 10→20 and 15→30; at zoom 12.5 the output is
 * about 22, not the linear 25.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object ActivePointInterpolatorLambda : Function1<Expression.InterpolatorBuilder, Unit> {
    override fun invoke(interpolator: Expression.InterpolatorBuilder) {
        interpolator.exponential(ActivePointExponentLambda)
        interpolator.zoom()
        interpolator.stop(ActivePointLowStopLambda)
        interpolator.stop(ActivePointHighStopLambda)
    }
}
