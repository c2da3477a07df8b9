/*
 * Lays out a fixed gallery of seven ItemText rows in a vertically scrollable column with 32 dp
 * gaps, covering badge styles, backgrounds and which optional parts are filled. Icons are wrapped
 * in Image rather than passed as raw resource ids, and every onClick is empty, so the screen keeps
 * no state.
 */
package com.renvotix.dom.composesystem.demo.screen.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.data.Image
import com.renvotix.dom.composesystem.element.badge.BadgeStyle
import com.renvotix.dom.composesystem.element.item.ItemText
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun ItemTextScreen() {
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        // Only this row sets a white background while the rest pass no modifier, and it leaves
        // badgeStyle to ItemText's default.
        ItemText(
            title = "Title",
            modifier = Modifier.background(DomTheme.colors.white),
            subtitle = "Subtitle",
            badgeText = "999+",
            iconStart = Image(R.drawable.ic_24_sun),
            iconEnd = Image(R.drawable.ic_16_arrow_right),
            onClick = {},
        )
        // Same content as the first row but with the Secondary badge style and no background
        // modifier.
        ItemText(
            title = "Title",
            subtitle = "Subtitle",
            badgeText = "999+",
            badgeStyle = BadgeStyle.Secondary,
            iconStart = Image(R.drawable.ic_24_sun),
            iconEnd = Image(R.drawable.ic_16_arrow_right),
            onClick = {},
        )
        // Like the first row minus the background, so it pairs with the previous row to compare
        // the default and Secondary badge styles.
        ItemText(
            title = "Title",
            subtitle = "Subtitle",
            badgeText = "999+",
            iconStart = Image(R.drawable.ic_24_sun),
            iconEnd = Image(R.drawable.ic_16_arrow_right),
            onClick = {},
        )
        // Drops the subtitle but keeps a Secondary badge, so the title and badge stand alone
        // beside the icons.
        ItemText(
            title = "Title",
            badgeText = "999+",
            badgeStyle = BadgeStyle.Secondary,
            iconStart = Image(R.drawable.ic_24_sun),
            iconEnd = Image(R.drawable.ic_16_arrow_right),
            onClick = {},
        )
        // From here each row drops optional parts: first subtitle and badge, then iconEnd.
        ItemText(
            title = "Title",
            iconStart = Image(R.drawable.ic_24_sun),
            iconEnd = Image(R.drawable.ic_16_arrow_right),
            onClick = {},
        )
        ItemText(
            title = "Title",
            iconStart = Image(R.drawable.ic_24_sun),
            onClick = {},
        )
        ItemText(
            title = "Title",
            onClick = {},
        )
    }
}
