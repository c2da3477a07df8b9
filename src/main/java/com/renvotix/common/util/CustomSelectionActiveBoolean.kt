/*
 * Appends two arguments to an enclosing expression: the feature's "active" property, then a
 * literal false.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object CustomSelectionActiveBoolean: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.get("active")
    builder.literal(false)
  }
}
