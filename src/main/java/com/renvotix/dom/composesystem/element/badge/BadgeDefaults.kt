/*
 * Maps each badge style to a theme text color and background color, giving black text on brand for
 * Primary and white text on black for Secondary.
 */
package com.renvotix.dom.composesystem.element.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun badgeTextColor(badgeStyle: BadgeStyle): Color =
    when (badgeStyle) {
        BadgeStyle.Primary -> DomTheme.colors.black
        BadgeStyle.Secondary -> DomTheme.colors.white
    }

@Composable
fun badgeBackgroundColor(badgeStyle: BadgeStyle): Color =
    when (badgeStyle) {
        BadgeStyle.Primary -> DomTheme.colors.brand
        BadgeStyle.Secondary -> DomTheme.colors.black
    }
