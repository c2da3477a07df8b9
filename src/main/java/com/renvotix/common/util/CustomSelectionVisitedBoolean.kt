/*
 * Appends two arguments to an enclosing expression: the feature's "visited" property, then a
 * literal false.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object CustomSelectionVisitedBoolean: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.get("visited")
    builder.literal(false)
  }
}
