/*
 * Appends the feature-state value keyed "visited" (from a feature's state, not its properties),
 * then a literal false.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SourceVisitedBoolean: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.featureState(SourceVisitedFeatureState)
    builder.literal(false)
  }
}
