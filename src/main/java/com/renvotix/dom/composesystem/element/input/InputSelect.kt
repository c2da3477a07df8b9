/*
 * Draws a clickable one-line row that shows the current value, or the placeholder when there is
 * none, followed by a grey right arrow. The field never edits anything itself: the caller passes
 * in the text, handles onClick and supplies the new text after picking.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * Read-only field that opens a picker: shows text, or the grey placeholder while text is empty,
 * with an arrow at the end. The whole field takes the click.
 */
@Composable
fun InputSelect(
    text: String,
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Modifier order matters: clip comes before background and clickable, so both the fill and the
    // ripple stay inside the input shape. Padding comes last, so the click area covers the insets
    // too. inputBackground gets false whatever enabled is.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .clip(DomTheme.shape.inputShape)
            .background(inputBackground(false))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text all the width the arrow leaves, so a long value is cut at one
        // line instead of pushing the arrow out. Empty text shows the placeholder in grey, and a
        // disabled field with text "A" is grey too.
        Text.Body(
            text = text.ifEmpty { placeholder },
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            color = if (text.isEmpty() || !enabled) DomTheme.colors.gray else DomTheme.colors.black,
            maxLines = 1,
        )
        InputSelectSlots.arrowRightIcon()
    }
}
