/*
 * RatingLinear shows a value from 0 to 10 as a RatingBar built with
 * RatingBarConfig().isIndicator(true), passing the caller's modifier through and giving RatingBar
 * no change callbacks.
 */
package com.renvotix.dom.composesystem.element.rating

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renvotix.dom.composesystem.element.rating.base.RatingBar
import com.renvotix.dom.composesystem.element.rating.base.RatingBarConfig

@Composable
public fun RatingLinear(
    @FloatRange(from = 0.0, to = 10.0) value: Float,
    modifier: Modifier = Modifier,
) {
    RatingBar(
        value = value,
        config = RatingBarConfig().isIndicator(true),
        modifier = modifier
    )
}
