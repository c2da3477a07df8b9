/*
 * Holds six spacing sizes as one immutable value, and the camel-case getters return the large,
 * medium and small entries unchanged.
 */
package com.renvotix.dom.composesystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class Dimens(
    val spacing_xxl: Dp,
    val spacing_xl: Dp,
    val spacing_l: Dp,
    val spacing_m: Dp,
    val spacing_s: Dp,
    val spacing_xs: Dp,
) {
    val spacingL: Dp get() = spacing_l
    val spacingM: Dp get() = spacing_m
    val spacingS: Dp get() = spacing_s
}
