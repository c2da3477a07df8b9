/*
 * Draws one partly filled star. The filled and empty drawables from RatingBarConfig are stacked in
 * a Box, each clipped by a FractionalRectangleShape, and the split point is the fraction from 0 to
 * 1.
 */
package com.renvotix.dom.composesystem.element.rating.base

import androidx.annotation.FloatRange
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun RatingStar(
    @FloatRange(from = 0.0, to = 1.0) fraction: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig
) {
    Box(modifier = modifier) {
        // Create a clipped shape based on the fraction
        StarItem(FractionalRectangleShape(0f, fraction), config.getStarIcon())
        // Starts where the filled part ends, so with fraction 0.3 the filled icon gets bounds (0,
        // 0.3) and this one gets (0.3, 1).
        StarItem(FractionalRectangleShape(fraction, 1f), config.getEmptyStarIcon())
    }
}

@Composable
private fun StarItem(
    fractionalRectangleShape: FractionalRectangleShape,
    iconId: Int
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .clip(fractionalRectangleShape)
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "star",
            tint = DomTheme.colors.black
        )
    }
}
