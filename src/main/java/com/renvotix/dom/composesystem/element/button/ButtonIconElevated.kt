/*
 * Icon-only button in the elevated style, built on ButtonIconDefault with the elevated color
 * scheme.
 */
package com.renvotix.dom.composesystem.element.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * Unlike ButtonElevated, the border here is a fixed 2 dp stroke in the theme's black, built
 * without reference to enabled.
 */
@Composable
fun ButtonIconElevated(
    @DrawableRes
    icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = ButtonIconDefault(
    icon = icon,
    buttonColors = buttonElevatedColors(),
    modifier = modifier,
    enabled = enabled,
    border = BorderStroke(2.dp, DomTheme.colors.black),
    onClick = onClick
)
