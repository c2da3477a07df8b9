/*
 * Picks a chip's fill from the theme: Primary gets a translucent accent, while Secondary is
 * transparent, so only its border shows.
 */
package com.renvotix.dom.composesystem.element.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.renvotix.dom.composesystem.theme.DomTheme

sealed class TagStyle {
    object Primary : TagStyle()
    object Secondary : TagStyle()

    @Composable
    fun backgroundColor(): Color = when (this) {
        Primary -> DomTheme.colors.alpha_accent_30
        Secondary -> Color.Transparent
    }
}
