package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression
import kotlin.jvm.internal.Lambda

internal object ActivePointInterpolatorLambda : Lambda<Unit>(1),
    Function1<Expression.InterpolatorBuilder, Unit> {
    override fun invoke(p1: Expression.InterpolatorBuilder) {
        // The order is fixed: interpolation type, then the zoom input, then stops in ascending
        // zoom.
        p1.exponential(ActivePointExponentLambda)
        p1.zoom()
        p1.stop(ActivePointLowStopLambda)
        p1.stop(ActivePointHighStopLambda)
    }
}
