package com.renvotix.dom.composesystem.element.tooltip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Use [rememberTooltipStyle] to create the style of [Tooltip]
 *
 * @param backgroundColor the background color for the tooltip content
 * @param contentColor the content color for the tooltip content
 * @param cornerRadius the corner radius of the tooltip, where the start/end of the arrow tip will be
 * @param tipWidth the width of the tip of the Tooltip
 * @param tipHeight the height of the tip of the Tooltip
 * @param contentPadding the padding to apply to the content within the bubble
 *
 */
class TooltipStyle(
    backgroundColor: Color,
    contentColor: Color,
    cornerRadius: Dp,
    tipWidth: Dp,
    tipHeight: Dp,
    contentPadding: PaddingValues,
) {
    /**
     * The background color for the tooltip content
     */
    val backgroundColor: Color by mutableStateOf(backgroundColor)

    /**
     * The content color for the tooltip content
     */
    val contentColor: Color by mutableStateOf(contentColor)

    /**
     * The corner radius of the tooltip, where the start/end of the arrow tip will be
     */
    val cornerRadius: Dp by mutableStateOf(cornerRadius)

    /**
     * The width of the tip of the Tooltip
     */
    val tipWidth: Dp by mutableStateOf(tipWidth)

    /**
     * The height of the tip of the Tooltip
     */
    val tipHeight: Dp by mutableStateOf(tipHeight)

    /**
     * The padding to apply to the content within the bubble
     */
    val contentPadding: PaddingValues by mutableStateOf(contentPadding)

}
