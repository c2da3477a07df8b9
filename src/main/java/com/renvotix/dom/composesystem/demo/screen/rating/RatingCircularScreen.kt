/*
 * Demo screen that stacks one RatingCircular per sample value in a scrolling column.
 */
package com.renvotix.dom.composesystem.demo.screen.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.rating.RatingCircular

@Composable
fun RatingCircularScreen() {
    // verticalScroll comes before padding, so the padding is part of the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Six samples run from empty to full, including 0.98 just below full.
        listOf(0f, 0.25f, 0.5f, 0.75f, 0.98f, 1f).forEach {
            RatingCircular(value = it)
        }
    }
}
