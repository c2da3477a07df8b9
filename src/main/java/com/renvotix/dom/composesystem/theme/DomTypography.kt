/*
 * Groups ten text styles as one immutable value: five title sizes plus body, footnote, action,
 * small and caption.
 */
package com.renvotix.dom.composesystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class DomTypography(
        val title_xl: TextStyle,
        val title_l: TextStyle,
        val title_m: TextStyle,
        val title_s: TextStyle,
        val title_xs: TextStyle,
        val body: TextStyle,
        val footnote: TextStyle,
        val action: TextStyle,
        val small: TextStyle,
        val caption: TextStyle
) {
    val BodyL: TextStyle get() = body
}
