/*
 * Lays out six fixed samples of the single-line and multiline input elements in a scrollable
 * column, so each state can be seen side by side. Each element gets a literal value and a no-op
 * onValueChange, so typing never changes what is shown.
 */
package com.renvotix.dom.composesystem.demo.screen.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.input.InputMultiline
import com.renvotix.dom.composesystem.element.input.InputSingleline

@Composable
fun InputScreen() {
    // Spacing of 24.dp separates the samples, and the remembered scroll state keeps the column
    // scrollable when it is taller than the screen, with its position kept across recompositions.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
    ) {
        // Empty value with a placeholder, followed by a filled one, so the two can be compared.
        InputSingleline(
            value = "",
            onValueChange = {},
            placeholder = "Placeholder text",
            modifier = Modifier.fillMaxWidth()
        )
        InputSingleline(
            value = "Filled",
            onValueChange = {},
            placeholder = "Placeholder text",
            modifier = Modifier.fillMaxWidth()
        )
        // Same filled value as above but with an error string, isolating the error styling.
        InputSingleline(
            value = "Filled",
            onValueChange = {},
            placeholder = "Placeholder text",
            modifier = Modifier.fillMaxWidth(),
            error = "Text error"
        )
        InputMultiline(
            value = "",
            onValueChange = {},
            placeholder = "Placeholder",
            modifier = Modifier.fillMaxWidth(),
        )
        InputMultiline(
            value = "Filled",
            onValueChange = {},
            placeholder = "Placeholder",
            modifier = Modifier.fillMaxWidth(),
        )
        // Unlike the single-line error sample, the multiline one pairs its error with an empty
        // value.
        InputMultiline(
            value = "",
            onValueChange = {},
            placeholder = "Placeholder",
            modifier = Modifier.fillMaxWidth(),
            error = "error"
        )
    }
}
