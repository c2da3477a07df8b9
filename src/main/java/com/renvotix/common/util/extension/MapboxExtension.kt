/*
 * Two Mapbox circle-layer presets: a 6-radius dot in the given color with a 1-wide white outline,
 * and an invisible 12-radius circle at zero opacity.
 */
package com.renvotix.common.util.extension

import android.graphics.Color

import androidx.annotation.ColorInt

import com.mapbox.maps.extension.style.expressions.dsl.generated.color
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl

fun CircleLayerDsl.visibleCircleOptions(@ColorInt intColor: Int) {
    circleStrokeWidth(1.0)
    circleStrokeColor(Color.WHITE)
    circleRadius(6.0)
    circleColor(color(intColor))
}

fun CircleLayerDsl.clickableCircleOptions() {
    circleRadius(12.0)
    circleOpacity(0.0)
}
