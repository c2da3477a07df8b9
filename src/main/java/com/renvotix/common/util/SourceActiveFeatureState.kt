/*
 * Supplies the literal key "active" that SourceActiveBoolean's featureState call reads state
 * under.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SourceActiveFeatureState: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.literal("active")
  }
}
