/*
 * Appends the feature-state value keyed "selected" (from a feature's state, not its properties),
 * then a literal false.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SourceSelectedBoolean: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.featureState(SourceSelectedFeatureState)
    builder.literal(false)
  }
}
