/*
 * Supplies base 1.75 for the exponential zoom curve, so the output climbs faster near the upper
 * stop.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object ActivePointExponentLambda : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(1.75)
    }
}
