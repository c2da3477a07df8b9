/*
 * Fills the expression builder it receives with the single numeric literal 1.75 and nothing else.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression

data object ExponentialBaseLambda : (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(exponential: Expression.ExpressionBuilder) {
        exponential.literal(1.75)
    }
}
