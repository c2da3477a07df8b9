/*
 * Placeholder drawing for loading content. A fill clipped to a shape is drawn, then a white
 * gradient band moved by an infinite animation is drawn over it.
 */
package com.renvotix.dom.util

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * Read from the theme, so this value can only be read inside a composable.
 */
val defaultShimmerColor: Color
    @Composable
    get() = DomTheme.colors.alpha_black_10

/**
 * Fills the element with [color] in [shape] and sweeps a light band across it, left to right,
 * while content loads.
 */
fun Modifier.shimmer(color: Color, shape: Shape = RectangleShape): Modifier = composed {
    // Runs from 0 to 1 in 1200 ms at constant speed, then restarts from 0.
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
        label = "shimmerProgress"
    )
    // Clipping first keeps both the fill and the band inside the shape.
    clip(shape).drawBehind {
        drawRect(color)
        // The centre moves from -0.5 to 1.5 widths. For a width of 100 at progress 0.5, the centre
        // is 50 and the gradient runs diagonally from (0, 0) to (100, height). At progress 0 and 1
        // it sits mostly outside the element.
        val center = size.width * (2 * progress - 0.5f)
        drawRect(
            Brush.linearGradient(
                listOf(Color.Transparent, Color.White.copy(alpha = 0.6f), Color.Transparent),
                start = Offset(center - size.width / 2, 0f),
                end = Offset(center + size.width / 2, size.height)
            )
        )
    }
}
