package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression
import kotlin.jvm.internal.Lambda

internal object ActivePointLowStopLambda : Lambda<Unit>(1),
    Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        // Input zoom 10 gives output 20.
        p1.literal(10L)
        p1.literal(20L)
    }
}
