/*
 * Draws a text label on a shaped, colored background, taking its text and background colors from
 * the badge style through the color helpers, and its shape and horizontal spacing from the theme.
 */
package com.renvotix.dom.composesystem.element.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun Badge(
    text: String,
    modifier: Modifier = Modifier,
    badgeStyle: BadgeStyle = BadgeStyle.Primary,
) {
    // The background is applied before the padding, so the horizontal spacing sits inside the
    // colored shape, and the minimum height is 20dp.
    Text(
        text = text,
        modifier =
            modifier
                .defaultMinSize(minHeight = 20.dp)
                .background(badgeBackgroundColor(badgeStyle), DomTheme.shape.badgeShape)
                .padding(horizontal = DomTheme.dimens.spacing_s),
        color = badgeTextColor(badgeStyle),
    )
}
