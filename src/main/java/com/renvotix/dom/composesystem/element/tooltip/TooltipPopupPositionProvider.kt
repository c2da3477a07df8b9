/*
 * Adapts the tooltip to Compose popup placement: the popup calls calculatePosition with the
 * anchor's window bounds and the measured popup size, and the offset comes from
 * AnchorEdgeImpl.calculatePopupPosition using the density, style, tip and anchor positions and
 * margin fixed at construction.
 */
package com.renvotix.dom.composesystem.element.tooltip

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdgeImpl

internal class TooltipPopupPositionProvider(
    private val density: Density,
    private val anchorEdge: AnchorEdgeImpl,
    private val tooltipStyle: TooltipStyle,
    private val tipPosition: EdgePosition,
    private val anchorPosition: EdgePosition,
    private val margin: Dp,
) : PopupPositionProvider {
    /**
     * Returns the offset at which the popup is placed in the window.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        return anchorEdge.calculatePopupPosition(
            density,
            tooltipStyle,
            tipPosition,
            anchorPosition,
            margin,
            anchorBounds,
            popupContentSize
        )
    }
}
