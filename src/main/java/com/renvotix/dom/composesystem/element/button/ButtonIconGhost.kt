/*
 * Icon-only button with ghost colors and no border argument, built on ButtonIconDefault.
 */
package com.renvotix.dom.composesystem.element.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A null tint is passed through as is, which leaves the choice of icon color to ButtonIconDefault.
 */
@Composable
fun ButtonIconGhost(
    @DrawableRes
    icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color? = null,
    onClick: () -> Unit,
) = ButtonIconDefault(
    icon = icon,
    buttonColors = buttonGhostColors(),
    tint = tint,
    modifier = modifier,
    enabled = enabled,
    onClick = onClick
)
