/*
 * Draws a link-styled Material TextButton with link colours and vertical-only padding; the label
 * and the optional start and end icons are laid out by the shared ButtonContent.
 */
package com.renvotix.dom.composesystem.element.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun Link(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    onClick: () -> Unit
) {
    // defaultMinSize keeps the tap target at least 44dp tall even for short text, while the 5dp
    // minimum width lets the link shrink to fit its content.
    TextButton(
        modifier = modifier.defaultMinSize(minWidth = 5.dp, minHeight = 44.dp),
        onClick = onClick,
        enabled = enabled,
        colors = buttonLinkColors(),
        contentPadding = PaddingValues(vertical = DomTheme.dimens.spacing_s)
    ) {
        ButtonContent(
            text = text,
            startIcon = startIcon,
            endIcon = endIcon
        )
    }
}
