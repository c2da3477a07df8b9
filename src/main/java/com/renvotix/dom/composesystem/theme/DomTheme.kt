/*
 * Exposes the design system's colors, spacing, shapes and typography through Compose composition
 * locals. The DomTheme function provides the internal palette and spacing values to its content,
 * and the DomTheme object's getters read whatever the nearest provider supplied. Each local's
 * default factory returns matching values, so reads outside a DomTheme call still get the palette
 * and spacing defined here.
 */
package com.renvotix.dom.composesystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object DomTheme {
    val colors: DomColors
        @Composable
        get() = LocalDomColors.current

    val dimens: Dimens
        @Composable
        get() = LocalDimens.current

    val shape: Shapes
        @Composable
        get() = LocalShapes.current

    val typography: DomTypography
        @Composable
        get() = LocalTypography.current
}

internal val DomPalette = DomColors(
        black = Color(0xFF000000),
        gray = Color(0xFF757575),
        disabled = Color(0xFFBDBDBD),
        white = Color(0xFFFFFFFF),
        light = Color(0xFFF5F5F5),
        brand = Color(0xFF1565C0),
        accent = Color(0xFFFF6D00),
        accent_light = Color(0xFFFFF3E0),
        verification = Color(0xFF27AE60),
        verification_light = Color(0xFFE9F7EF),
        warning = Color(0xFFF9A825),
        red = Color(0xFFD32F2F),
        blue = Color(0xFF1E63C4),
        green = Color(0xFF2E7D32),
        alpha_black_50 = Color(0x80000000),
        alpha_black_10 = Color(0x1A000000),
        alpha_brand_50 = Color(0x801565C0),
        alpha_verification_50 = Color(0x8027AE60),
        alpha_accent_30 = Color(0x4DFF6D00),
        primary_dark = Color(0xFF0D47A1),
)

internal val DomDimens = Dimens(
        spacing_xxl = 48.dp,
        spacing_xl = 32.dp,
        spacing_l = 24.dp,
        spacing_m = 16.dp,
        spacing_s = 8.dp,
        spacing_xs = 4.dp,
)

/**
 * These are static locals, so replacing a provided value recomposes all content under the provider
 * instead of tracking individual readers, which suits values that stay fixed.
 */
val LocalDomColors = staticCompositionLocalOf { DomPalette }
val LocalDimens = staticCompositionLocalOf { DomDimens }
val LocalShapes = staticCompositionLocalOf { Shapes() }
val LocalTypography = staticCompositionLocalOf { Typography }

@Composable
fun DomTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalDomColors provides DomPalette,
        LocalDimens provides DomDimens,
        LocalShapes provides Shapes(),
        LocalTypography provides Typography,
        content = content,
    )
}
