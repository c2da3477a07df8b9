/*
 * Shows four caption styles, the default plus Secondary, Alpha and Accent, each first without and
 * then with the verified icon, stacked 24 dp apart on a rounded light grey card whose content
 * scrolls vertically.
 */
package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.caption.Caption
import com.renvotix.dom.composesystem.element.caption.CaptionStyle
import com.renvotix.resources.R

@Composable
fun CaptionScreen() {
    // Order matters here: the background comes before verticalScroll, so the rounded grey card
    // stays in place while the content moves, and the padding comes after it, so the 48 dp top and
    // bottom gaps scroll along with the captions.
    val modifier = Modifier.background(
            color = Color(0xFFEDEDED),
            shape = RoundedCornerShape(16.dp),
        )
        .verticalScroll(rememberScrollState())
        .padding(
            horizontal = 8.dp,
            vertical = 48.dp,
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // One shared text keeps every pair alike apart from icon and style.
        val text = "Text";
        // No style argument is passed, so Caption falls back to its default style.
        Caption(text = text)
        Caption(
            text = text,
            icon = R.drawable.ic_16_dom_verified_fill, 
        )
        Caption(text = text, style = CaptionStyle.Secondary)
        Caption(
            text = text,
            icon = R.drawable.ic_16_dom_verified_fill, 
            style = CaptionStyle.Secondary,
        )
        Caption(text = text, style = CaptionStyle.Alpha)
        Caption(
            text = text,
            icon = R.drawable.ic_16_dom_verified_fill, 
            style = CaptionStyle.Alpha,
        )
        Caption(text = text, style = CaptionStyle.Accent)
        Caption(
            text = text,
            icon = R.drawable.ic_16_dom_verified_fill, 
            style = CaptionStyle.Accent,
        )
    }
}
