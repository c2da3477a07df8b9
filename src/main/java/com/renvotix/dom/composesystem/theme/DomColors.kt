/*
 * Holds the color palette as one immutable value in which every entry defaults to
 * Color.Unspecified, so any entry left out when building stays unset. The brand and verification
 * alpha entries are private, and the getters either return stored entries or derive 70 percent
 * opacity variants.
 */
package com.renvotix.dom.composesystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class DomColors(
        val black: Color = Color.Unspecified,
        val gray: Color = Color.Unspecified,
        val disabled: Color = Color.Unspecified,
        val white: Color = Color.Unspecified,
        val light: Color = Color.Unspecified,

        val brand: Color = Color.Unspecified,
        val accent: Color = Color.Unspecified,
        val accent_light: Color = Color.Unspecified,

        val verification: Color = Color.Unspecified,
        val verification_light: Color = Color.Unspecified,

        val warning: Color = Color.Unspecified,

        val red: Color = Color.Unspecified,
        val blue: Color = Color.Unspecified,
        val green: Color = Color.Unspecified,

        val alpha_black_50: Color = Color.Unspecified,
        val alpha_black_10: Color = Color.Unspecified,
        private val alpha_brand_50: Color = Color.Unspecified,
        private val alpha_verification_50: Color = Color.Unspecified,
        val alpha_accent_30: Color = Color.Unspecified,
        val primary_dark: Color = Color.Unspecified,
) {
    val alphaBlack50: Color get() = alpha_black_50
    val verificationLight: Color get() = verification_light
    /**
     * Computed on each read rather than stored: copy keeps the red, green and blue of accent and
     * sets alpha to 0.7, so both 0d7 getters follow their base color.
     */
    val accent_0d7: Color get() = accent.copy(alpha = 0.7f)
    val verification_light_0d7: Color get() = verification_light.copy(alpha = 0.7f)
}
