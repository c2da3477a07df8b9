/*
 * Displays the Primary and Secondary badge styles in a vertically scrollable column, 24 dp apart,
 * both with the same "999+" text so that only the style differs.
 */
package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.badge.Badge
import com.renvotix.dom.composesystem.element.badge.BadgeStyle

@Composable
fun BadgeScreen() {
    // The scroll state is remembered, so the scroll position survives recomposition.
    val modifier = Modifier
        .verticalScroll(rememberScrollState())

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Badge(text = "999+", badgeStyle = BadgeStyle.Primary)
        Badge(text = "999+", badgeStyle = BadgeStyle.Secondary)
    }
}
