/*
 * Supplies the second minimum-height stop: at zoom 14 the output is the feature's
 * "render_min_height" property, unscaled.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SourceRenderMinHeightStop: (ExpressionBuilder) -> Unit {
  override fun invoke(builder: ExpressionBuilder) {
    builder.literal(14L)
    builder.get("render_min_height")
  }
}
