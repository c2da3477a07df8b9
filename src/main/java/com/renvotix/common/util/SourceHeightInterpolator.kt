/*
 * Builds a linear zoom interpolation of height: 0 at zoom 12, "render_height" at 14, so zoom 13
 * gives half.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder

internal object SourceHeightInterpolator: (InterpolatorBuilder) -> Unit {
  override fun invoke(builder: InterpolatorBuilder) {
    builder.linear()
    builder.zoom()
    builder.stop(SourceHeightZeroStop)
    builder.stop(SourceRenderHeightStop)
  }
}
