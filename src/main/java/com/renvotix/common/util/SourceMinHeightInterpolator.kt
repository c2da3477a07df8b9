/*
 * Builds a linear zoom interpolation of minimum height: 0 at zoom 12, "render_min_height" at 14,
 * so 10 becomes 5 at zoom 13.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder

internal object SourceMinHeightInterpolator: (InterpolatorBuilder) -> Unit {
  override fun invoke(builder: InterpolatorBuilder) {
    builder.linear()
    builder.zoom()
    builder.stop(SourceMinHeightZeroStop)
    builder.stop(SourceRenderMinHeightStop)
  }
}
