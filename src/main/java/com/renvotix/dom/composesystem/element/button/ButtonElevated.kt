/*
 * Elevated text button that passes its arguments to ButtonDefault with elevated colors and a
 * border that depends on enabled.
 */
package com.renvotix.dom.composesystem.element.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Arguments go to ButtonDefault by position, so their order must match its parameter order.
 */
@Composable
fun ButtonElevated(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    loading: Boolean = false
) = ButtonDefault(
    onClick,
    buttonElevatedColors(),
    modifier,
    enabled,
    text,
    startIcon,
    endIcon,
    loading,
    border = buttonElevatedBorder(enabled)
)
