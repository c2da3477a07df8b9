/*
 * Supplies the literal key "visited" that SourceVisitedBoolean's featureState call reads state
 * under.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SourceVisitedFeatureState: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.literal("visited")
  }
}
