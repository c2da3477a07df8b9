/*
 * Maps each caption style to a background and content color pair from DomTheme, and Caption uses
 * that pair for its fill, icon tint and text. Both lookups are composable because they read the
 * theme during composition.
 */
package com.renvotix.dom.composesystem.element.caption

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.renvotix.dom.composesystem.theme.DomTheme

sealed class CaptionStyle {
    object Primary : CaptionStyle()
    object Secondary : CaptionStyle()
    object Alpha : CaptionStyle()
    object Accent : CaptionStyle()

    @Composable
    fun backgroundColor(): Color {
        /**
         * This when has no else branch and covers every subclass of the sealed class, so a new
         * style will not compile until both functions handle it.
         */
        return when (this) {
            Primary -> DomTheme.colors.white
            Secondary -> DomTheme.colors.black
            Alpha -> DomTheme.colors.alpha_black_50
            Accent -> DomTheme.colors.accent
        }
    }

    @Composable
    fun contentColor(): Color {
        return when (this) {
            Primary -> DomTheme.colors.black
            Secondary -> DomTheme.colors.white
            Alpha -> DomTheme.colors.white
            Accent -> DomTheme.colors.black
        }
    }
}
