/*
 * Wraps the Material Icon with fixed square sizes and a theme tint. Icon16 and Icon24 differ only
 * in the size they pass to DomIcon, which applies it through Modifier.size after the caller's
 * modifier.
 */
package com.renvotix.dom.composesystem.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * Drawable icon at the design-system sizes. A null tint means black; Color.Unspecified keeps the
 * drawable's own colours.
 */
@Composable
fun Icon16(@DrawableRes iconId: Int, modifier: Modifier = Modifier, tint: Color? = null) =
    DomIcon(iconId, 16.dp, modifier, tint)

@Composable
fun Icon24(@DrawableRes iconId: Int, modifier: Modifier = Modifier, tint: Color? = null) =
    DomIcon(iconId, 24.dp, modifier, tint)

@Composable
private fun DomIcon(iconId: Int, size: Dp, modifier: Modifier, tint: Color?) {
    // The content description is null, so screen readers treat the icon as decorative.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = modifier.size(size),
        tint = tint ?: DomTheme.colors.black,
    )
}
