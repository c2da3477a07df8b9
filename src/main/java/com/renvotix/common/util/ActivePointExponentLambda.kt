package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression
import kotlin.jvm.internal.Lambda

internal object ActivePointExponentLambda : Lambda<Unit>(1),
    Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // With base 1.75, the output grows faster toward the higher zoom stop.
        builder.literal(1.75)
    }
}
