/*
 * Shows two static InputSelect samples, one with empty text and one filled, inside a scrollable
 * column on a rounded grey panel. Clicks do nothing.
 */
package com.renvotix.dom.composesystem.demo.screen.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.input.InputSelect

@Composable
fun InputSelectScreen() {
    // Modifier order matters here: the background is applied before verticalScroll, so the grey
    // rounded panel stays fixed while content scrolls, and padding comes after it, so the 48.dp
    // vertical inset scrolls with the items.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(Color(0xFFEDEDED), RoundedCornerShape(16.dp))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 8.dp, vertical = 48.dp),
    ) {
        // Empty text next to the "Filled" sample below, to compare the placeholder state.
        InputSelect(
            text = "",
            placeholder = "Placeholder text",
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
        InputSelect(
            text = "Filled",
            placeholder = "Placeholder text",
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
