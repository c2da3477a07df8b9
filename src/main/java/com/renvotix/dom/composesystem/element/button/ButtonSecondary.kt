/*
 * Renders a secondary-style button by passing every argument to ButtonDefault and adding only the
 * secondary colours and border.
 */
package com.renvotix.dom.composesystem.element.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ButtonSecondary(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    loading: Boolean = false
) {
    // The border gets the same enabled flag as the button, so it can follow the enabled state.
    ButtonDefault(
        onClick = onClick,
        buttonColors = buttonSecondaryColors(),
        modifier = modifier,
        enabled = enabled,
        text = text,
        loading = loading,
        border = buttonSecondaryBorder(enabled = enabled),
        startIcon = startIcon,
        endIcon = endIcon
    )
}
