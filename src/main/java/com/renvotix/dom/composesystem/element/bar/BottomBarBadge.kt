package com.renvotix.dom.composesystem.element.bar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * A box-scoped slot lambda that draws a Material Badge with no content, in the theme's brand
 * color.
 */
internal val badgedBoxContent: @Composable (BoxScope.() -> Unit) = {
    Badge(backgroundColor = DomTheme.colors.brand)
}
