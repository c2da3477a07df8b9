/*
 * Appends the feature-state value keyed "active" (from a feature's state, not its properties),
 * then a literal false.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SourceActiveBoolean: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.featureState(SourceActiveFeatureState)
    builder.literal(false)
  }
}
