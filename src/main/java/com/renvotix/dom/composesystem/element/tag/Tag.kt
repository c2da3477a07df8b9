/*
 * Draws short labels as pill-shaped chips and lays a list of them out in rows that wrap. TagGroup
 * passes each model's text and style to Tag in list order, and Tag fills the chip from the style,
 * outlines it in the accent color and centers the text.
 */
package com.renvotix.dom.composesystem.element.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme

private val TagShape = CircleShape

@Composable
fun TagGroup(
    tags: List<TagModel>,
    modifier: Modifier = Modifier,
) {
    // Chips move to a new row when the width runs out, with 8 dp between them in both directions.
    FlowRow(
        modifier = modifier,
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
    ) {
        for (tag in tags) {
            Tag(tag.text, style = tag.style)
        }
    }
}

@Composable
fun Tag(
    text: String,
    modifier: Modifier = Modifier,
    style: TagStyle = TagStyle.Secondary,
) {
    val backgroundColor = style.backgroundColor()
    val shape = TagShape

    // Background and border come before padding, so they cover the whole chip including its 16 dp
    // sides.
    Box(
        modifier = modifier
            .background(backgroundColor, shape)
            .border(2.dp, DomTheme.colors.accent, shape)
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text.Footnote(text, Modifier.padding(vertical = 4.dp))
    }
}
