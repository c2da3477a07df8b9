/*
 * Supplies the first interpolation stop, input zoom 12 with output 0, which must precede the
 * zoom-14 stop.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SourceHeightZeroStop: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.literal(12L)
    builder.literal(0L)
  }
}
