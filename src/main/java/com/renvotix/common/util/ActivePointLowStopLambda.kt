/*
 * Supplies the lower stop of the zoom curve: at zoom 10 and below the output is 20.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object ActivePointLowStopLambda : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(10L)
        builder.literal(20L)
    }
}
