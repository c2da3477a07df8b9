/*
 * Builds a rectangle outline that covers a vertical slice of whatever size it is laid over, for
 * clipping or drawing part of a component.
 */
package com.renvotix.dom.composesystem.element.rating.base

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The full-height vertical band from startFraction to endFraction of the width.
 */
class FractionalRectangleShape(
    private val startFraction: Float,
    private val endFraction: Float
) : Shape {
    /**
     * Both fractions are clamped to 0..1 before scaling, so width 40 with 0.25 and 1.5 gives left
     * 10 and right 40. The band is always measured from the left edge.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(
            Rect(
                left = size.width * startFraction.coerceIn(0f, 1f),
                top = 0f,
                right = size.width * endFraction.coerceIn(0f, 1f),
                bottom = size.height
            )
        )
}
