/*
 * RatingPicker passes value, modifier, config and both callbacks to RatingBar by position, so the
 * parameter order must match RatingBar's. It defaults to a plain RatingBarConfig and no-op
 * callbacks.
 */
package com.renvotix.dom.composesystem.element.rating

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renvotix.dom.composesystem.element.rating.base.RatingBar
import com.renvotix.dom.composesystem.element.rating.base.RatingBarConfig

@Composable
public fun RatingPicker(
    @FloatRange(from = 0.0, to = 10.0)
    value: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit = {},
    onRatingChanged: (Float) -> Unit = {},
) {
    RatingBar(value, modifier, config, onValueChange, onRatingChanged)
}
