package com.renvotix.dom.composesystem.theme

import androidx.compose.runtime.Composable

/**
 * Each getter reads the nearest provided composition local, so it works only inside composable
 * code.
 */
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
