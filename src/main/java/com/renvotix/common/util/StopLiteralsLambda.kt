/*
 * Appends two integer literals to the given expression builder, 5 and then 4, and the order in
 * which they are written is kept.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression

data object StopLiteralsLambda : (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(stop: Expression.ExpressionBuilder) {
        with (stop) {
            literal(5L)
            literal(4L)
        }
    }
}
