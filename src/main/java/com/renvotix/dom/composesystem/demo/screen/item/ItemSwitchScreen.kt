/*
 * Lays out a fixed gallery of four ItemSwitch rows in a vertically scrollable column with 24 dp
 * gaps, showing each checked value with and without a white background. Every row passes a
 * constant checked and an empty onCheckedChange, so the screen holds no state and discards any new
 * value.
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
import com.renvotix.dom.composesystem.element.item.ItemSwitch
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun ItemSwitchScreen() {
    // verticalScroll with a remembered state lets the column scroll once the rows exceed the
    // screen height, and keeps the scroll position across recompositions.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        ItemSwitch(
            title = "Title",
            modifier = Modifier.background(DomTheme.colors.white),
            checked = false,
            iconStart = R.drawable.ic_24_heart,
            onCheckedChange = {},
        )
        ItemSwitch(
            title = "Title",
            modifier = Modifier.background(DomTheme.colors.white),
            checked = true,
            iconStart = R.drawable.ic_24_heart,
            onCheckedChange = {},
        )
        ItemSwitch(
            title = "Title",
            checked = false,
            iconStart = R.drawable.ic_24_heart,
            onCheckedChange = {},
        )
        ItemSwitch(
            title = "Title",
            checked = true,
            iconStart = R.drawable.ic_24_heart,
            onCheckedChange = {},
        )
    }
}
