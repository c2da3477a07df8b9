/*
 * Supplies the literal key "selected" that SourceSelectedBoolean's featureState call reads state
 * under.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SourceSelectedFeatureState: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.literal("selected")
  }
}
