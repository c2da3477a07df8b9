/*
 * Supplies the upper stop of the zoom curve: at zoom 15 and above the output is 30.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object ActivePointHighStopLambda : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(15L)
        builder.literal(30L)
    }
}
