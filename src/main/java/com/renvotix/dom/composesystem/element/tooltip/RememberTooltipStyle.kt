package com.renvotix.dom.composesystem.element.tooltip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * [Dp] unit of zero corner radius
 */
val ZeroCorner = 0.dp

/**
 * Remembers the custom style of a [Tooltip]
 *
 * @param backgroundColor the background color for the tooltip content
 * @param contentColor the content color for the tooltip content
 * @param cornerRadius the corner radius of the tooltip, where the start/end of the arrow tip will be
 * @param tipWidth the width of the tip of the Tooltip
 * @param tipHeight the height of the tip of the Tooltip
 * @param contentPadding the padding to apply to the content within the bubble
 *
 */
@Composable fun rememberTooltipStyle(
  backgroundColor: Color = DomTheme.colors.black,
  contentColor: Color = DomTheme.colors.white,
  cornerRadius: Dp = Dp(16f),
  tipWidth: Dp = Dp(14f),
  tipHeight: Dp = Dp(18f),
  contentPadding: PaddingValues = PaddingValues(Dp(16f))
): TooltipStyle = remember  {
  // remember has no keys, so the style is built from the first call's arguments and kept. Later
  // arguments or theme colors are not picked up until this call leaves composition. Defaults give
  // 16dp corners and padding.
  TooltipStyle(
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    cornerRadius = cornerRadius,
    tipWidth = tipWidth,
    tipHeight = tipHeight,
    contentPadding = contentPadding
  )
}
